/*
 * Plain holder for one listed item, neither Serializable nor given its own toString, so printing
 * it shows only the class name and hash. Most fields, including the money and time values, are
 * Strings, while id and is_recommend are ints. Every getter returns exactly what the matching
 * setter stored, so any numeric use needs parsing by the caller.
 */
package com.caldadex.jscd_seller.model.entity.mall;

public class FamousList {

    /**
     * cash_deposit : 100.0
     * cid : 15
     * depreciate_end_time : 1501661639
     * depreciate_max_money : 399000.0
     * depreciate_money : 2000.0
     * depreciate_time : 5
     * id : 30
     * indexpic : uploads/images and logo/20170727/1501136212401426.jpg
     * isbidding : 1
     * logo : uploads/images and logo/20170727/1501136148911126.png
     * name : 法拉利
     * oprice : 0.0
     * price : 1001.0
     * start_time : 1501661559
     * summary : 法拉利作为意大利跑车文化和赛车文化的重要代表 ,自创立以来始终以"双
     * 座跑车加一级方程式赛车"作为经营之本。
     */

    private String cash_deposit;
    private String cid;
    /**
     * start_time and depreciate_end_time are strings too, so comparing them as text orders by
     * characters, not by value: "9" sorts after "10"; parse them to numbers before comparing.
     */
    private String depreciate_end_time;
    /**
     * depreciate_max_money and the other money fields hold text such as the sample "399000.0";
     * Double.parseDouble turns it into 399000.0, while Integer.parseInt throws
     * NumberFormatException on the decimal point.
     */
    private String depreciate_max_money;
    private String depreciate_money;
    private String depreciate_time;
    /**
     * id is an int and reads 0 when never set.
     */
    private int id;
    private String indexpic;
    /**
     * isbidding is text, so a check against the sample value must compare content, as in
     * "1".equals(getIsbidding()), since == compares references.
     */
    private String isbidding;
    private String logo;
    private String name;
    private String oprice;
    private String price;
    private String start_time;
    private String summary;
    /**
     * is_recommend is not in the sample above; as an int it reads 0 when never set.
     */
    private int is_recommend;

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getCash_deposit() {
        return cash_deposit;
    }

    public void setCash_deposit(String cash_deposit) {
        this.cash_deposit = cash_deposit;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDepreciate_end_time() {
        return depreciate_end_time;
    }

    public void setDepreciate_end_time(String depreciate_end_time) {
        this.depreciate_end_time = depreciate_end_time;
    }

    public String getDepreciate_max_money() {
        return depreciate_max_money;
    }

    public void setDepreciate_max_money(String depreciate_max_money) {
        this.depreciate_max_money = depreciate_max_money;
    }

    public String getDepreciate_money() {
        return depreciate_money;
    }

    public void setDepreciate_money(String depreciate_money) {
        this.depreciate_money = depreciate_money;
    }

    public String getDepreciate_time() {
        return depreciate_time;
    }

    public void setDepreciate_time(String depreciate_time) {
        this.depreciate_time = depreciate_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIndexpic() {
        return indexpic;
    }

    public void setIndexpic(String indexpic) {
        this.indexpic = indexpic;
    }

    public String getIsbidding() {
        return isbidding;
    }

    public void setIsbidding(String isbidding) {
        this.isbidding = isbidding;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOprice() {
        return oprice;
    }

    public void setOprice(String oprice) {
        this.oprice = oprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
