/*
 * Serializable value object holding an int status, eight double price figures, several strings and
 * a nested City, each behind a getter and setter that store and return the value unchanged with no
 * checks or conversion. Because the class is Serializable, writing it with Java serialization also
 * needs a non-null city to be Serializable, or NotSerializableException is thrown. toString lists
 * every field in declaration order.
 */
package com.caldadex.jscd_seller.model.entity.che300;

import java.io.Serializable;

public class EstimateCar implements Serializable{
    /**
     * Defaults to 0 until set; nothing here checks it against any set of codes.
     */
    private int status;
    /**
     * This and the other double price fields start at 0.0, so a price that was never set cannot be
     * told apart from a real zero; double also cannot hold most decimal fractions exactly, e.g.
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double eval_price;
    private double low_price;
    private double good_price;
    private double high_price;
    private double dealer_buy_price;
    private double individual_price;
    private double dealer_price;
    private String url;
    /**
     * price is a separate double from eval_price and the dealer and individual figures; no code
     * here derives one from another.
     */
    private double price;
    private String discharge_standard;
    private String title;
    private String car_logo_url;
    private String phone;
    /**
     * Held by reference: the setter keeps the caller's City object, so later changes made to that
     * object show through getCity.
     */
    private City city;
    /**
     * mili and regDate are kept as raw strings with no parsing or format check, so any text a
     * caller sets is returned as is.
     */
    private String mili;
    private String regDate;
    private String car;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getEval_price() {
        return eval_price;
    }

    public void setEval_price(double eval_price) {
        this.eval_price = eval_price;
    }

    public double getLow_price() {
        return low_price;
    }

    public void setLow_price(double low_price) {
        this.low_price = low_price;
    }

    public double getGood_price() {
        return good_price;
    }

    public void setGood_price(double good_price) {
        this.good_price = good_price;
    }

    public double getHigh_price() {
        return high_price;
    }

    public void setHigh_price(double high_price) {
        this.high_price = high_price;
    }

    public double getDealer_buy_price() {
        return dealer_buy_price;
    }

    public void setDealer_buy_price(double dealer_buy_price) {
        this.dealer_buy_price = dealer_buy_price;
    }

    public double getIndividual_price() {
        return individual_price;
    }

    public void setIndividual_price(double individual_price) {
        this.individual_price = individual_price;
    }

    public double getDealer_price() {
        return dealer_price;
    }

    public void setDealer_price(double dealer_price) {
        this.dealer_price = dealer_price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDischarge_standard() {
        return discharge_standard;
    }

    public void setDischarge_standard(String discharge_standard) {
        this.discharge_standard = discharge_standard;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCar_logo_url() {
        return car_logo_url;
    }

    public void setCar_logo_url(String car_logo_url) {
        this.car_logo_url = car_logo_url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public String getMili() {
        return mili;
    }

    public void setMili(String mili) {
        this.mili = mili;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    /**
     * Strings are wrapped in single quotes, while numbers and city are not; city prints through
     * its own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "EstimateCar{" +
                "status=" + status +
                ", eval_price=" + eval_price +
                ", low_price=" + low_price +
                ", good_price=" + good_price +
                ", high_price=" + high_price +
                ", dealer_buy_price=" + dealer_buy_price +
                ", individual_price=" + individual_price +
                ", dealer_price=" + dealer_price +
                ", url='" + url + '\'' +
                ", price=" + price +
                ", discharge_standard='" + discharge_standard + '\'' +
                ", title='" + title + '\'' +
                ", car_logo_url='" + car_logo_url + '\'' +
                ", phone='" + phone + '\'' +
                ", city=" + city +
                ", mili='" + mili + '\'' +
                ", regDate='" + regDate + '\'' +
                ", car='" + car + '\'' +
                '}';
    }
}
