/*
 * Mutable holder, not Serializable, for seven order fields: a paytype string, vipname, vipaddress
 * and vipmobile strings, an int djqid, a msg string and an int score, each with a plain getter and
 * setter.
 */
package com.caldadex.jscd_seller.model.entity.common;

public class OrderMakeBean {

    /**
     * paytype : weixin
     * vipname :
     * vipaddress :
     * vipmobile :
     * djqid : 0
     * msg : 0
     * score : 33
     */
    private String paytype;
    private String vipname;
    private String vipaddress;
    private String vipmobile;
    /**
     * djqid and score are ints that read 0 when never set; msg is a String even though the sample
     * above shows 0, so callers read it as text.
     */
    private int djqid;
    private String msg;
    private int score;


    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getVipname() {
        return vipname;
    }

    public void setVipname(String vipname) {
        this.vipname = vipname;
    }

    public String getVipaddress() {
        return vipaddress;
    }

    public void setVipaddress(String vipaddress) {
        this.vipaddress = vipaddress;
    }

    public String getVipmobile() {
        return vipmobile;
    }

    public void setVipmobile(String vipmobile) {
        this.vipmobile = vipmobile;
    }

    public int getDjqid() {
        return djqid;
    }

    public void setDjqid(int djqid) {
        this.djqid = djqid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
