package com.caldadex.jscd_seller.model.entity.common;

/**
 * 商品配图 (ProductInfo.apppic); none of its fields are read.
 */
public class Apppic {
}
