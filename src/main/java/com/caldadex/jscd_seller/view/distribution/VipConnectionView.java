/*
 * Screen callback for a loaded VipConnection list; implementers must also provide BaseView's
 * network-failure, no-data and error callbacks.
 */
package com.caldadex.jscd_seller.view.distribution;

import com.caldadex.jscd_seller.model.entity.distribution.VipConnection;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

public interface VipConnectionView extends BaseView {
    void showVipConnection(List<VipConnection> vipConnection);
}
