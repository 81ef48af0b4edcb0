/*
 * Declares the distribution requests: channel submission, paged team and circle lists, and a QR
 * code fetch, each reporting its outcome only through the passed callback.
 */
package com.caldadex.jscd_seller.model.service.distribution;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.common.Page;
import com.caldadex.jscd_seller.model.entity.distribution.Channel;

public interface DistributionService {
    void channel(Channel channel, BaseHttpRequestCallback callback);
    void getTean(Page page,  int type,BaseHttpRequestCallback callback);
    void getQrCode(BaseHttpRequestCallback callback);
    void getCircle(Page page, BaseHttpRequestCallback callback);
}
