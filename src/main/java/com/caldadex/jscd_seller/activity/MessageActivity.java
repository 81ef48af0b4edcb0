/*
 * Message list screen. On setup it asks MessagePresenter for messages and binds datas to a
 * MessageAdapter, and the presenter answers through the MessageView callbacks, where showMessage
 * replaces the list contents. Tapping a row opens MessageDetailsActivity with that row's Message
 * under the key "message", and errors show as short toasts.
 */
package com.caldadex.jscd_seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.adapter.MessageAdapter;
import com.caldadex.jscd_seller.model.entity.base.Message;
import com.caldadex.jscd_seller.presenter.base.MessagePresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.base.MessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity implements MessageView {


    @InjectView(R.id.toolbar_title_text)
    TextView title;
    @InjectView(R.id.message_listView)
    ListView listView;


    private MessagePresenter presenter = new MessagePresenter(this);
    /**
     * The same list object is handed to the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<Message> datas = new ArrayList<>();
    private MessageAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        StatusBarUtils.setImmersedStatusbar(this);
        title.setText("个人消息列表");
        presenter.getMessage();
        adapter = new MessageAdapter(this, datas);
        listView.setAdapter(adapter);
    }


    @OnItemClick(R.id.message_listView)
    public void itemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each row's tag is expected to be the adapter's ViewHolder; a row with no tag, or a
        // holder with no message, is ignored.
        MessageAdapter.ViewHolder viewHolder = (MessageAdapter.ViewHolder) view.getTag();
        Message message = viewHolder!=null?viewHolder.message:null;
        if (message!=null){
            Intent intent = new Intent(this,MessageDetailsActivity.class);
            // The key must match the one MessageDetailsActivity reads back with
            // getSerializableExtra.
            intent.putExtra("message",message);
            startActivity(intent);
        }
    }



    @OnClick(R.id.toolbar_btn_back)
    public void back() {
        finish();
    }


    @Override
    public void showMessage(List<Message> messages) {
        // This replaces rather than appends, so an empty result clears the list.
        datas.clear();
        datas.addAll(messages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetWorkFailure() {
        Toast.makeText(this, "网络中断，操作失败", Toast.LENGTH_SHORT).show();
    }
}
