/*
 * Plain holder for one points order, with name, total score, status, time and picture all kept as
 * strings and no checks in any setter.
 */
package com.caldadex.jscd_seller.model.entity.integral;

/**
 * 积分订单
 */
public class ScoreOrder {

    private String name;
    private String totalscore;
    /**
     * status is a raw string; nothing in this class maps it to named states or limits its values.
     */
    private String status;
    private String time;
    private String pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(String totalscore) {
        this.totalscore = totalscore;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public String toString() {
        // All five fields print in single quotes in declaration order, so an order with only a
        // name set prints name='x', totalscore='null', and so on.
        return "ScoreOrder{" +
                "name='" + name + '\'' +
                ", totalscore='" + totalscore + '\'' +
                ", status='" + status + '\'' +
                ", time='" + time + '\'' +
                ", pic='" + pic + '\'' +
                '}';
    }
}
