/*
 * Plain holder for one account record: money, status, remark and addtime, each kept as the String
 * it was set to, with getters, setters and a toString that lists all four. Nothing is parsed or
 * checked.
 */
package com.caldadex.jscd_seller.model.entity.assent;

/**
 * 账户记录
 */
public class Assent {

    /**
     * Money stays text, so a caller doing arithmetic must parse it and handle null when it was
     * never set.
     */
    private String money;
    /**
     * status is a String here, unlike Address.status, which is an int.
     */
    private String status;
    private String remark;
    private String addtime;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
        return "Assent{" +
                "money='" + money + '\'' +
                ", status='" + status + '\'' +
                ", remark='" + remark + '\'' +
                ", addtime='" + addtime + '\'' +
                '}';
    }
}
