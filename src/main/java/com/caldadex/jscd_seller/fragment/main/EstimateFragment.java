/*
 * Offers two estimate entries: one opens the car estimate screen, and the other opens a product
 * screen for a result and, from its result code, switches the main activity to page 0 or 1. On
 * set-up it sizes the top spacer to the status bar height.
 */
package com.caldadex.jscd_seller.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.EstimateCarActivity;
import com.caldadex.jscd_seller.activity.FamousProductFActivity;
import com.caldadex.jscd_seller.activity.MainActivity;
import com.caldadex.jscd_seller.fragment.common.BaseFragment;
import com.caldadex.jscd_seller.utils.StatusBarUtils;

public class EstimateFragment extends BaseFragment{
	/**
	 * Request code that marks results coming back from the product screen.
	 */
	private static final int CODE_ESTIMATE_PRODUCT = 101;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_estimate;
	}

	@Override
	protected void initAllMembersView(Bundle savedInstanceState) {
		changStatus();

	}

	@OnClick(R.id.estimate_layout_car)
	public void estimateCar(){
		Intent intent = new Intent(getActivity(), EstimateCarActivity.class);
		startActivity(intent);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode){
			case CODE_ESTIMATE_PRODUCT:
				// Casts the host to MainActivity; any other result code leaves the page unchanged.
				MainActivity activity = ((MainActivity)getActivity());
				if(resultCode == FamousProductFActivity.OPEN_CAR){
					activity.changPage(0);
				}else if(resultCode == FamousProductFActivity.OPEN_PRODUCRT){
					activity.changPage(1);
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick(R.id.estimate_layout_shechi)
	public void estimateShechi(){
		Intent intent = new Intent(getActivity(), FamousProductFActivity.class);
		startActivityForResult(intent, CODE_ESTIMATE_PRODUCT);
	}
	@InjectView(R.id.layout_seat)
	RelativeLayout seatLayout;

	/**
	 * Needs seatLayout injected first; gives the spacer the status bar's height so content starts
	 * below it.
	 */
	public void changStatus(){
		ViewGroup.LayoutParams params = seatLayout.getLayoutParams();
		params.height = StatusBarUtils.getStatusBarHeight(getActivity());
		seatLayout.setLayoutParams(params);
	}

}
