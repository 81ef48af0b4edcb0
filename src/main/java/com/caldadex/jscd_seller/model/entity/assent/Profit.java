/*
 * Serializable pair of a name string, fromname, and a double amount, fxyj, each with a plain
 * getter and setter; an unset amount reads 0.0, and toString quotes the name but prints the amount
 * bare.
 */
package com.caldadex.jscd_seller.model.entity.assent;

import java.io.Serializable;

/**
 *         功能描述：收益
 */

public class Profit implements Serializable{

    private String fromname;
    private double fxyj;

    public String getFromname() {
        return fromname;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    public double getFxyj() {
        return fxyj;
    }

    public void setFxyj(double fxyj) {
        this.fxyj = fxyj;
    }

    @Override
    public String toString() {
        return "Profit{" +
                "fromname='" + fromname + '\'' +
                ", fxyj=" + fxyj +
                '}';
    }
}
