/*
 * Screen callback for a loaded Message list, plus BaseView's network-failure, no-data and error
 * callbacks.
 */
package com.caldadex.jscd_seller.view.base;

import com.caldadex.jscd_seller.model.entity.base.Message;
import com.caldadex.jscd_seller.view.common.BaseView;

import java.util.List;

public interface MessageView extends BaseView {
    void showMessage(List<Message> messageList);
}
