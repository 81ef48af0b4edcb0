/*
 * Groups an access token and a refresh token, each with a long validity value, plus a long time of
 * the last token update into one Serializable bean. The class only stores and returns these values
 * and prints them in toString, so any expiry check or refresh decision must compare them
 * elsewhere.
 */
package com.caldadex.jscd_seller.model.entity.system;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes earlier serialized instances fail to read back with
 * InvalidClassException.
 */
public class AppAuth implements Serializable {
    private String access_token;
    private long access_token_valid_time;
    private String refresh_token;
    private long refresh_token_valid_time;
    private long token_last_update_time;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getAccess_token_valid_time() {
        return access_token_valid_time;
    }

    public void setAccess_token_valid_time(long access_token_valid_time) {
        this.access_token_valid_time = access_token_valid_time;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getRefresh_token_valid_time() {
        return refresh_token_valid_time;
    }

    public void setRefresh_token_valid_time(long refresh_token_valid_time) {
        this.refresh_token_valid_time = refresh_token_valid_time;
    }

    public long getToken_last_update_time() {
        return token_last_update_time;
    }

    public void setToken_last_update_time(long token_last_update_time) {
        this.token_last_update_time = token_last_update_time;
    }

    @Override
    public String toString() {
        return "AppAuth{" +
                "access_token='" + access_token + '\'' +
                ", access_token_valid_time=" + access_token_valid_time +
                ", refresh_token='" + refresh_token + '\'' +
                ", refresh_token_valid_time=" + refresh_token_valid_time +
                ", token_last_update_time=" + token_last_update_time +
                '}';
    }
}
