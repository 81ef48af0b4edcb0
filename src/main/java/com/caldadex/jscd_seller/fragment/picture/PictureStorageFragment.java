/*
 * Base class for the five car picture tabs. Each subclass supplies only a drawable id, and
 * onCreateView inflates the shared layout and puts that drawable into its single ImageView.
 */
package com.caldadex.jscd_seller.fragment.picture;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldadex.jscd_seller.R;

/**
 * One picture tab of the car picture screen: shows getPictureId() in layout_picture_storage.
 */
public abstract class PictureStorageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // attaching it here as well would give it a parent twice.
        View root = inflater.inflate(R.layout.layout_picture_storage, container, false);
        ImageView imageView = (ImageView) root.findViewById(R.id.picture_storage_img);
        imageView.setImageResource(getPictureId());
        return root;
    }

    /**
     * This is called on every onCreateView and must return a valid drawable resource id.
     */
    protected abstract int getPictureId();
}
