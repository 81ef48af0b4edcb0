package com.caldadex.jscd_seller.model.entity.distribution;

/**
 * 绑定用户: a member of the VIP circle, with the fields of a team member.
 */
public class VipConnection extends Team {
}
