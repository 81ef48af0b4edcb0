/*
 * Plain holder for one points record: score, remark and add time, all kept as strings, with
 * getters, setters and a quoted toString.
 */
package com.caldadex.jscd_seller.model.entity.integral;

/**
 * 积分记录
 */
public class Integral {

    /**
     * The score is a string, so a caller that adds or compares scores must parse it first; "10"
     * and "9" compare as text, not as numbers.
     */
    private String score;
    private String remark;
    private String addtime;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    @Override
    public String toString() {
        return "Integral{" +
                "score='" + score + '\'' +
                ", remark='" + remark + '\'' +
                ", addtime='" + addtime + '\'' +
                '}';
    }
}
