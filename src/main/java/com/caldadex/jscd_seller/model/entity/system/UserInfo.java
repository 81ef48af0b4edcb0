/*
 * Pairs a User record with its AppAuth tokens in one Serializable object; serializing it also
 * writes data, so a non-null User must be Serializable or writing throws NotSerializableException.
 */
package com.caldadex.jscd_seller.model.entity.system;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private User data;
    private AppAuth app_auth;


    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }

    public AppAuth getApp_auth() {
        return app_auth;
    }

    public void setApp_auth(AppAuth app_auth) {
        this.app_auth = app_auth;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "data=" + data +
                ", app_auth=" + app_auth +
                '}';
    }
}
