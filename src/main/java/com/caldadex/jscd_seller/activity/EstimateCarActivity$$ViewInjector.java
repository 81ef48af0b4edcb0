/*
 * Binds the activity's view fields and click handlers to views that ButterKnife's Finder looks up
 * by resource id in the given source. inject finds each required view, casts it to the field's
 * type and stores it on the target, then attaches click listeners that forward to the target's
 * methods. reset nulls the same seven fields that inject assigns. The layout must already be in
 * place before inject runs, because every lookup is required.
 */
package com.caldadex.jscd_seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldadex.jscd_seller.R;

public class EstimateCarActivity$$ViewInjector
{
    /**
     * Each lookup passes a text naming the field or method the view is for, which ButterKnife uses
     * when it reports a view it cannot find.
     */
    public static void inject(ButterKnife.Finder finder, final EstimateCarActivity target, Object source)
    {
        // One local is reused for every lookup; each cast relies on the layout's view type
        // matching the field's type, otherwise a ClassCastException is thrown.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_btn_share_icon, "field 'toolbarBtnShareIcon'");
        target.toolbarBtnShareIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'toolbarTitleText'");
        target.toolbarTitleText = (TextView) view;
        view = finder.findRequiredView(source, R.id.estimateCar_text_registerTime, "field 'estimateCarTextRegisterTime'");
        target.estimateCarTextRegisterTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.estimateCar_text_brand, "field 'textBrand'");
        target.textBrand = (TextView) view;
        view = finder.findRequiredView(source, R.id.estimateCar_text_city, "field 'textCity'");
        target.textCity = (TextView) view;
        view = finder.findRequiredView(source, R.id.estimateCar_eText_mileage, "field 'eTextMileage'");
        target.eTextMileage = (EditText) view;
        view = finder.findRequiredView(source, R.id.estimateCar_eText_phone, "field 'phone'");
        target.phone = (EditText) view;
        view = finder.findRequiredView(source, R.id.estimateCar_layout_registerTime, "method 'choseCalender'");
        // A click on the register-time row opens the target's date picker.
        view.setOnClickListener(
            new View.OnClickListener()
            {
                @Override
                public void onClick(
                    android.view.View p0
                )
                {
                    target.choseCalender();
                }
            });
        view = finder.findRequiredView(source, R.id.estimateCar_text_submit, "method 'submitEstimate'");
        view.setOnClickListener(
            new View.OnClickListener()
            {
                @Override
                public void onClick(
                    android.view.View p0
                )
                {
                    target.submitEstimate();
                }
            });
        // This is the only listener that passes the clicked view on, because target.onClick
        // chooses its action by the view's id.
        view = finder.findRequiredView(source, R.id.toolbar_btn_back, "method 'onClick'");
        view.setOnClickListener(
            new View.OnClickListener()
            {
                @Override
                public void onClick(
                    android.view.View p0
                )
                {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.estimateCar_layout_brand, "method 'choseBrand'");
        view.setOnClickListener(
            new View.OnClickListener()
            {
                @Override
                public void onClick(
                    android.view.View p0
                )
                {
                    target.choseBrand();
                }
            });
        view = finder.findRequiredView(source, R.id.estimateCar_layout_city, "method 'choseCity'");
        view.setOnClickListener(
            new View.OnClickListener()
            {
                @Override
                public void onClick(
                    android.view.View p0
                )
                {
                    target.choseCity();
                }
            });
    }

    /**
     * Only the field references are cleared; the click listeners remain on the views they were set
     * on.
     */
    public static void reset(EstimateCarActivity target)
    {
        target.toolbarBtnShareIcon = null;
        target.toolbarTitleText = null;
        target.estimateCarTextRegisterTime = null;
        target.textBrand = null;
        target.textCity = null;
        target.eTextMileage = null;
        target.phone = null;
    }
}
