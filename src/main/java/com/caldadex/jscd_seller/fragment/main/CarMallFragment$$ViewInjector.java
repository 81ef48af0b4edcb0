/*
 * Binds CarMallFragment's view fields and click handlers to views found in a source object, and
 * clears those fields again. inject looks up twelve ids with the finder, casts each view to its
 * field's widget type and stores it on target. It then attaches one click listener to each of five
 * more ids, and every listener forwards to showListPopuWindow. reset nulls the same twelve fields
 * so target holds no views once its layout is gone. inject has to run before the fragment reads
 * any of these fields.
 */
package com.caldadex.jscd_seller.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

public class CarMallFragment$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a missing id fails here with an error carrying the
     * quoted description instead of leaving a null field. The cast after each lookup fails if the
     * layout puts a different widget type under that id.
     */
    public static void inject(ButterKnife.Finder finder, final CarMallFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.famous_content_view, "field 'pullableListView'");
        // The target fields have no access modifier in CarMallFragment, so this binder has to live
        // in the same package to assign them directly.
        target.pullableListView = (PullableListView) view;
        view = finder.findRequiredView(source, R.id.famous_refresh_view, "field 'pullToRefreshLayout'");
        target.pullToRefreshLayout = (PullToRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.sort_ll, "field 'sort_ll'");
        target.sort_ll = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.brand_ll, "field 'brand_ll'");
        target.brand_ll = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tag_ll, "field 'tag_ll'");
        target.tag_ll = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.price_ll, "field 'price_ll'");
        target.price_ll = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.shuaxin_ll, "field 'shuaxin_ll'");
        target.shuaxin_ll = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.sort_tv, "field 'sort_tv'");
        target.sort_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.brand_tv, "field 'brand_tv'");
        target.brand_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
        target.price_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.tag_tv, "field 'tag_tv'");
        target.tag_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.layout_seat, "field 'seatLayout'");
        target.seatLayout = (RelativeLayout) view;
        // The five filter buttons below share one handler. showListPopuWindow tells them apart by
        // the clicked view's id, which each listener passes on unchanged as p0.
        view = finder.findRequiredView(source, R.id.famous_layout_default, "method 'showListPopuWindow'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.showListPopuWindow(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.famous_layout_price, "method 'showListPopuWindow'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.showListPopuWindow(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.famous_layout_branch, "method 'showListPopuWindow'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.showListPopuWindow(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.famous_layout_classify, "method 'showListPopuWindow'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.showListPopuWindow(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.famous_layout_label, "method 'showListPopuWindow'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.showListPopuWindow(p0);
                    }
                });
    }
    /**
     * Nulls only the twelve fields that inject assigns, and the click listeners stay on their
     * views. Target must not read these fields again until inject runs another time.
     */
    public static void reset(CarMallFragment target) {
        target.pullableListView = null;
        target.pullToRefreshLayout = null;
        target.sort_ll = null;
        target.brand_ll = null;
        target.tag_ll = null;
        target.price_ll = null;
        target.shuaxin_ll = null;
        target.sort_tv = null;
        target.brand_tv = null;
        target.price_tv = null;
        target.tag_tv = null;
        target.seatLayout = null;
    }
}
