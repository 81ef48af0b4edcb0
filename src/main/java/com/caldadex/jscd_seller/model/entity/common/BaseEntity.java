package com.caldadex.jscd_seller.model.entity.common;

import java.io.Serializable;

/**
 * 接口返回的公共部分: code and info. Subclasses declare their own data field; T only types the
 * entity where a caller names it.
 */
public class BaseEntity<T> implements Serializable {

    private String code;
    private String info;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "BaseEntity{" +
                "code='" + code + '\'' +
                ", info='" + info + '\'' +
                '}';
    }
}
