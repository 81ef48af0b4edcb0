/*
 * Serializable item record mixing numeric types: price, cash_deposit and depreciate_money are
 * floats, oprice is a double, the counters and times are ints, and cid, name, summary, indexpic,
 * logo and model_name are strings. Each getter returns what its setter stored; oprice has two
 * setters, one for double and one for int, and both end in the same double field. There is no
 * toString, so printing it shows only the default class name and hash.
 */
package com.caldadex.jscd_seller.model.entity.mall;

import java.io.Serializable;

public class GoodsList implements Serializable{

    /**
     * id : 415
     * cid : 10
     * name : 罗米欧朱丽叶(典藏版)
     * summary : Dunhill独特的味型，烹前轻风味之和带来恬淡的舒适感受。
     * indexpic : uploads/images and logo/20170803/1501736320105203.png
     * isbidding : 1
     * price : 12000
     * logo : uploads/images and logo/20170803/1501736279841678.jpg
     * cash_deposit : 10000
     * depreciate_time : 1
     * depreciate_money : 100
     * start_time : 1501736400
     * auction_type:1,
     * drop_time:60,
     * drop_money:0,
     * is_recommend:1,
     */

    private int id;
    private String cid;
    private String name;
    private String summary;
    private String indexpic;
    /**
     * isbidding is an int here, so a check is a plain comparison such as getIsbidding() == 1
     * against the sample value.
     */
    private int isbidding;
    /**
     * float keeps 24 significant bits, so whole numbers above 16,777,216 are not all exact:
     * setting 16777217 stores 16777216, while the sample 12000 is exact.
     */
    private float price;
    private String logo;
    private float cash_deposit;
    private int depreciate_time;
    private float depreciate_money;
    /**
     * An int holds at most 2147483647, so the sample 1501736400 fits but larger values cannot be
     * stored here.
     */
    private int start_time;
    private int auction_type;
    private int drop_time;
    /**
     * drop_money is an int while depreciate_money is a float, so a fractional drop amount cannot
     * be held here; a cast such as (int) 0.5f truncates it to 0.
     */
    private int drop_money;
    private int is_recommend;
    private double oprice;
    private String model_name;
    private int depreciate_end_time;
    /**
     * depreciate_end_time and depreciate_max_money are stored as ints and read 0 when never set.
     */
    private int depreciate_max_money;

    public int getDrop_time() {
        return drop_time;
    }

    public int getAuction_type() {
        return auction_type;
    }

    public void setAuction_type(int auction_type) {
        this.auction_type = auction_type;
    }
    public void setDrop_time(int drop_time) {
        this.drop_time = drop_time;
    }

    public int getDrop_money() {
        return drop_money;
    }

    public void setDrop_money(int drop_money) {
        this.drop_money = drop_money;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getIndexpic() {
        return indexpic;
    }

    public void setIndexpic(String indexpic) {
        this.indexpic = indexpic;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public float getCash_deposit() {
        return cash_deposit;
    }

    public void setCash_deposit(float cash_deposit) {
        this.cash_deposit = cash_deposit;
    }

    public int getDepreciate_time() {
        return depreciate_time;
    }

    public void setDepreciate_time(int depreciate_time) {
        this.depreciate_time = depreciate_time;
    }

    public float getDepreciate_money() {
        return depreciate_money;
    }

    public void setDepreciate_money(float depreciate_money) {
        this.depreciate_money = depreciate_money;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getIsbidding() {
        return isbidding;
    }

    public void setIsbidding(int isbidding) {
        this.isbidding = isbidding;
    }

    public double getOprice() {
        return oprice;
    }

    public void setOprice(double oprice) {
        this.oprice = oprice;
    }

    /**
     * Java picks this overload for an int argument, so setOprice(5) stores 5.0, the same result as
     * setOprice(5.0); the int widens to double without loss.
     */
    public void setOprice(int oprice) {
        this.oprice = oprice;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public int getDepreciate_end_time() {
        return depreciate_end_time;
    }

    public void setDepreciate_end_time(int depreciate_end_time) {
        this.depreciate_end_time = depreciate_end_time;
    }

    public int getDepreciate_max_money() {
        return depreciate_max_money;
    }

    public void setDepreciate_max_money(int depreciate_max_money) {
        this.depreciate_max_money = depreciate_max_money;
    }
}
