/*
 * Mutable holder pairing an image string with a nickname, filled through setters and read through
 * getters; toString prints both values in single quotes, so a null field shows as 'null'.
 */
package com.caldadex.jscd_seller.model.entity.distribution;

/**
 * 推广二维码
 */
public class QrCode {

    private String img;
    private String nickname;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        return "QrCode{" +
                "img='" + img + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
