/*
 * Shows one message by reading the Message passed under "message" and copying its title, content
 * and date into the text views; the back button closes the screen.
 */
package com.caldadex.jscd_seller.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.model.entity.base.Message;
import com.caldadex.jscd_seller.utils.StatusBarUtils;

/**
 *消息内容 详情
 */

public class MessageDetailsActivity extends BaseActivity {


    @InjectView(R.id.toolbar_title_text)
    TextView toolBarTitle;

    @InjectView(R.id.message_details_title)
    TextView title;

    @InjectView(R.id.message_details_content)
    TextView content;

    @InjectView(R.id.message_details_date)
    TextView date;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
        toolBarTitle.setText("消息内容");
        // With no intent or no such extra, message is null and the three views keep whatever the
        // layout gave them; the cast requires the extra to be a Message.
        Message message = getIntent() != null ? (Message) getIntent().getSerializableExtra("message") : null;
        if (message != null) {
            title.setText(message.getTitle());
            content.setText(message.getContent());
            date.setText(message.getCtiem());
        }
    }

    @OnClick(R.id.toolbar_btn_back)
    public void back() {
        finish();
    }


}
