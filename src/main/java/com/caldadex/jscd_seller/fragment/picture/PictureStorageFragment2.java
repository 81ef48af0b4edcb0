/*
 * Tab that hands R.drawable.pic2 to PictureStorageFragment, which inflates the layout and displays
 * it.
 */
package com.caldadex.jscd_seller.fragment.picture;

import com.caldadex.jscd_seller.R;

/**
 * 车辆图片：car_ben 标签
 */
public class PictureStorageFragment2 extends PictureStorageFragment {

    @Override
    protected int getPictureId() {
        return R.drawable.pic2;
    }
}
