/*
 * Prepares an okhttpfinal HttpRequest with the shared User-Agent and Access-Token headers
 * refreshed from ShareUtils.
 */
package com.caldadex.jscd_seller.http;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.OkHttpFinal;

import com.caldadex.jscd_seller.utils.ShareUtils;

public final class HTTP {
    private HTTP() {
    }

    public static HttpRequest connet() {
        // Headers are rewritten on each call, so a new token applies to the next request; a null
        // value becomes an empty string.
        OkHttpFinal.getInstance().updateCommonHeader("User-Agent",
                ShareUtils.getUserAgent() == null ? "" : ShareUtils.getUserAgent());
        OkHttpFinal.getInstance().updateCommonHeader("Access-Token",
                ShareUtils.getToken() == null ? "" : ShareUtils.getToken());
        return new HttpRequest();
    }
}
