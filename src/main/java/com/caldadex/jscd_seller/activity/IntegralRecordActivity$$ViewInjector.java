/*
 * Binds the points-record screen's title, pull-to-refresh layout and list onto the activity's
 * fields, and makes the toolbar back button call back. The refresh layout and list get no
 * listeners here; the activity sets its own refresh listener and adapter on them. reset clears the
 * three fields but leaves the back listener on its view.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;
import com.caldadex.jscd_seller.widget.PullableListView;

/**
 * Compiler-generated class to use as a relay for injecting views in an Activity.
 *
 * @see ButterKnife
 **/
public class IntegralRecordActivity$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final com.caldadex.jscd_seller.activity.IntegralRecordActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.integral_record_refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (PullToRefreshLayout) view;
        // The list view must be a PullableListView at runtime or this cast throws.
        view = finder.findRequiredView(source, R.id.integral_record_refresListView, "field 'listView'");
        target.listView = (PullableListView) view;
        view = finder.findRequiredView(source, R.id.toolbar_btn_back, "method 'back'");
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(
                android.view.View p0)
            {
                target.back();
            }
        });
    }

    public static void reset(com.caldadex.jscd_seller.activity.IntegralRecordActivity target)
    {
        target.title = null;
        target.refreshLayout = null;
        target.listView = null;
    }
}
