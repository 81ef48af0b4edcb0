/*
 * Shows a right-aligned popup built from its own layout, with a title, a search box, a list and
 * confirm and cancel buttons, and forwards the user's choices to two callback interfaces. View
 * creation opens the window straight away and registers this object for the button clicks and list
 * item clicks. A search tap gives the box text to the search listener. An item tap notifies the
 * item listener and then closes the popup. Both the title and adapter setters need the views found
 * at creation.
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

public class PretermissionListPopuwindow extends BasePopuWindow implements View.OnClickListener,AdapterView.OnItemClickListener {


    /**
     * Optional listener; if it is null, a tapped item simply closes the popup.
     */
    private OnItemSelectListener onItemSelectListener;
    private OnSearchListener onSearchListener;
    /**
     * Held for setTitle's later lookup; null until onCreateView assigns it.
     */
    private View rootLayout;
    private ListView listView;
    private EditText searchContent;

    public PretermissionListPopuwindow(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_popuwindow_pretermissionlist;
    }

    @Override
    protected void onCreateView(View rootLayout) {

        this.rootLayout=rootLayout;
        // Since the call toggles, a popup that is not showing yet is opened here, so finishing the
        // view also displays it.
        showPopuWindow(rootLayout);
        rootLayout.findViewById(R.id.popuwindow_cancel).setOnClickListener(this);
        rootLayout.findViewById(R.id.popuwindow_confirm).setOnClickListener(this);
        rootLayout.findViewById(R.id.popuwindow_search_icon).setOnClickListener(this);
        searchContent= (EditText) rootLayout.findViewById(R.id.popuwindow_search_eText);
        listView=(ListView)rootLayout.findViewById(R.id.popuwindow_listView);
        listView.setOnItemClickListener(this);



    }

    @Override
    public void showPopuWindow(View v) {
        // Toggle behaviour: calling again while visible closes the popup instead of reopening it.
        if (!isShowing()) {
            // With RIGHT gravity and offsets of zero, the popup sits against the right side of the
            // window that holds v.
            showAtLocation(v, Gravity.RIGHT,0 ,0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm, like cancel below, only dismisses the popup and passes no selection on.
            case R.id.popuwindow_confirm:

                dismiss();
                break;


            case R.id.popuwindow_cancel:
                dismiss();
                break;

            case R.id.popuwindow_search_icon:

                // The text is sent unchanged and can be empty; if no listener is set, nothing
                // happens on the tap.
                if (onSearchListener!=null){
                    onSearchListener.onSearch(searchContent.getText().toString());
                }
                break;


        }
    }


    public void setTitle(String title){
        // rootLayout is set in onCreateView; calling before that throws a NullPointerException.
        TextView textViewTitle=(TextView)rootLayout.findViewById(R.id.popuwindow_title);
        textViewTitle.setText(title);
        
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onItemSelectListener!=null){
            onItemSelectListener.onItemSelected(parent,view,position,id);
        }
        // Runs even without a listener, so every item tap closes the popup after any notification.
        dismiss();
    }
    public interface OnItemSelectListener{

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnSearchListener{

        public void onSearch(String searchKey);
    }

    public void setOnItemSelectListener(final OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setOnSearchListener(final OnSearchListener onSearchListener){

        this.onSearchListener=onSearchListener;
    }

    public void setAdapter(ListAdapter adapter){

        // Uses listView from onCreateView; if called before it, this throws a
        // NullPointerException.
        listView.setAdapter(adapter);
    }



}
