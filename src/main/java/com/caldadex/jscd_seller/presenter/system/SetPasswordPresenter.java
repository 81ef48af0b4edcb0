/*
 * Resets a password for a SetPasswordView in two steps through SystemService: first request an SMS
 * code using the picture verification code, then send the phone, the new password and that SMS
 * code. Both replies are split on a "SUCCESS" code into a success call or into showError with the
 * info text, and transport failures call showNetWorkFailure.
 */
package com.caldadex.jscd_seller.presenter.system;

import android.widget.ImageView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;
import com.caldadex.jscd_seller.model.service.system.SystemService;
import com.caldadex.jscd_seller.model.service.system.impl.SystemServiceImpl;
import com.caldadex.jscd_seller.view.system.SetPasswordView;

public class SetPasswordPresenter {
    private SetPasswordView view;
    private SystemService systemService;

    public SetPasswordPresenter(SetPasswordView view) {
        this.view = view;
        systemService = new SystemServiceImpl();
    }
    /**
     * The service handles the picture code with the given ImageView itself; nothing is reported
     * back to the view here.
     */
    public void getverifyCode(int width,int height,int fontSize, ImageView imageView){
        systemService.getverifyCode(width, height, fontSize, imageView);
    }

    public void getMessageCode(String phone,String verifyCode) {
        systemService.getMessageCode(phone,verifyCode, new BaseHttpRequestCallback<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                if ("SUCCESS".equals(baseEntity.getCode())) {
                    // Unlike the register screen, this success call carries no server text.
                    view.showMessageSuccess();
                } else {
                    view.showError(baseEntity.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }

    public void updatePwd(String phone, String password,String code) {
        // The view learns the outcome only through this callback; the method itself returns
        // nothing.
        systemService.setpassword(phone, password,code, new BaseHttpRequestCallback<BaseEntity>() {

            @Override
            protected void onSuccess(BaseEntity result) {
                if ("SUCCESS".equals(result.getCode())) {
                    view.showPasswordSuccess();
                } else {
                    view.showError(result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.showNetWorkFailure();
            }
        });
    }
}
