package com.caldadex.jscd_seller.model.entity.distribution;

/**
 * 绑定用户
 */
public class VipConnection {

    private String nickname;
    private String mobile;
    private String headimgurl;
    private String addtime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    @Override
    public String toString() {
        return "VipConnection{" +
                "nickname='" + nickname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", addtime='" + addtime + '\'' +
                '}';
    }
}
