/*
 * Serializable holder for one points-mall item: id, name, image url and score as strings, plus an
 * int sum. It implements Serializable and every field is a String or int, so default Java
 * serialization covers the whole object.
 */
package com.caldadex.jscd_seller.model.entity.integral;

import java.io.Serializable;

/**
 * 积分商品
 */
public class IntegralGoods implements Serializable {

    private String id;
    private String name;
    private String imgurl;
    private String score;
    /**
     * sum is a primitive int, so it reads 0 when never set, while the unset string fields read
     * null.
     */
    private int sum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    @Override
    public String toString() {
        // sum is printed without quotes because it is numeric; the four strings are quoted.
        return "IntegralGoods{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", score='" + score + '\'' +
                ", sum=" + sum +
                '}';
    }
}
