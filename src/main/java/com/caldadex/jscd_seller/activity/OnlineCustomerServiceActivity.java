package com.caldadex.jscd_seller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.caldadex.jscd_seller.http.API;

/**
 * 在线客服: the web screen opened on the shop's customer service page. Callers start it with no
 * extras; the title and url are put into its intent before WebViewActivity reads them.
 */
public class OnlineCustomerServiceActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("url") == null && intent.getStringExtra("html") == null) {
            intent.putExtra("title", "在线客服");
            intent.putExtra("url", API.HOST + "/App/Api/service");
        }
        super.onCreate(savedInstanceState);
    }
}
