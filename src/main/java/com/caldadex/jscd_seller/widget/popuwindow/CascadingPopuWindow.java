/*
 * Shows a popup at the right edge with up to three stacked lists for making a choice step by step.
 * Picking an item in one list hides that list, slides in the next one and reports the pick with
 * its level 0, 1 or 2. Picking in the third list reports the pick and dismisses. The cascad field
 * records which list is showing, and the confirm button uses it to step back one level, clearing
 * the list it leaves.
 */
package com.caldadex.jscd_seller.widget.popuwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caldadex.jscd_seller.R;

public class CascadingPopuWindow extends BasePopuWindow implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String TAG = CascadingPopuWindow.class.getSimpleName();
    private ListView cascading1;
    private ListView cascading2;
    private ListView cascading3;
    /**
     * Index of the list currently showing: 0 for the first, 1 for the second, 2 for the third.
     */
    int cascad = 0;
    private TextView mTitle;
    private TextView mInfo;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    private OnSelectListener listener;

    public CascadingPopuWindow(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_cascading_popuwindow;
    }

    @Override
    protected void onCreateView(View rootLayout) {
        //出现的动画
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        // Over 500 ms the list moves from one own height above down into place. The hide animation
        // below is the reverse and slides the list up by its own height.
        mShowAction.setDuration(500);
        //消失的动画
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);
        cascading1 = (ListView) rootLayout.findViewById(R.id.cascading_popuwindow_listView_cascading1);
        cascading1.setOnItemClickListener(this);
        cascading2 = (ListView) rootLayout.findViewById(R.id.cascading_popuwindow_listView_cascading2);
        cascading2.setOnItemClickListener(this);
        cascading3 = (ListView) rootLayout.findViewById(R.id.cascading_popuwindow_listView_cascading3);
        cascading3.setOnItemClickListener(this);
        mTitle = (TextView) rootLayout.findViewById(R.id.cascading_popuwindow_title);
        mInfo = (TextView) rootLayout.findViewById(R.id.cascading_popuwindow_text_info);
        rootLayout.findViewById(R.id.cascading_popuwindow_confirm).setOnClickListener(this);
        rootLayout.findViewById(R.id.cascading_popuwindow_cancel).setOnClickListener(this);

        // The window is shown only after all lists, animations and listeners are set up.
        showPopuWindow(rootLayout);
    }

    @Override
    protected void showPopuWindow(View parent) {
        // Always shows at the right edge with no offset. Unlike the single-list popups, it does
        // not toggle when already showing.
        showAtLocation(parent, Gravity.RIGHT,0,0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the clicked list's id. The next list is made visible before the listener
        // runs, so the listener can give it an adapter through setCascadAdapter with level + 1.
        switch (parent.getId()){
            case R.id.cascading_popuwindow_listView_cascading1:
                cascading1.setVisibility(View.GONE);
                cascading1.setAnimation(mHiddenAction);
                cascading2.setVisibility(View.VISIBLE);
                cascading2.setAnimation(mShowAction);
                if(listener != null){
                    listener.selected(parent, view,  position,  id, 0);
                }
                cascad = 1;
                break;
            case R.id.cascading_popuwindow_listView_cascading2:
                cascading2.setVisibility(View.GONE);
                cascading2.setAnimation(mHiddenAction);
                cascading3.setVisibility(View.VISIBLE);
                cascading3.setAnimation(mShowAction);
                if(listener != null){
                    listener.selected(parent, view,  position,  id, 1);
                }
                cascad = 2;
                break;
            // Picking in the third list ends the choice: the listener gets level 2 and the popup
            // closes.
            case R.id.cascading_popuwindow_listView_cascading3:
                cascading3.setVisibility(View.GONE);
                cascading3.setAnimation(mHiddenAction);
                if(listener != null){
                    listener.selected(parent, view,  position,  id, 2);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cascading_popuwindow_confirm:
                // Confirm does not accept a choice. It steps back one level and does nothing while
                // the first list is showing.
                changeCascad();
                break;
            case R.id.cascading_popuwindow_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 根据级别返回上一级
     */
    private void changeCascad() {
        // From level 1 or 2 this shows the previous list, hides the current one and clears its
        // adapter, so old items are not shown when that level is reached again. cascad 0 matches
        // no case.
        switch (cascad){
            case 1:
                cascading1.setVisibility(View.VISIBLE);
                cascading1.setAnimation(mShowAction);
                cascading2.setVisibility(View.GONE);
                cascading2.setAnimation(mHiddenAction);
                cascading2.setAdapter(null);
                cascad = 0;
                break;
            case 2:
                cascading2.setVisibility(View.VISIBLE);
                cascading2.setAnimation(mShowAction);
                cascading3.setVisibility(View.GONE);
                cascading3.setAnimation(mHiddenAction);
                cascading3.setAdapter(null);
                cascad = 1;
                break;
        }
    }

    /**
     * 设置列表适配器
     * @param index
     * @param adapter
     */
    public void setCascadAdapter(int index,ListAdapter adapter){
        // index is the level 0, 1 or 2. Any other value is ignored.
        switch (index){
            case 0:
                cascading1.setAdapter(adapter);
                break;
            case 1:
                cascading2.setAdapter(adapter);
                break;
            case 2:
                cascading3.setAdapter(adapter);
                break;
        }
    }

    /**
     * 设置栏目的名称
     * @param title
     */
    public void setTitle(String title){
        mTitle.setText(title);
    }

    public interface OnSelectListener{
        /**
         * 点击某一项Item
         * @param parent
         * @param view
         * @param position
         * @param id
         * @param level
         */
        public void selected(AdapterView<?> parent, View view, int position, long id, int level);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops the callbacks.
     */
    public void setOnSelectListener(OnSelectListener listener){
        this.listener = listener;
    }
}
