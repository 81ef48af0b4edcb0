/*
 * Holder for a channel dealer's name, company, phone, business and code, all Strings with no
 * validation. It does not extend BaseEntity.
 */
package com.caldadex.jscd_seller.model.entity.distribution;

/**
 * 渠道商
 */
public class Channel {

    private String name;
    private String company;
    /**
     * phone is kept as text, so leading zeros and symbols survive.
     */
    private String phone;
    private String business;
    /**
     * This code field belongs to the channel itself and is separate from BaseEntity's response
     * code.
     */
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "Channel{" +
                "name='" + name + '\'' +
                ", company='" + company + '\'' +
                ", phone='" + phone + '\'' +
                ", business='" + business + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
