/*
 * Shows a web page in a WebView with the title taken from the "title" extra. It loads the "url"
 * extra if it is not blank, otherwise the "html" extra as inline HTML, and otherwise shows a
 * toast. Both the toolbar back button and the hardware back key go through back(), which steps
 * back through the page history before closing the activity.
 */
package com.caldadex.jscd_seller.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;

/**
 * WebView
 */
public class WebViewActivity extends BaseActivity{

    @InjectView(R.id.webView_webView)
    WebView webView;
    @InjectView(R.id.toolbar_title_text)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back(){
        // Steps back through the WebView's page history first; the activity closes only when there
        // is no page left to go back to.
        if (webView.canGoBack()){
            webView.goBack();
        }else{
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // super is not called for the back key, so the default finish never runs and back()
            // alone decides between going back a page and closing.
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LocalWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // Software rendering is used for this view instead of a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (getIntent() != null){
            String t = getIntent().getStringExtra("title");
            title.setText(t == null ? "" : t);
            String url = getIntent().getStringExtra("url");
            String html = getIntent().getStringExtra("html");
            // A URL takes priority over HTML when both are given, and a string of only whitespace
            // counts as missing.
            if(url != null && !"".equals(url.trim())){
                webView.loadUrl(url);
            }else if (html != null && !"".equals(html.trim())){
                // With a null base URL, the HTML loads with no origin to resolve relative links
                // against.
                webView.loadDataWithBaseURL(null,html,"text/html","utf-8",null);
            }else{
                Toast.makeText(this,"请求地址错误",Toast.LENGTH_SHORT).show();
            }
        }

    }

    private class LocalWebViewClient extends WebViewClient {

        private String urlRegex = "^(http|https|ftp){1}(://){1}\\S*return.html\\?{1}service=\\S+\\&{1}client=\\S+";

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Hands every request to the default handling, so nothing is replaced.
            return super.shouldInterceptRequest(view, request);
        }
    }
}
