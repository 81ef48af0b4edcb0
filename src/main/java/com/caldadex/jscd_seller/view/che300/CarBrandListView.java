/*
 * Brand list callback that declares its own network-failure hook, since it does not extend
 * BaseView.
 */
package com.caldadex.jscd_seller.view.che300;

import com.caldadex.jscd_seller.model.entity.che300.Brand;

import java.util.List;

public interface CarBrandListView {
    void showBrandList(List<Brand> brandList);

    void netWorkFailure();
}
