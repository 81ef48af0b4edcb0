/*
 * Serializable holder for a user profile: int id, mobile, head image url, int score and money as a
 * string. score is numeric while money stays text, so a money value keeps the exact form it was
 * set with, such as 12.50.
 */
package com.caldadex.jscd_seller.model.entity.system;

import java.io.Serializable;

/**
 * 用户
 */
public class User implements Serializable {

    private int id;
    private String mobile;
    private String headimgurl;
    private int score;
    private String money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public String toString() {
        // id and score print without quotes as numbers; the three string fields are quoted.
        return "User{" +
                "id=" + id +
                ", mobile='" + mobile + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", score=" + score +
                ", money='" + money + '\'' +
                '}';
    }
}
