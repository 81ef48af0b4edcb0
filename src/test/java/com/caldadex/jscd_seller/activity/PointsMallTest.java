/*
 * Exercises the points mall, exchange, exchange-record and points-log screens against StandIn's
 * server. Members, addresses and log rows are seeded straight into its state, and the tests check
 * both the screens and the rows they change. Screens are reached from the account tab of a freshly
 * launched app, and lists are read through their adapters. Paging is driven by StandIn.pull or by
 * drag, which sends a real touch sequence. The exchange screen is built through an
 * ActivityController so it can be paused and resumed, and activity results are passed back by
 * hand.
 */
package com.caldadex.jscd_seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.StandIn;
import com.caldadex.jscd_seller.http.CircleDrawable;
import com.caldadex.jscd_seller.widget.PullToRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: the points mall, an exchange with an address, the exchange records and the points log. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {
    @After
    public void close() {
        StandIn.close();
    }

    /**
     * This phone logs in without StandIn.newMember, so it names a member that is already in the
     * server's state, with seeded exchanges.
     */
    private static final String SEEDED = "13800000000";

    @Test
    public void mallShowsThePointsGoodsAndTheMembersPhonePointsAndHeadImage() {
        StandIn.login(SEEDED, "123456");
        Activity mall = fromAccount(R.id.account_layout_shop);
        ListView goods = mall.findViewById(R.id.integral_mall_view_refreshListView);
        // A set adapter marks the load as done. Every seeded goods row must then appear in the
        // same order, with its name and score.
        StandIn.await("the points goods", () -> goods.getAdapter() != null);
        JSONArray seeded = StandIn.server().state().getJSONArray("scoreGoods");
        assertEquals(seeded.size(), goods.getCount());
        for (int i = 0; i < seeded.size(); i++) {
            View row = row(goods, i);
            assertEquals(seeded.getJSONObject(i).getString("name"), text(row, R.id.listview_item7_text_title));
            assertEquals(seeded.getJSONObject(i).getString("score"), text(row, R.id.listview_item7_text_integral));
        }
        JSONObject me = StandIn.server().user(SEEDED);
        StandIn.await("the member", () -> SEEDED.equals(text(mall, R.id.integral_mall_text_phone)));
        assertEquals(me.getString("score"), text(mall, R.id.integral_mall_text_integral));
        // This is the width of the bundled ic_user bitmap. A round drawable of a different width
        // shows that a loaded head image replaced the default.
        int userIcon = BitmapFactory.decodeResource(mall.getResources(), R.drawable.ic_user).getWidth();
        android.widget.ImageView logo = mall.findViewById(R.id.integral_mall_img_logo);
        StandIn.await("the head image", () -> logo.getDrawable() instanceof CircleDrawable
                && logo.getDrawable().getIntrinsicWidth() != userIcon);
    }

    @Test
    public void exchangeTakesThePointsWithTheChosenAddressAndTooFewPointsGetTheServersInfo() {
        String phone = StandIn.newMember();
        JSONObject me = StandIn.server().user(phone);
        // 600 points cover the 500-point goods once. Both addresses start with status 0, so the
        // screen has none in use at first.
        me.put("score", 600);
        address(me, "王五", "上海市徐汇区漕溪北路1号");
        JSONObject chosen = address(me, "赵六", "广州市天河区体育西路2号");
        StandIn.login(phone, "123456");
        Activity mall = fromAccount(R.id.account_layout_shop);
        ListView goods = mall.findViewById(R.id.integral_mall_view_refreshListView);
        StandIn.await("the points goods", () -> goods.getAdapter() != null);

        Intent started = open(mall, goods, 0);
        // Built through a controller rather than StandIn.open, so the test can pause and resume it
        // after choosing an address.
        ActivityController<IntegralExchangeActivity> exchange =
                Robolectric.buildActivity(IntegralExchangeActivity.class, started).setup();
        Activity screen = exchange.get();
        StandIn.await("the goods", () -> "保温杯".equals(text(screen, R.id.integral_exchange_text_title)));
        assertEquals("所需积分:500分", text(screen, R.id.integral_exchange_text_score));
        // With no address in use the info line shows, and confirming is refused with a toast.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.integral_exchange_text_info).getVisibility());
        screen.findViewById(R.id.integral_exchange_text_confirm).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.integral_exchange_layout_changeAddress).performClick();
        Activity addresses = StandIn.next(screen);
        ListView list = addresses.findViewById(R.id.address_view_listView);
        StandIn.await("the addresses", () -> list.getCount() == 2);
        list.performItemClick(row(list, 1), 1, 1);
        // Clicking 赵六's row sets status 1 on the very object that address() stored.
        StandIn.await("the address in use", () -> chosen.getIntValue("status") == 1);
        addresses.findViewById(R.id.toolbar_btn_back).performClick();
        // Pausing and resuming the screen makes it show 赵六 and hide the info line.
        exchange.pause().resume();
        StandIn.await("the chosen address", () -> "赵六".equals(text(screen, R.id.integral_exchange_text_name)));
        assertEquals(chosen.getString("address"), text(screen, R.id.integral_exchange_text_address));
        assertEquals(View.GONE, screen.findViewById(R.id.integral_exchange_text_info).getVisibility());

        ((EditText) screen.findViewById(R.id.integral_exchange_eText_remark)).setText("周末送货");
        screen.findViewById(R.id.integral_exchange_text_confirm).performClick();
        StandIn.await("the exchange", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // 600 − 500 leaves 100 points. The exchange row links the member, the goods, the remark
        // and the chosen address id.
        assertEquals(100, me.getIntValue("score"));
        JSONObject record = last("exchanges");
        assertEquals(me.getIntValue("id"), record.getIntValue("uid"));
        assertEquals("保温杯", record.getString("name"));
        assertEquals("周末送货", record.getString("note"));
        assertEquals(chosen.getIntValue("id"), record.getIntValue("address_id"));
        // A successful exchange sets RESULT_OK, finishes, and opens the exchange records with the
        // one new row.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        Activity records = StandIn.next(screen);
        ListView orders = records.findViewById(R.id.exchangeList_refreshListView);
        StandIn.await("the exchange record", () -> orders.getCount() == 1);
        assertEquals("保温杯", text(row(orders, 0), R.id.exchangeList_text_name));

        // Returning RESULT_OK to the mall makes it show the lowered 100 points.
        shadowOf(mall).receiveResult(started, Activity.RESULT_OK, null);
        StandIn.await("the lower points", () -> "100".equals(text(mall, R.id.integral_mall_text_integral)));
        Activity log = fromAccount(R.id.account_layout_mark);
        ListView scores = log.findViewById(R.id.integral_record_refresListView);
        StandIn.await("the points log", () -> scores.getCount() == 1);
        // The exchange also wrote one log row: 兑换 plus the goods name, with −500.
        assertEquals("兑换保温杯", text(row(scores, 0), R.id.listview_item5_text_remark));
        assertEquals("-500积分", text(row(scores, 0), R.id.listview_item5_text_score));

        // A second try with 100 points shows the in-use address straight away. The server refuses
        // with its own info text, and the score stays 100.
        Activity again = StandIn.open(open(mall, goods, 0));
        StandIn.await("the address in use", () -> "赵六".equals(text(again, R.id.integral_exchange_text_name)));
        again.findViewById(R.id.integral_exchange_text_confirm).performClick();
        StandIn.await("the server's info", () -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, me.getIntValue("score"));
    }

    @Test
    public void exchangeRecordsListTheMembersExchanges() {
        StandIn.login(SEEDED, "123456");
        Activity mall = fromAccount(R.id.account_layout_shop);
        mall.findViewById(R.id.toolbar_btn_share_text).performClick();
        Activity records = StandIn.next(mall);
        ListView list = records.findViewById(R.id.exchangeList_refreshListView);
        StandIn.await("the exchange records", () -> list.getCount() > 0);
        JSONObject seeded = StandIn.server().state().getJSONArray("exchanges").getJSONObject(0);
        assertEquals(1, list.getCount());
        View row = row(list, 0);
        assertEquals(seeded.getString("name"), text(row, R.id.exchangeList_text_name));
        assertEquals(seeded.getString("totalscore") + "积分", text(row, R.id.exchangeList_text_score));
        assertEquals(seeded.getString("status"), text(row, R.id.exchangeList_text_status));
    }

    @Test
    public void exchangeRecordsAskForAFailedPageAgainOnTheNextPull() {
        String phone = StandIn.newMember();
        // 11 records with a page size of 10 leave 1 row for page 2.
        for (int i = 1; i <= 11; i++) {
            StandIn.server().state().getJSONArray("exchanges").add(new JSONObject().fluentPut("uid", StandIn.server().user(phone).getIntValue("id"))
                    .fluentPut("name", "保温杯" + i).fluentPut("totalscore", 500).fluentPut("status", "已发货").fluentPut("time", "2017-08-01"));
        }
        StandIn.login(phone, "123456");
        Activity mall = fromAccount(R.id.account_layout_shop);
        mall.findViewById(R.id.toolbar_btn_share_text).performClick();
        Activity records = StandIn.next(mall);
        View layout = records.findViewById(R.id.exchangeList_refreshLayout);
        ListView list = records.findViewById(R.id.exchangeList_refreshListView);
        StandIn.await("page 1", () -> list.getCount() == 10);
        StandIn.server().failNext("/app/userapi/scoreorderlist");
        StandIn.pull(layout, list, true);
        StandIn.await("the failure", () -> "网络中断，操作失败".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.pull(layout, list, true);
        StandIn.await("page 2", () -> list.getCount() == 11);
        // After page 2 arrives the selection moves to position 10, the first new row.
        assertEquals(10, list.getSelectedItemPosition());
    }

    /** The list screens share one shape; shown here on the points log: pull up for the next page, pull down to refresh. */
    @Test
    public void pointsLogPagesWithPullUpAndRefreshesWithPullDown() {
        String phone = StandIn.newMember();
        JSONObject me = StandIn.server().user(phone);
        // 25 log rows with scores 1 to 25, shown newest first, so 签到25 heads page 1 and 签到1 ends
        // page 2.
        for (int i = 1; i <= 25; i++) {
            // The true argument keeps the keys in insertion order.
            JSONObject row = new JSONObject(true);
            row.put("id", 1000 + i);
            row.put("uid", me.getIntValue("id"));
            row.put("score", i);
            row.put("remark", "签到" + i);
            row.put("addtime", "2017-08-01 10:00");
            StandIn.server().state().getJSONArray("scoreLog").add(row);
        }
        StandIn.login(phone, "123456");
        Activity log = fromAccount(R.id.account_layout_mark);
        PullToRefreshLayout layout = log.findViewById(R.id.integral_record_refreshLayout);
        ListView list = log.findViewById(R.id.integral_record_refresListView);
        StandIn.await("page 1", () -> list.getCount() == 20);
        assertEquals("签到25", text(row(list, 0), R.id.listview_item5_text_remark));

        // A failed pull up ends the gesture, and the next one asks for the failed page again.
        StandIn.server().failNext("/app/userapi/getscorelog");
        // −3000 drags up from near the bottom, which asks for the next page.
        drag(layout, -3000);
        StandIn.await("the failure", () -> "网络中断，操作失败".equals(ShadowToast.getTextOfLatestToast()));
        drag(layout, -3000);
        StandIn.await("page 2", () -> list.getCount() == 25);
        assertEquals("签到1", text(row(list, 24), R.id.listview_item5_text_remark));
        // The selection lands on 20, the first row of page 2.
        assertEquals(20, list.getSelectedItemPosition());
        drag(layout, -3000);
        StandIn.await("the end of the log", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(25, list.getCount());

        // +6000 drags down from near the top: a refresh that puts page 1 back and selects row 0.
        drag(layout, 6000);
        StandIn.await("page 1 again", () -> list.getCount() == 20);
        assertEquals("签到25", text(row(list, 0), R.id.listview_item5_text_remark));
        assertEquals(0, list.getSelectedItemPosition());

        // A refresh that finds no records puts the list back in place.
        StandIn.server().state().getJSONArray("scoreLog").removeIf(row -> ((JSONObject) row).getIntValue("uid") == me.getIntValue("id"));
        ShadowToast.reset();
        drag(layout, 6000);
        StandIn.await("the empty log", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getTop());
    }

    /** Opens the account tab of a freshly launched app and taps one of its rows. */
    static Activity fromAccount(int id) {
        // Each call launches a new main activity. The tab click is idled so the account rows exist
        // before one of them is clicked.
        Activity main = StandIn.launch();
        main.findViewById(R.id.main_tab_item5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(id).performClick();
        return StandIn.next(main);
    }

    /** A row as the list builds it (the adapter's view, tag included). */
    static View row(ListView list, int position) {
        // Passing no convertView builds a fresh row, so reading it does not depend on which rows
        // the ListView has laid out.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** One finger drag by dy (up from near the bottom, down from near the top): real MotionEvents in small steps. */
    static void drag(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        // Drags run at the horizontal middle: up drags start 5 px above the bottom, down drags 5
        // px below the top.
        float x = layout.getWidth() / 2f, y = dy < 0 ? layout.getHeight() - 5 : 5;
        // There is one move per 10 px, so −3000 gives 300 moves, each 1 ms later than the one
        // before. The UP event lands at the full dy. Below 10 px only DOWN and UP are sent.
        int steps = (int) Math.abs(dy / 10);
        send(layout, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps; i++) {
            send(layout, MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y + dy * i / steps, 0));
        }
        send(layout, MotionEvent.obtain(t, t + steps + 1, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Idling runs the work the gesture posted, such as the page request, before the caller
        // waits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void send(View view, MotionEvent event) {
        view.dispatchTouchEvent(event);
        // MotionEvent.obtain draws from a pool, so each event is recycled once dispatched.
        event.recycle();
    }

    private static Intent open(Activity mall, ListView goods, int position) {
        // Robolectric only records the started intent, and callers open the exchange screen from
        // it themselves.
        goods.performItemClick(row(goods, position), position, position);
        return shadowOf(mall).getNextStartedActivity();
    }

    private static JSONObject address(JSONObject member, String name, String place) {
        JSONArray all = StandIn.server().state().getJSONArray("addresses");
        JSONObject a = new JSONObject(true);
        // The new id is one more than the highest id in the table, or 1 if the table is empty.
        int id = 0;
        for (int i = 0; i < all.size(); i++) {
            id = Math.max(id, all.getJSONObject(i).getIntValue("id"));
        }
        a.put("id", id + 1);
        a.put("uid", member.getIntValue("id"));
        a.put("name", name);
        a.put("mobile", member.getString("mobile"));
        a.put("address", place);
        a.put("status", 0);
        // The returned row is the stored object itself, so server changes to it, such as its
        // status, show through.
        all.add(a);
        return a;
    }

    private static JSONObject last(String table) {
        JSONArray rows = StandIn.server().state().getJSONArray(table);
        // Throws on an empty table, since the index would be −1.
        return rows.getJSONObject(rows.size() - 1);
    }
}
