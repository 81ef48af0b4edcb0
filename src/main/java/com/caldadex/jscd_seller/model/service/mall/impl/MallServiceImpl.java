/*
 * Builds and posts the mall requests. Each method copies its arguments into multipart form fields,
 * calls HTTP.connet(), then posts to a fixed endpoint and leaves the reply to the callback. Two
 * methods send fields conditionally, so the server sees different field sets depending on sentinel
 * values in the beans: the goods list drops unset filters, and the image upload sends at most one
 * size hint.
 */
package com.caldadex.jscd_seller.model.service.mall.impl;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.caldadex.jscd_seller.http.HTTP;
import com.caldadex.jscd_seller.model.entity.common.GoodsListBean;
import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.mall.Avatar;
import com.caldadex.jscd_seller.model.service.mall.MallService;

public class MallServiceImpl implements MallService {

    @Override
    public void getShopList(Page page, GoodsListBean goodsListBean, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        // Both page and goodsListBean are dereferenced without a check; the eight fields from id
        // through brand are sent on every call.
        params.addFormDataPart("id", goodsListBean.getId());
        params.addFormDataPart("page", page.getPage());
        params.addFormDataPart("len", page.getPageSize());
        params.addFormDataPart("p_order", goodsListBean.getP_order());
        params.addFormDataPart("brand_id", goodsListBean.getBrand_id());
        params.addFormDataPart("price", goodsListBean.getPrice());
        params.addFormDataPart("bidding", goodsListBean.getBidding());
        params.addFormDataPart("brand", goodsListBean.getBrand());
        // A tag of 0 leaves the field out entirely; any other value, for example 5, is sent as
        // tag=5.
        if (goodsListBean.getTag() != 0) {
            params.addFormDataPart("tag", goodsListBean.getTag());
        }
        // Only 1 and 2 are forwarded; 0, 3 or any other value drops the fixed_price field, so the
        // server receives nothing for it.
        if (goodsListBean.getFixed_price() == 1 || goodsListBean.getFixed_price() == 2) {
            params.addFormDataPart("fixed_price", goodsListBean.getFixed_price());
        }
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/Api/getGoodsList", params, callback);
    }

    @Override
    public void getOrderMakeInfo(BaseHttpRequestCallback callback) {
        HTTP.connet();
        // Same endpoint as OrderMakerInfoServiceImpl.getOrderMakerInfo, but requested with POST
        // instead of GET, and with no form fields.
        HttpRequest.post("https://api.shop.example/App/userApi/OrderMakerInfo", callback);
    }

    @Override
    public void subscribe(String name, String phone, String brand, String describe, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("name", name);
        params.addFormDataPart("phone", phone);
        // The brand argument is sent under the field name car, which matches the parameter name
        // car in MallService.
        params.addFormDataPart("car", brand);
        params.addFormDataPart("describe", describe);
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/userApi/subscribe", params, callback);
    }

    @Override
    public void uploadImage(Avatar avatar, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("file", avatar.getFile());
        // A value of -1 marks an unset size, and width takes precedence. With width 200 and height
        // 300, only t_width=200 is sent. t_height goes out only when width is -1, and neither is
        // sent when both are -1.
        if (avatar.getT_width() != -1) {
            params.addFormDataPart("t_width", avatar.getT_width());
        } else if (avatar.getT_height() != -1) {
            params.addFormDataPart("t_height", avatar.getT_height());
        }
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/api/uploadImg", params, callback);
    }

    @Override
    public void pledge(String name, String phone, String car, String price, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("name", name);
        params.addFormDataPart("phone", phone);
        params.addFormDataPart("car",car);
        params.addFormDataPart("price", price);
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/Api/pledge", params, callback);
    }

    @Override
    public void estimateFamousProduct(String name, String phone, String car, String img, String price, String describe, BaseHttpRequestCallback callback) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("name", name);
        params.addFormDataPart("phone", phone);
        params.addFormDataPart("car", car);
        params.addFormDataPart("img", img);
        params.addFormDataPart("price", price);
        params.addFormDataPart("describe", describe);
        HTTP.connet();
        HttpRequest.post("https://api.shop.example/App/Api/famousProduct", params, callback);
    }


}
