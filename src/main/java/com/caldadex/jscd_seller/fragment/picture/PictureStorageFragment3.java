/*
 * Tab that hands R.drawable.pic_car to PictureStorageFragment, which inflates the layout and
 * displays it.
 */
package com.caldadex.jscd_seller.fragment.picture;

import com.caldadex.jscd_seller.R;

/**
 * 车辆图片：发动机
 */
public class PictureStorageFragment3 extends PictureStorageFragment {

    @Override
    protected int getPictureId() {
        return R.drawable.pic_car;
    }
}
