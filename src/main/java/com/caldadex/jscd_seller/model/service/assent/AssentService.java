/*
 * Declares the asset requests. The two listing calls take a Page for paging; recharge and
 * withdrawal pass their values as strings, and each call reports back through its callback.
 */
package com.caldadex.jscd_seller.model.service.assent;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.common.Page;

/**
 * 资产: balance records, profits, recharge and withdrawal.
 */
public interface AssentService {

    void getAssentRecord(Page page, BaseHttpRequestCallback callback);

    void getProfit(Page page, BaseHttpRequestCallback callback);

    void recharge(String amount, BaseHttpRequestCallback callback);

    void withdrawals(String balance, String beneficiary, String phone, String accountName, String bank,
                     String province, String account, BaseHttpRequestCallback callback);
}
