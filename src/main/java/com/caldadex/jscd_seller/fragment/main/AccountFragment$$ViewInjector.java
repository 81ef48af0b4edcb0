/*
 * Binds the account screen's views to AccountFragment fields and sends their clicks to its
 * onClick. inject looks up each view by resource id in source through the ButterKnife finder,
 * casts it to the field's type and stores it. For clickable views it also installs a listener that
 * passes the clicked view to target.onClick, which then branches on the view id. reset clears
 * every view field that inject set but leaves the listeners on the views. inject needs the layout
 * holding these ids to exist already, and reset pairs with it when those views are released.
 */
package com.caldadex.jscd_seller.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

/**
 * Holds no state of its own, so all it does lives in the target's fields and in the listeners it
 * attaches to views.
 */
public class AccountFragment$$ViewInjector {
  /**
   * Lookups run in a fixed order, and findRequiredView throws, naming the description string such
   * as "field 'logo'", when an id is missing from source. A layout lacking any one id therefore
   * stops injection partway and leaves the later fields unset. target is final so the anonymous
   * listeners can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.caldadex.jscd_seller.fragment.main.AccountFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_img_logo, "field 'logo'");
    target.logo = (ImageView)view;
    view = finder.findRequiredView(source, R.id.account_text_groupName, "field 'groupName'");
    target.groupName = (TextView)view;
    view = finder.findRequiredView(source, R.id.account_text_phone, "field 'phone'");
    target.phone = (TextView)view;
    view = finder.findRequiredView(source, R.id.account_text_amount, "field 'amount'");
    target.amount = (TextView)view;
    view = finder.findRequiredView(source, R.id.account_text_freezingAmount, "field 'freezingAmount'");
    target.freezingAmount = (TextView)view;
    view = finder.findRequiredView(source, R.id.account_text_one, "field 'one'");
    target.one = (TextView)view;
    view = finder.findRequiredView(source, R.id.account_text_two, "field 'two'");
    target.two = (TextView)view;
    view = finder.findRequiredView(source, R.id.account_text_three, "field 'three'");
    target.three = (TextView)view;
    // layoutVip is stored as a plain View without a cast and also gets a click listener, so it is
    // the only id here that is both a field and a click source.
    view = finder.findRequiredView(source, R.id.account_layout_vip, "field 'layoutVip' and method 'onClick'");
    target.layoutVip = view;
    // Each listener only forwards the view; what a click means is decided in target.onClick by
    // view id, so a new clickable id also needs a case there.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Assigned straight from the lookup without going through view, so view still holds layoutVip
    // here; nothing reads view before the next reassignment.
    target.vip = (TextView)finder.findRequiredView(source, R.id.account_text_vip, "field 'vip'");
    view = finder.findRequiredView(source, R.id.account_text_yjtc, "field 'yjtc'");
    target.yjtc = (TextView)view;
    view = finder.findRequiredView(source, R.id.layout_seat, "field 'seatLayout'");
    target.seatLayout = (RelativeLayout)view;
    // From here on the views are only click sources and none is stored in a field, so reset has
    // nothing to clear for them and they stay reachable only through the view tree.
    view = finder.findRequiredView(source, R.id.account_text_recharge, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_text_withdrawals, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_layout_ryg, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_layout_order, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_layout_set, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_layout_spread, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_layout_commission, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_layout_one, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_layout_two, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_layout_three, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_layout_share, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_layout_shop, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_layout_money, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_layout_mark, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_layout_message, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the same twelve fields that inject filled. After this, any fragment code that touches
   * them must check for null first, as showUserInfo does.
   */
  public static void reset(com.caldadex.jscd_seller.fragment.main.AccountFragment target) {
    target.logo = null;
    target.groupName = null;
    target.phone = null;
    target.amount = null;
    target.freezingAmount = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.layoutVip = null;
    target.vip = null;
    target.yjtc = null;
    target.seatLayout = null;
  }
}
