/*
 * Binds WebViewActivity's title and webView fields from source and wires the toolbar back button
 * to target.back(); reset nulls both fields.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class WebViewActivity$$ViewInjector {
  /**
   * target is final so the back-button listener can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final WebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.webView_webView, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.back();
        }
      });
  }
  public static void reset(WebViewActivity target) {
    target.title = null;
    target.webView = null;
  }
}
