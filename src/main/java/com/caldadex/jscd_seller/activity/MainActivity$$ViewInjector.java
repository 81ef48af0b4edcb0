/*
 * Binds the five bottom-bar tab views onto MainActivity's fields and gives each one a click
 * listener that passes the tapped view to onItemClick, which tells the tabs apart by view id.
 * Every lookup uses findRequiredView, whose description string names the field and method for its
 * error message. The five tabs are handled the same way; only the id and target field differ.
 * reset clears the five fields and leaves the listeners on their views.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.widget.TabItemView;

/**
 * Compiler-generated class to use as a relay for injecting views in an Activity.
 *
 * @see ButterKnife
 **/
public class MainActivity$$ViewInjector
{
    /**
     * target is final because each anonymous listener calls into it after inject returns. The
     * local view variable is reused for every tab, so each listener is attached before the
     * variable is overwritten by the next lookup.
     */
    public static void inject(final ButterKnife.Finder finder, final com.caldadex.jscd_seller.activity.MainActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.main_tab_item1, "field 'itemView1' and method 'onItemClick'");
        target.itemView1 = (TabItemView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(
                android.view.View p0)
            {
                // The clicked view p0 is passed on rather than a tab index, so onItemClick must
                // match on the view's id.
                target.onItemClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_tab_item2, "field 'itemView2' and method 'onItemClick'");
        target.itemView2 = (TabItemView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(
                android.view.View p0)
            {
                target.onItemClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_tab_item3, "field 'itemView3' and method 'onItemClick'");
        target.itemView3 = (TabItemView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(
                android.view.View p0)
            {
                target.onItemClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_tab_item4, "field 'itemView4' and method 'onItemClick'");
        target.itemView4 = (TabItemView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(
                android.view.View p0)
            {
                target.onItemClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_tab_item5, "field 'itemView5' and method 'onItemClick'");
        target.itemView5 = (TabItemView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(
                android.view.View p0)
            {
                target.onItemClick(p0);
            }
        });
    }

    public static void reset(com.caldadex.jscd_seller.activity.MainActivity target)
    {
        target.itemView1 = null;
        target.itemView2 = null;
        target.itemView3 = null;
        target.itemView4 = null;
        target.itemView5 = null;
    }
}
