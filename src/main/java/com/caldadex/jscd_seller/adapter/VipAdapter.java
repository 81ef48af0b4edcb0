package com.caldadex.jscd_seller.adapter;

import android.content.Context;

import com.caldadex.jscd_seller.model.entity.distribution.VipConnection;

import java.util.List;

/**
 * VIP人脉数据适配器: the rows of ConnectionAdapter (head image, nickname, phone, date joined).
 */
public class VipAdapter extends ConnectionAdapter {

	public VipAdapter(Context context, List<VipConnection> vips) {
		super(context, vips);
	}
}
