/*
 * Screen callback that receives the raw fastjson result object when a recharge succeeds.
 */
package com.caldadex.jscd_seller.view.assent;

import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.view.common.BaseView;

public interface RechargeView extends BaseView {
    void rechargeSuccess(JSONObject result);
}
