/*
 * Binds the mall screen's views onto the activity's package-visible fields and wires its three
 * handlers. A tap on the share text calls showList, a tap on a list row calls itemClick with the
 * row's parent, view, position and id, and a tap on the back button calls back. Each lookup goes
 * through findRequiredView, whose last argument names the field or method for its error message.
 * reset clears the same six view fields that inject fills.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.widget.NoScrollListView;

/**
 * Compiler-generated class to use as a relay for injecting views in an Activity.
 *
 * @see ButterKnife
 **/
public class IntegralMallActivity$$ViewInjector
{
    /**
     * target is final because the anonymous listeners below call back into it after inject
     * returns.
     */
    public static void inject(final ButterKnife.Finder finder, final com.caldadex.jscd_seller.activity.IntegralMallActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'title'");
        target.title = (TextView) view;
        // The listener is set on the local view rather than through the field, so it stays
        // attached to the view even after reset nulls share.
        view = finder.findRequiredView(source, R.id.toolbar_btn_share_text, "field 'share' and method 'showList'");
        target.share = (TextView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(
                android.view.View p0)
            {
                target.showList();
            }
        });
        view = finder.findRequiredView(source, R.id.integral_mall_img_logo, "field 'logo'");
        target.logo = (ImageView) view;
        view = finder.findRequiredView(source, R.id.integral_mall_text_integral, "field 'integral'");
        target.integral = (TextView) view;
        view = finder.findRequiredView(source, R.id.integral_mall_text_phone, "field 'phone'");
        target.phone = (TextView) view;
        // The same view is stored as a NoScrollListView and then cast to AdapterView for the item
        // listener, so at runtime it must be both or a cast throws.
        view = finder.findRequiredView(source, R.id.integral_mall_view_refreshListView, "field 'listView' and method 'itemClick'");
        target.listView = (NoScrollListView) view;
        ((AdapterView<?>) view).setOnItemClickListener(
            new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(
                    AdapterView<?> p0,
                    View p1,
                    int p2,
                    long p3)
                {
                    target.itemClick(p0, p1, p2, p3);
                }

            });
        // The back button has no field, only a click listener, so reset has nothing of it to
        // clear.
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

    /**
     * Sets all six view fields to null; the listeners attached in inject stay on their views.
     */
    public static void reset(com.caldadex.jscd_seller.activity.IntegralMallActivity target)
    {
        target.title = null;
        target.share = null;
        target.logo = null;
        target.integral = null;
        target.phone = null;
        target.listView = null;
    }
}
