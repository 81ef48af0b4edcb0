/*
 * Tab that hands R.drawable.pic5 to PictureStorageFragment, which inflates the layout and displays
 * it.
 */
package com.caldadex.jscd_seller.fragment.picture;

import com.caldadex.jscd_seller.R;

/**
 * 车辆图片：瑕疵
 */
public class PictureStorageFragment5 extends PictureStorageFragment {

    @Override
    protected int getPictureId() {
        return R.drawable.pic5;
    }
}
