/*
 * Wires AddressEditActivity's views for ButterKnife: inject fetches the title and the name, phone
 * and address input fields through the finder and stores them on the activity, then attaches click
 * listeners that send the back button to back() and the save button to saveAddress(); reset nulls
 * the stored fields.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class AddressEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.caldadex.jscd_seller.activity.AddressEditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
    target.title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.address_edit_eText_name, "field 'name'");
    target.name = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.address_edit_eText_phone, "field 'phone'");
    target.phone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.address_edit_eText_address, "field 'address'");
    target.address = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "method 'back'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    // The save button is only given a listener, so no field holds it and reset has nothing of it
    // to clear.
    view = finder.findRequiredView(source, R.id.address_edit_btn_save, "method 'saveAddress'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.saveAddress();
        }
      });
  }
  /**
   * Only the four field references are cleared; both click listeners stay attached.
   */
  public static void reset(com.caldadex.jscd_seller.activity.AddressEditActivity target) {
    target.title = null;
    target.name = null;
    target.phone = null;
    target.address = null;
  }
}
