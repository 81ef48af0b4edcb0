/*
 * Tab that hands R.drawable.pic1 to PictureStorageFragment, which inflates the layout and displays
 * it.
 */
package com.caldadex.jscd_seller.fragment.picture;

import com.caldadex.jscd_seller.R;

/**
 * 车辆图片：外观
 */
public class PictureStorageFragment1 extends PictureStorageFragment {

    @Override
    protected int getPictureId() {
        return R.drawable.pic1;
    }
}
