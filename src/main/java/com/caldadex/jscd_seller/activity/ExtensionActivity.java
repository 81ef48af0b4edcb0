/*
 * Shows the user's invitation QR code and nickname and lets them share a registration link to
 * WeChat. On setup, the WeChat helper is initialised, a background thread fetches the share
 * thumbnail into thumb, and the presenter is asked for the QR code info, which comes back through
 * showQrCode. share depends on that thumbnail: until the background load has set thumb, it does
 * nothing. Once thumb is set, share builds a link from the logged-in user's id and offers the two
 * share targets in a dialog.
 */
package com.caldadex.jscd_seller.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.http.ImageLoaderManager;
import com.caldadex.jscd_seller.model.entity.distribution.QrCode;
import com.caldadex.jscd_seller.presenter.distribution.ExtensionPresenter;
import com.caldadex.jscd_seller.utils.ShareUtils;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.distribution.ExtensionView;
import com.caldadex.jscd_seller.wxapi.utils.WXUtils;

/**
 * 功 能： 推广二维码展示
 */
public class ExtensionActivity extends BaseActivity implements ExtensionView{
    @InjectView(R.id.extension_img_qrCode)
    ImageView qrCode;
    @InjectView(R.id.extension_text_nickName)
    TextView nicaName;
    @InjectView(R.id.toolbar_title_text)
    TextView title;

    /**
     * Last QR image address received. It is set only when the QR view is present.
     */
    private String qrCodeUrl;
    /**
     * Written by the background thread started in initAllMembersView and read on click in share.
     * It stays null until that load finishes, and stays null if the load returns nothing.
     */
    private Bitmap thumb;
    private ExtensionPresenter presenter=new ExtensionPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.layout_set_extension;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
        title.setText("如何推广");

        //微信分享工具配置
        WXUtils.init(this);
        //分享缩略图加载
        new Thread(new Runnable() {
            @Override
            public void run() {
                thumb= ImageLoader.getInstance().loadImageSync("http://mall.example/Public/mall/shop/images/share_img.png");
            }
        }).start();


        //获取邀请二维码信息
        presenter.getQrcodeInfo();
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.extension_btn_share)
    public void share(){
        // With no thumbnail yet, a tap does nothing at all, not even a message. The login check
        // only runs once the thumbnail is ready.
        if (thumb!=null) {
            if (ShareUtils.getUser() == null) {
                Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                // The link is built from the user id at tap time. It is final so that the dialog
                // listener can capture it.
                final String url = "http://mall.example/App/Vip/reg/vip_id/" + ShareUtils.getUser().getId();
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_share)
                        .setTitle("分享到：")
                        .setItems(new String[]{"微信", "朋友圈"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog item index is passed straight to WXUtils.share as its
                                // first argument: 0 for the 微信 item and 1 for the 朋友圈 item. Both
                                // send the same title, text and thumbnail.
                                switch (which) {
                                    case 0:
                                        WXUtils.share(0, url, "极速名车",
                                                "注册即送100积分，积分可折现和兑换实物礼品！还可申请成为合伙人，赚取高额佣金！快来注册吧！",
                                                thumb);
                                        break;
                                    case 1:
                                        WXUtils.share(1, url, "极速名车",
                                                "注册即送100积分，积分可折现和兑换实物礼品！还可申请成为合伙人，赚取高额佣金！快来注册吧！",
                                                thumb);
                                        break;
                                }
                            }
                        })
                        .create();
                // The dialog window is moved to the bottom of the screen before it is shown.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.show();
            }
        }
    }

    @Override
    public void showQrCode(QrCode qrCode) {
        // A null result is ignored, and each view is updated only if it was injected.
        if (qrCode!=null){
            if (this.qrCode!=null){
                qrCodeUrl=qrCode.getImg();
                ImageLoaderManager.loadImageToBackground(qrCodeUrl,this.qrCode);
            }
            if (nicaName!=null){
                nicaName.setText(qrCode.getNickname());
            }
        }
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(this,errorMsg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(this,"网络中断，操作失败",Toast.LENGTH_SHORT).show();
    }
}
