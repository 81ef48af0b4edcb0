/*
 * Screen callback for a loaded list of Team entries, plus BaseView's shared callbacks.
 */
package com.caldadex.jscd_seller.view.distribution;

import com.caldadex.jscd_seller.model.entity.distribution.Team;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

public interface ConnectionView extends BaseView {
    void showTeamInfo(List<Team> teamInfo);
}
