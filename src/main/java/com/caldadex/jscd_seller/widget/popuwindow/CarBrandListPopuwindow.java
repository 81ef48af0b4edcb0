/*
 * Shows a popup at the right of a parent view with a title, a search box and a list. The caller
 * supplies the list adapter and receives search keywords and item picks through the two listener
 * interfaces. Picking an item, or pressing cancel or confirm, dismisses the popup.
 */
package com.caldadex.jscd_seller.widget.popuwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caldadex.jscd_seller.R;

public class CarBrandListPopuwindow extends BasePopuWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    private View rootLayout;
    private EditText searchContent;
    private ListView listView;
    private OnSearchListener onSearchListener;
    private OnItemSelectListener onItemSelectListener;

    public CarBrandListPopuwindow(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_listpopuwindow;
    }

    @Override
    protected void onCreateView(View rootLayout) {
        this.rootLayout = rootLayout;
        // The popup is shown before the buttons and list are wired. rootLayout is kept so that
        // setTitle can find the title view later.
        showPopuWindow(rootLayout);

        rootLayout.findViewById(R.id.popuwindow_cancel).setOnClickListener(this);
        rootLayout.findViewById(R.id.popuwindow_confirm).setOnClickListener(this);
        rootLayout.findViewById(R.id.popuwindow_search_icon).setOnClickListener(this);

        searchContent = (EditText) rootLayout.findViewById(R.id.popuwindow_search_eText);
        listView = (ListView) rootLayout.findViewById(R.id.popuwindow_listView);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void showPopuWindow(View parent) {
        // Toggles the popup: shows it at the right edge with no offset when hidden, and dismisses
        // it when it is already showing.
        if(!isShowing())
            showAtLocation(parent, Gravity.RIGHT,0,0);
        else
            dismiss();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.popuwindow_cancel:
                dismiss();
                break;
            case R.id.popuwindow_confirm:
                dismiss();
                break;
            // Passes the current search text, which may be empty, to the listener. With no
            // listener set the tap does nothing.
            case R.id.popuwindow_search_icon:
                if(onSearchListener != null)
                    onSearchListener.onSearch(searchContent.getText().toString());

                break;
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title){
        // Depends on onCreateView having stored rootLayout. The title view is looked up again on
        // each call.
        TextView textViewTitle = (TextView) rootLayout.findViewById(R.id.popuwindow_title);
        textViewTitle.setText(title);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener runs before the dismiss, and the popup closes even when no listener is set.
        if(onItemSelectListener != null){
            onItemSelectListener.onItemSelected(parent,view,position,id);
        }
        dismiss();
    }

    public interface OnItemSelectListener{
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnSearchListener{
        public void onSearch(String keyword);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener){
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setOnSearchListener(OnSearchListener onSearchListener){
        this.onSearchListener = onSearchListener;
    }

    /**
     * 设置Listview的Adapter
     */
    public void setAdapter(ListAdapter adapter){
        // Needs listView from onCreateView. A new adapter replaces the previous one.
        listView.setAdapter(adapter);
    }
}
