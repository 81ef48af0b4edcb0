/*
 * Holds one item of an order awaiting payment: an int cash deposit, a name, a double price and a
 * picture string, each set and read as given.
 */
package com.caldadex.jscd_seller.model.entity.mall;

/**
 * 待支付订单商品
 */
public class cache {

    private int cash_deposit;
    private String name;
    /**
     * The price is a double, and toString prints it with Java's default double text, so 12.5
     * prints as 12.5 and 12 prints as 12.0.
     */
    private double price;
    private String pic;

    public int getCash_deposit() {
        return cash_deposit;
    }

    public void setCash_deposit(int cash_deposit) {
        this.cash_deposit = cash_deposit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public String toString() {
        return "cache{" +
                "cash_deposit=" + cash_deposit +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", pic='" + pic + '\'' +
                '}';
    }
}
