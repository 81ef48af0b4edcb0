/*
 * Screen callback for a loaded list of Assent records, plus BaseView's failure, empty and error
 * callbacks.
 */
package com.caldadex.jscd_seller.view.assent;

import com.caldadex.jscd_seller.model.entity.assent.Assent;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

public interface AssentRecordView extends BaseView {
    void showAssentRecord(List<Assent> assent);
}
