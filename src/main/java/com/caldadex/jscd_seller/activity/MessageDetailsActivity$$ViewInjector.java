/*
 * Wires MessageDetailsActivity's toolbar title and its message title, content and date text views
 * into fields, and sends back-button clicks to back. reset nulls those four fields but keeps the
 * click listener.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class MessageDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'toolBarTitle'");
    target.toolBarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_details_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_details_content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_details_date, "field 'date'");
    target.date = (TextView) view;
    // The back button has no field and is looked up only to attach the listener, yet the lookup
    // still requires it to exist.
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  public static void reset(MessageDetailsActivity target) {
    target.toolBarTitle = null;
    target.title = null;
    target.content = null;
    target.date = null;
  }
}
