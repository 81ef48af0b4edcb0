/*
 * Fetches the message-centre list through BaseInfoService, with no paging argument, and hands the
 * result to MessageView.
 */
package com.caldadex.jscd_seller.presenter.base;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.jscd_seller.model.entity.base.MessageList;
import com.caldadex.jscd_seller.model.service.base.BaseInfoService;
import com.caldadex.jscd_seller.model.service.base.impl.BaseInfoServiceImpl;
import com.caldadex.jscd_seller.view.base.MessageView;

/**
 * 消息中心
 *
 */
public class MessagePresenter {

    private  MessageView  messageView;
    private  BaseInfoService  service;

    public MessagePresenter(MessageView messageView) {
        this.messageView = messageView;
        service=new BaseInfoServiceImpl();
    }
    /**
     * 获取消息列表
     */
    public void getMessage() {
        service.getMessage(new BaseHttpRequestCallback<MessageList>() {
            @Override
            protected void onSuccess(MessageList messageList) {
                // Unlike the paged list presenters, there is no NO_DATA branch. Any code other
                // than SUCCESS, including NO_DATA, is shown as an error with the server's info
                // text.
                if ("SUCCESS".equals(messageList.getCode())) {
                    messageView.showMessage(messageList.getData());
                } else {
                    messageView.showError(messageList.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // errorCode and msg are ignored, so the view only learns that the network request
                // failed.
                messageView.showNetWorkFailure();
            }
        });
    }
}
