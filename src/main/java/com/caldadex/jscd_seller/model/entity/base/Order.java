/*
 * Holder for one order's pic, name, practical_price, totalprice and paytime, all Strings. Unlike
 * Address and Message, it is not Serializable, so it cannot be put into a Bundle as a Serializable
 * extra.
 */
package com.caldadex.jscd_seller.model.entity.base;

/**
 * 订单
 */
public class Order {

    private String pic;
    private String name;
    /**
     * Both prices stay text, so comparing or summing them needs parsing. A price that was never
     * set reads null.
     */
    private String practical_price;
    private String totalprice;
    /**
     * paytime is stored unchanged; no date format is applied here.
     */
    private String paytime;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPractical_price() {
        return practical_price;
    }

    public void setPractical_price(String practical_price) {
        this.practical_price = practical_price;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    @Override
    public String toString() {
        return "Order{" +
                "pic='" + pic + '\'' +
                ", name='" + name + '\'' +
                ", practical_price='" + practical_price + '\'' +
                ", totalprice='" + totalprice + '\'' +
                ", paytime='" + paytime + '\'' +
                '}';
    }
}
