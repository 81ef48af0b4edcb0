/*
 * Callbacks for score-shop details, passed as a raw fastjson object, and for an exchange result
 * wrapped in BaseEntity.
 */
package com.caldadex.jscd_seller.view.integral;

import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.model.entity.common.BaseEntity;
import com.caldadex.jscd_seller.view.common.BaseView;

public interface IntegralExchangeView extends BaseView {
    void showScoreShopInfo(JSONObject scoreShopInfo);

    void scoreExchange(BaseEntity<Object> result);
}
