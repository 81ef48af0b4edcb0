/*
 * Screen callback for a loaded list of Integral records, plus BaseView's shared callbacks.
 */
package com.caldadex.jscd_seller.view.integral;

import com.caldadex.jscd_seller.model.entity.integral.Integral;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

public interface IntegralRecordView extends BaseView {
    void showRecord(List<Integral> record);
}
