/*
 * Drives the car-valuation flow end to end under Robolectric. resultScreen starts at the main
 * screen's fourth tab, fills the estimate form (brand cascade, city search, mileage, phone,
 * registration date) and returns the EstimateResultActivity it opens. The tests then check that
 * screen's texts, its three price tiers and the pledge it submits. The helpers pick, registered
 * and text act on live views. Asynchronous steps are held back by StandIn.await or a main-looper
 * idle, so each assertion runs only after the screen reaches the state it checks.
 */
package com.caldadex.jscd_seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.StandIn;
import com.caldadex.jscd_seller.model.entity.che300.City;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EstimateCarTest {
    /**
     * JUnit runs this after each test method, whatever its outcome.
     */
    @After
    public void close() {
        StandIn.close();
    }

    /**
     * Full model name picked in the third brand column; the result title, the form's brand text
     * and the pledge's car field are all checked against it.
     */
    private static final String MODEL = "2016款 35 TFSI 自动运动型";
    /**
     * Registration year three years before the current one, so it is always in the past; with
     * month index 5 (June) the form shows YEAR年6月15日 and the result shows YEAR-6.
     */
    private static final int YEAR = LocalDate.now().getYear() - 3;

    @Test
    public void estimatesACarAndSwitchesBetweenTheTiers() {
        EstimateResultActivity result = resultScreen();
        assertEquals("奥迪A4L " + MODEL, text(result, R.id.estimate_result_text_title));
        assertEquals("上牌时间:" + YEAR + "-6", text(result, R.id.estimate_result_text_regDate));
        assertEquals("3万公里", text(result, R.id.estimate_result_text_mile));
        assertEquals("浙江 杭州", text(result, R.id.estimate_result_text_city));
        // price strips the 万 unit and parses the rest, so the three tiers are compared as numbers.
        double low = price(result, R.id.estimate_result_text_normalPrice);
        double good = price(result, R.id.estimate_result_text_goodPrice);
        double high = price(result, R.id.estimate_result_text_excellentPrice);
        assertTrue(low < good && good < high && high < 32.88); // below the model's new-car price

        int[] tabs = {R.id.estimate_normal, R.id.estimate_good, R.id.estimate_excellent};
        int[] layouts = {R.id.estimate_result_layout_normal, R.id.estimate_result_layout_good,
                R.id.estimate_result_layout_excellent};
        int[] labels = {R.id.estimate_result_text_normalText, R.id.estimate_result_text_goodText,
                R.id.estimate_result_text_excellentText};
        // The order 0, 2, 1 clicks the first tab, jumps to the last and comes back to the middle,
        // so switching is checked in both directions. After each click only the chosen tier's
        // layout is visible and its label hidden, while the other two show their labels.
        for (int tab : new int[]{0, 2, 1}) {
            result.findViewById(tabs[tab]).performClick();
            for (int i = 0; i < 3; i++) {
                assertEquals(i == tab ? View.VISIBLE : View.GONE, result.findViewById(layouts[i]).getVisibility());
                assertEquals(i == tab ? View.GONE : View.VISIBLE, result.findViewById(labels[i]).getVisibility());
            }
        }
    }

    @Test
    public void appliesForAPledgeWithTheChosenTiersPriceOnceLoggedIn() {
        EstimateResultActivity result = resultScreen();
        // Choosing the excellent tier first lets the final assertion tie the submitted price to
        // that tier.
        result.findViewById(R.id.estimate_excellent).performClick();
        // No one is logged in yet, so the button starts LoginActivity instead of submitting.
        result.findViewById(R.id.estimate_result_btn_financing).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // Logs a fresh member in directly, without the login screen, so that the same click now
        // submits.
        String phone = StandIn.newMember();
        StandIn.login(phone, "123456");
        result.findViewById(R.id.estimate_result_btn_financing).performClick();
        StandIn.await("the pledge", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(result.isFinishing());
        // The newest pledge is the last element of the server's pledges array. Its uid and name
        // both hold the member id, the phone comes from the form, and the price is the displayed
        // excellent price without its 万 suffix.
        JSONArray pledges = StandIn.server().state().getJSONArray("pledges");
        JSONObject pledge = pledges.getJSONObject(pledges.size() - 1);
        String id = StandIn.server().user(phone).getString("id");
        assertEquals(id, pledge.getString("uid"));
        assertEquals(id, pledge.getString("name"));
        assertEquals("13912345678", pledge.getString("phone"));
        assertEquals(MODEL, pledge.getString("car"));
        assertEquals(text(result, R.id.estimate_result_text_excellentPrice), pledge.getString("price") + "万");
    }

    @Test
    public void resultOpenedWithoutACarKeepsItsLayoutSwitchesTiersAndSubmitsNothing() {
        StandIn.login(StandIn.newMember(), "123456");
        // A bare intent gives the result screen no car data: the title stays empty, tier switching
        // still works, and a logged-in tap on financing leaves the screen open.
        Activity result = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), EstimateResultActivity.class));
        assertEquals("", text(result, R.id.estimate_result_text_title));
        result.findViewById(R.id.estimate_good).performClick();
        assertEquals(View.VISIBLE, result.findViewById(R.id.estimate_result_layout_good).getVisibility());
        result.findViewById(R.id.estimate_result_btn_financing).performClick();
        assertFalse(result.isFinishing());
    }

    /** Tab 4 → 车辆估价: fills the form (a missing model first, a future month once) and opens the result. */
    private static EstimateResultActivity resultScreen() {
        Activity main = StandIn.launch();
        main.findViewById(R.id.main_tab_item4).performClick();
        // Idles the main looper so the work posted by the tab switch runs before the car layout is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.estimate_layout_car).performClick();
        EstimateCarActivity car = (EstimateCarActivity) StandIn.next(main);
        // The form loads brands and cities behind a dialog; waiting for that dialog to close means
        // the lists are ready.
        StandIn.await("brands and cities", () -> !ShadowDialog.getLatestDialog().isShowing());

        // Submitting before any brand is chosen must be refused with the brand prompt.
        car.findViewById(R.id.estimateCar_text_submit).performClick();
        assertEquals("请选择品牌", ShadowToast.getTextOfLatestToast());

        car.findViewById(R.id.estimateCar_layout_brand).performClick();
        PopupWindow brands = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(brands.isShowing());
        View content = brands.getContentView();
        // Each pick waits for its column's adapter, since the second and third columns fill only
        // after the previous choice; choosing the model closes the popup.
        pick(content, R.id.cascading_popuwindow_listView_cascading1, "奥迪");
        pick(content, R.id.cascading_popuwindow_listView_cascading2, "A4L");
        pick(content, R.id.cascading_popuwindow_listView_cascading3, MODEL);
        assertFalse(brands.isShowing());
        assertEquals(MODEL, text(car, R.id.estimateCar_text_brand));

        car.findViewById(R.id.estimateCar_layout_city).performClick();
        View cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) cities.findViewById(R.id.popuwindow_search_eText)).setText("州");
        cities.findViewById(R.id.popuwindow_search_icon).performClick();
        // Searching for 州 must return exactly 广州 then 杭州. The instanceof filter counts only City
        // items and skips any other entries the adapter holds.
        ListAdapter found = ((ListView) cities.findViewById(R.id.popuwindow_listView)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < found.getCount(); i++) {
            if (found.getItem(i) instanceof City) {
                names.add(((City) found.getItem(i)).getCity_name());
            }
        }
        assertEquals(Arrays.asList("广州", "杭州"), names);
        pick(cities, R.id.popuwindow_listView, "杭州");
        assertEquals("杭州", text(car, R.id.estimateCar_text_city));

        ((EditText) car.findViewById(R.id.estimateCar_eText_mileage)).setText("3");
        ((EditText) car.findViewById(R.id.estimateCar_eText_phone)).setText("13912345678");
        // Month index 0 of next year is 15 January, always in the future, so the submit must be
        // refused with the date toast.
        registered(car, LocalDate.now().getYear() + 1, 0);
        car.findViewById(R.id.estimateCar_text_submit).performClick();
        StandIn.await("the refusal", () -> "上牌时间不能晚于当前时间".equals(ShadowToast.getTextOfLatestToast()));

        // Month index 5 is June in the zero-based DatePicker, hence 6月 in the form text.
        registered(car, YEAR, 5);
        assertEquals(YEAR + "年6月15日", text(car, R.id.estimateCar_text_registerTime));
        car.findViewById(R.id.estimateCar_text_submit).performClick();
        // Waits until the valuation reply has started the result activity, then returns that
        // activity.
        StandIn.await("the valuation", () -> shadowOf(car).peekNextStartedActivity() != null);
        return (EstimateResultActivity) StandIn.next(car);
    }

    /**
     * Opens the registration-date picker, sets the year and zero-based month with day 15,
     * confirms, and idles the looper so the date is applied before the caller continues.
     */
    private static void registered(Activity car, int year, int month) {
        car.findViewById(R.id.estimateCar_layout_registerTime).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(year, month, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row showing the text, once the list's adapter has arrived. */
    private static void pick(View root, int listId, String label) {
        ListView list = root.findViewById(listId);
        StandIn.await(label, () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView builds a detached row so its text can be read. Each row is cast to TextView,
            // and disabled rows are skipped even when their text matches.
            View row = adapter.getView(i, null, list);
            if (adapter.isEnabled(i) && label.equals(((TextView) row).getText().toString())) {
                // performItemClick fires the list's item listener as a tap would, then the search
                // stops.
                list.performItemClick(row, i, adapter.getItemId(i));
                return;
            }
        }
        // Reached only when no enabled row carries the label.
        throw new AssertionError(label + " is not in the list");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static double price(Activity activity, int id) {
        // Expects a price ending in 万: for example 20.5万 gives 20.5, and any other non-numeric
        // text makes parseDouble throw.
        return Double.parseDouble(text(activity, id).replace("万", ""));
    }
}
