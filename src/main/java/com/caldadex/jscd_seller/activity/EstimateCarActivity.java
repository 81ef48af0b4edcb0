/*
 * Screen for requesting a used-car price estimate from a registration month, a brand, series and
 * model chain, a city, mileage and phone. The presenter reports back through the view methods. The
 * brand and city lists are cached, and each arrival, or each error, counts towards dismissing the
 * progress dialog. Picking an entry at one cascade level asks the presenter for the next level,
 * which is shown in the same popup under a new adapter. The price result is filled in with the
 * form values and handed to EstimateResultActivity.
 */
package com.caldadex.jscd_seller.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.activity.base.BaseActivity;
import com.caldadex.jscd_seller.adapter.BrandListAdapter;
import com.caldadex.jscd_seller.adapter.CarModelListAdapter;
import com.caldadex.jscd_seller.adapter.CarSeriesListAdapter;
import com.caldadex.jscd_seller.adapter.CitiesAdapter;
import com.caldadex.jscd_seller.model.entity.che300.Brand;
import com.caldadex.jscd_seller.model.entity.che300.CarModel;
import com.caldadex.jscd_seller.model.entity.che300.CarSeries;
import com.caldadex.jscd_seller.model.entity.che300.City;
import com.caldadex.jscd_seller.model.entity.che300.EstimateCar;
import com.caldadex.jscd_seller.presenter.che300.EstimateCarPresenter;
import com.caldadex.jscd_seller.utils.StatusBarUtils;
import com.caldadex.jscd_seller.view.che300.EstimateCarView;
import com.caldadex.jscd_seller.widget.dialog.ProgressDialog;
import com.caldadex.jscd_seller.widget.popuwindow.CascadingPopuWindow;
import com.caldadex.jscd_seller.widget.popuwindow.CityPopuwindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EstimateCarActivity extends BaseActivity implements EstimateCarView,CityPopuwindow.OnItemSelectListener,CityPopuwindow.OnSearchListener,
                                CascadingPopuWindow.OnSelectListener
{
    private EstimateCarPresenter presenter;
    private List<Brand> brands;
    private List<City> cities;
    /**
     * Holds "year-month" with the month not zero-padded, e.g. picking 9 March 2015 stores
     * "2015-3"; it stays null until a date is picked, and submit checks for that.
     */
    private String regDate;
    /**
     * -1 means no model has been chosen; it is set only by a pick at cascade level 2.
     */
    private int modelId = -1;
    private City city;
    @InjectView(R.id.toolbar_btn_share_icon) ImageView toolbarBtnShareIcon;
    @InjectView(R.id.toolbar_title_text) TextView toolbarTitleText;
    @InjectView(R.id.estimateCar_text_registerTime) TextView estimateCarTextRegisterTime;
    @InjectView(R.id.estimateCar_text_brand) TextView textBrand;
    @InjectView(R.id.estimateCar_text_city) TextView textCity;
    @InjectView(R.id.estimateCar_eText_mileage) EditText eTextMileage;
    @InjectView(R.id.estimateCar_eText_phone) EditText phone;
    private ProgressDialog dialog;

    /**
     * cout counts messages. The brand list, the city list, showError and netWorkFailure each send
     * one, so the dialog closes on the second message of any kind, e.g. one list plus one network
     * failure.
     */
    private Handler handler = new Handler(){
        int cout = 0;
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            cout++;
            if(cout >= 2)
                dialog.dismiss();
        }
    };

    /**
     * Both lists are requested as soon as the object is constructed, before the layout exists; the
     * results land in the cached fields through showBrandList and showAllCity.
     */
    public EstimateCarActivity()
    {
        presenter = new EstimateCarPresenter(this);

        presenter.getBrandList();
        presenter.getCityList();
    }

    @Override
    protected int getLayoutId ()
    {
        return R.layout.activity_estimate_car;
    }

    @Override
    protected void initAllMembersView (Bundle savedInstanceState)
    {
        StatusBarUtils.setImmersedStatusbar(this);
        toolbarTitleText.setText("车辆评估");
        toolbarBtnShareIcon.setVisibility(View.GONE);
        dialog = new ProgressDialog.Builder(this).builder();
        dialog.setCancelable(false);
        // The back key while the dialog is showing closes the whole activity; returning false
        // leaves the key event unconsumed.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                if(keyCode == KeyEvent.KEYCODE_BACK)
                {
                    finish();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.estimateCar_layout_registerTime)
    public void choseCalender()
    {
        // Calendar months start at 0, and the picker opens on today's date.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet (DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                // The month is shifted by one for display, e.g. monthOfYear 2 shows as 3.
                String dateStr = String.format("%d年%d月%d日",year,monthOfYear + 1,dayOfMonth);
                estimateCarTextRegisterTime.setText(dateStr);

                regDate = year + "-" + (monthOfYear + 1);
            }
        }, year, month, day).show();
    }

    @OnClick(R.id.estimateCar_text_submit)
    public void submitEstimate()
    {
        // The checks run in the order model, date, mileage, city, phone, and stop at the first one
        // that fails with a toast; an empty mileage ends the submit without a message.
        if(modelId == -1)
        {
            Toast.makeText(this, "请选择品牌", Toast.LENGTH_SHORT).show();
            return;
        }
        if(regDate == null)
        {
            Toast.makeText(this, "请选择上牌时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if(eTextMileage == null ||
                "".equals( eTextMileage.getText().toString() ) )
            return;
        if(city == null)
        {
            Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
            return;
        }
        if(phone == null || "".equals(phone.getText().toString().trim()) )
        {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The mileage is sent as typed, without trimming; the phone is not sent here and is only
        // copied into the result.
        presenter.getUsedCarPrice(modelId,regDate,eTextMileage.getText().toString(),city.getCity_id());
    }

    @OnClick(R.id.toolbar_btn_back)
    public void onClick (View v)
    {
        switch (v.getId())
        {
            case R.id.toolbar_btn_back:
                finish();
                break;
        }
    }

    @Override
    public void showBrandList (List<Brand> brands)
    {
        this.brands = brands;
        handler.sendEmptyMessage(0);
    }

    @Override
    public void showCarSeriesList (List<CarSeries> carSeries)
    {
        // Cascade level 1 holds the series list that follows a brand pick.
        cpw.setTitle("选择车系");
        cpw.setCascadAdapter(1,new CarSeriesListAdapter(this,carSeries));
    }

    @Override
    public void showCarModelList (List<CarModel> carModels)
    {
        cpw.setTitle("选择车型");
        cpw.setCascadAdapter(2,new CarModelListAdapter(this,carModels));
    }

    @Override
    public void showAllCity (List<City> cities)
    {
        this.cities = cities;
        handler.sendEmptyMessage(0);
    }

    @Override
    public void showUsedCarPrice (EstimateCar estimateCar)
    {
        // The returned object gets the form values copied in, including the displayed brand text,
        // and travels as the "estimateCar" extra, so EstimateCar must be Parcelable or
        // Serializable for putExtra to accept it.
        Intent intent = new Intent(this, EstimateResultActivity.class);
        estimateCar.setPhone(phone.getText().toString());
        estimateCar.setCity(city);
        estimateCar.setCar(textBrand.getText().toString());
        estimateCar.setRegDate(regDate);
        estimateCar.setMili(eTextMileage.getText().toString());
        intent.putExtra("estimateCar",estimateCar);
        startActivity(intent);
    }

    @Override
    public void showError (String msg)
    {
        Toast.makeText(this, msg,Toast.LENGTH_SHORT).show();
        handler.sendEmptyMessage(0);
    }

    @Override
    public void netWorkFailure ()
    {
        Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
        handler.sendEmptyMessage(0);
    }

    private CascadingPopuWindow cpw;
    @OnClick(R.id.estimateCar_layout_brand)
    public  void choseBrand()
    {
        // Nothing happens until the brand list has arrived; each tap builds a fresh popup starting
        // at level 0.
        if(brands != null)
        {
            cpw = new CascadingPopuWindow(this);
            cpw.setOnSelectListener(this);
            cpw.setTitle("品牌");
            cpw.setCascadAdapter(0,new BrandListAdapter(this,brands));
        }
    }

    private CityPopuwindow cityPopuWIndow;
    @OnClick(R.id.estimateCar_layout_city)
    public void choseCity()
    {
        // As with brands, taps do nothing until the city list has arrived, and each tap builds a
        // new popup.
        if(cities != null)
        {
            cityPopuWIndow = new CityPopuwindow(this);
            cityPopuWIndow.setTitle("选择城市");
            cityPopuWIndow.setAdapter(new CitiesAdapter(this,cities));
            cityPopuWIndow.setOnItemSelectListener(this);
            cityPopuWIndow.setOnSearchListener(this);
        }
    }

    @Override
    public void onSearch(String keyword)
    {
        // Filters the cached full list by substring; an empty keyword matches every city, since
        // contains("") is true.
        List<City> found = new ArrayList<City>();
        for (City c : cities)
            if (c.getCity_name().contains(keyword))
                found.add(c);
        cityPopuWIndow.setAdapter(new CitiesAdapter(this,found));
    }

    @Override
    public void selected(AdapterView<?> parent, View view, int position, long id, int cascad)
    {
        // id is the adapter's item id cast to int. Levels 0 and 1 pass it to the presenter to load
        // the next level, and level 2 keeps it as the model id.
        switch (cascad)
        {
            case 0:
                presenter.getCarSeriesList((int) id);
                break;
            case 1:
                presenter.getCarModelList((int) id);
                break;
            case 2 :
                TextView tv = (TextView) view;
                textBrand.setText(tv.getText());
                modelId =  (int) id;
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // The City object is read from the row view's tag rather than looked up by position, so
        // position and id are not used here.
        city = (City) view.getTag();
        textCity.setText(((TextView) view).getText());
    }
}
