/*
 * Holds one album image string, imgurl, with a getter and a setter; toString prints it in quotes,
 * so null shows as 'null'.
 */
package com.caldadex.jscd_seller.model.entity.mall;

/**
 * 商品相册图片
 */
public class Appalbum {

    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    @Override
    public String toString() {
        return "Appalbum{" +
                "imgurl='" + imgurl + '\'' +
                '}';
    }
}
