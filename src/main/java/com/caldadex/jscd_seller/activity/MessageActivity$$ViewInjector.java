/*
 * Wires MessageActivity's views and handlers. It looks up the title text and the message list and
 * assigns them to the activity's fields, sends list item clicks to itemClick with all four
 * arguments, and sends back-button clicks to back. reset nulls the two fields again but leaves the
 * listeners on the views.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class MessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the string names the binding
    // in that error.
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_listView, "field 'listView' and method 'itemClick'");
    target.listView = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.itemClick(p0, p1, p2, p3);
        }
      });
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

  public static void reset(MessageActivity target) {
    target.title = null;
    target.listView = null;
  }
}
