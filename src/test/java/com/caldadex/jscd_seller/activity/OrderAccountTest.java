/*
 * Drives the account and ordering screens against the server that StandIn.server() exposes. The
 * tests read and edit that server's state tables directly, both to seed members, addresses and
 * orders and to check what a screen wrote. Each test reaches a screen through real clicks and
 * StandIn.next, then uses StandIn.await to wait for a toast, a list count or a text. failNext
 * forces the next call to a named endpoint to fail, so the retry shows how the screen recovers.
 * Private helpers cover the shared steps such as fast-buying the first car, saving an address and
 * reading view texts.
 */
package com.caldadex.jscd_seller.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.StandIn;
import com.caldadex.jscd_seller.fragment.main.CarMallFragment;
import com.caldadex.jscd_seller.fragment.main.FamousBrandFragment;
import com.caldadex.jscd_seller.model.entity.base.Order;
import com.caldadex.jscd_seller.utils.ShareUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Fast buy, my orders, addresses, messages, the purchase request and the luxury-item estimate. */
@RunWith(RobolectricTestRunner.class)
public class OrderAccountTest {
    @After
    public void close() {
        StandIn.close();
    }


    @Test
    public void fastBuyPaysTheDepositFromTheBalanceOrRecordsWeChatUnpaid() {
        String phone = StandIn.newMember();
        JSONObject me = StandIn.server().user(phone);
        // me is the server's own member row, so later reads of money and score see what the
        // payment changed.
        me.put("money", 6000);
        me.put("score", 80);
        insert("addresses", "id", 900, "uid", me.get("id"), "name", "王五", "mobile", "13700000000",
                "address", "杭州市西湖区1号", "status", 1);
        StandIn.login(phone, "123456");
        Activity detail = firstCar(StandIn.launch());

        Activity order = fastBuy(detail, me);
        // With 6000 balance and 80 points on a 5000 deposit, the screen shows 50 points (score1)
        // to use, which lowers the deposit to pay to 5000 − 50 = 4950.
        assertEquals(text(detail, R.id.name_tv) + " 价格:24.8万 5000¥ 80 6000¥ 50 支付定金:4950¥ 王五 杭州市西湖区1号",
                text(order, R.id.name_tv, R.id.price, R.id.cash_deposit, R.id.score, R.id.money, R.id.score1,
                        R.id.price_tv, R.id.orderName, R.id.orderAddress));
        order.findViewById(R.id.summit).performClick();
        StandIn.await("the balance payment", () -> "余额付款成功!".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray all = StandIn.server().state().getJSONArray("orders");
        // Paying 4950 from 6000 leaves 1050.00, and the 50 points used leave 80 − 50 = 30. The new
        // order row carries the in-use address's name.
        assertEquals("1050.00 30 王五", me.get("money") + " " + me.get("score") + " " + last(all).get("vipname"));
        assertTrue(order.isFinishing());
        // The order screen finishes and opens the order list, which must show the one order just
        // paid for this car.
        ListView list = StandIn.next(order).findViewById(R.id.order_refreshListView);
        StandIn.await("the new order", () -> list.getCount() == 1);
        assertEquals(((Order) list.getItemAtPosition(0)).getName(), text(detail, R.id.name_tv));

        // A balance that does not cover the deposit: the server's info, and the screen closes.
        detail = StandIn.open(detail.getIntent());
        order = fastBuy(detail, me);
        order.findViewById(R.id.summit).performClick();
        StandIn.await("the short balance", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(order.isFinishing());

        // WeChat pay: recorded unpaid, its info shown, the balance untouched.
        order = fastBuy(detail, me);
        order.findViewById(R.id.weixinzhifu_ll).performClick();
        order.findViewById(R.id.summit).performClick();
        StandIn.await("the WeChat order", () -> "订单已提交，等待微信支付完成".equals(ShadowToast.getTextOfLatestToast()));
        // The newest order row is wxpay with status 1 and money is still 1050.00, so choosing
        // WeChat takes nothing from the balance.
        assertEquals("wxpay 1 1050.00", last(all).get("paytype") + " " + last(all).get("status") + " " + me.get("money"));

        // Once the stored user info is cleared, confirming the buy dialog starts LoginActivity.
        ShareUtils.clearUserInfo();
        detail.findViewById(R.id.carprice_bigpurchase).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noPointsChosenBeforeTheOrderInfoLoadsIsKeptOnceItDoes() {
        String phone = StandIn.newMember();
        JSONObject me = StandIn.server().user(phone);
        me.put("score", 80);
        StandIn.login(phone, "123456");
        Activity first = fastBuy(firstCar(StandIn.launch()), me);
        // Only the first ordermakerinfo request fails, so the order screen opens without its info
        // and shows the failure toast.
        StandIn.server().failNext("/app/userapi/ordermakerinfo");
        Activity order = StandIn.open(first.getIntent());
        StandIn.await("the failed load", () -> "网络中断，操作失败".equals(ShadowToast.getTextOfLatestToast()));
        // On the order screen this click picks not using points, and it happens before any order
        // info exists.
        order.findViewById(R.id.main_tab_item2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        order.findViewById(R.id.address).performClick();
        StandIn.next(order).findViewById(R.id.toolbar_btn_back).performClick(); // back from the addresses: reloads
        StandIn.await("the order info", () -> !text(order, R.id.cash_deposit).isEmpty());
        // The reloaded info keeps that choice: the deposit to pay stays the full 5000, not 5000
        // minus points.
        assertEquals("支付定金:5000¥", text(order, R.id.price_tv));
    }

    @Test
    public void myOrdersListsBothTabsWithPaging() {
        String phone = StandIn.newMember();
        // Orders 1 to 25 get status 2, and order 26 gets status 3, which only the done tab lists.
        for (int i = 1; i <= 26; i++) {
            insert("orders", "id", 1000 + i, "uid", StandIn.server().user(phone).get("id"), "name", "订单" + i,
                    "practical_price", 20, "totalprice", 5000, "paytime", "2017-09-01", "status", i == 26 ? 3 : 2);
        }
        StandIn.login(phone, "123456");
        Activity main = tab(StandIn.launch(), R.id.main_tab_item5);
        main.findViewById(R.id.account_layout_order).performClick();
        Activity page = StandIn.next(main);
        ListView list = page.findViewById(R.id.order_refreshListView);
        // Pages hold 20 rows, newest first, so page 1 starts at 订单25.
        StandIn.await("the first page", () -> list.getCount() == 20);
        assertEquals("订单25", ((Order) list.getItemAtPosition(0)).getName());
        // The failed second page leaves the list at 20. The next pull asks for the same page,
        // which gives 20 + 5 = 25 rows with 订单1 last.
        StandIn.server().failNext("/app/userapi/orderlist");
        StandIn.pull(page.findViewById(R.id.order_refreshLayout), list, true);
        StandIn.await("the failure", () -> "网络中断，操作失败".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.pull(page.findViewById(R.id.order_refreshLayout), list, true);
        StandIn.await("the second page", () -> list.getCount() == 25);
        assertEquals("订单1", ((Order) list.getItemAtPosition(24)).getName());
        StandIn.pull(page.findViewById(R.id.order_refreshLayout), list, true);
        // A pull past the last page adds nothing and toasts the end of data.
        StandIn.await("the end", () -> "没有更多数据加载".equals(ShadowToast.getTextOfLatestToast()));

        page.findViewById(R.id.order_text_hasDone).performClick();
        StandIn.await("the done tab", () -> list.getCount() == 1);
        assertEquals("订单26", ((Order) list.getItemAtPosition(0)).getName());
        // The switched tab pages on from its page 1.
        ShadowToast.reset();
        StandIn.pull(page.findViewById(R.id.order_refreshLayout), list, true);
        StandIn.await("the done tab's end", () -> "没有更多数据加载".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getCount());
        // A pull made before a switched tab's first page arrives asks for its page 2.
        page.findViewById(R.id.order_text_haspay).performClick();
        // The drag comes right after the switch to the paid tab, before its page 1 arrives. Once
        // both answers land, the list holds 20 + 5 = 25 rows.
        StandIn.drag(page.findViewById(R.id.order_refreshLayout), 100, 600, 0, -40);
        StandIn.await("both pending pages", () -> list.getCount() == 25);
    }

    @Test
    public void addressesAreAddedEditedUsedAndDeletedAndTheOrderShowsTheOneInUse() {
        String phone = StandIn.newMember();
        StandIn.login(phone, "123456");
        Activity main = tab(StandIn.launch(), R.id.main_tab_item5);
        main.findViewById(R.id.account_layout_set).performClick();
        Activity settings = StandIn.next(main);
        settings.findViewById(R.id.setting_layout_address).performClick();
        Activity page = StandIn.next(settings);
        ListView list = page.findViewById(R.id.address_view_listView);
        // A member with no addresses gets the no-more-data toast instead of rows.
        StandIn.await("the empty list", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));

        save(page, page.findViewById(R.id.toolbar_btn_share_text), "张三", "北京市朝阳区1号");
        StandIn.await("the first address", () -> list.getCount() == 1);
        save(page, page.findViewById(R.id.toolbar_btn_share_text), "李四", "上海市浦东新区2号");
        StandIn.await("the second address", () -> list.getCount() == 2);
        // The first saved address is put in use, and the second starts unused.
        assertEquals("已使用 未使用", status(list));
        // A use or a delete that fails on the way says so.
        StandIn.server().failNext("/app/userapi/assignaddress");
        // Each failNext covers one request. The toast is reset between them so the second await
        // sees a fresh message, and neither failed call changes the labels.
        list.performItemClick(list.getChildAt(1), 1, 1);
        StandIn.await("the failed use", () -> "网络中断，操作失败".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        StandIn.server().failNext("/app/userapi/addressdel");
        list.getChildAt(0).findViewById(R.id.listview_item8_text_delete).performClick();
        StandIn.await("the failed delete", () -> "网络中断，操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已使用 未使用", status(list));
        list.performItemClick(list.getChildAt(1), 1, 1);
        StandIn.await("李四 in use", () -> "未使用 已使用".equals(status(list)));
        // A null address skips typing phone and address, so only the name is changed.
        save(page, list.getChildAt(0).findViewById(R.id.listview_item8_text_edit), "张三丰", null);
        StandIn.await("the edit", () -> "张三丰".equals(text(list.getChildAt(0), R.id.listview_item8_text_name)));
        // Deleting the unused 张三丰 row leaves only 李四, still in use.
        list.getChildAt(0).findViewById(R.id.listview_item8_text_delete).performClick();
        StandIn.await("the delete", () -> list.getCount() == 1);
        assertEquals("李四", text(list.getChildAt(0), R.id.listview_item8_text_name));

        // From the order screen: the address put in use in the list is the one the order shows.
        Activity order = fastBuy(firstCar(tab(main, R.id.main_tab_item1)), StandIn.server().user(phone));
        // The order screen shows the address in use, which is 李四 after the list above.
        assertEquals("李四", text(order, R.id.orderName));
        order.findViewById(R.id.address).performClick();
        Activity again = StandIn.next(order);
        ListView list2 = again.findViewById(R.id.address_view_listView);
        save(again, again.findViewById(R.id.toolbar_btn_share_text), "王五", "杭州市西湖区3号");
        StandIn.await("the new address", () -> list2.getCount() == 2);
        list2.performItemClick(list2.getChildAt(1), 1, 1);
        StandIn.await("王五 in use", () -> "未使用 已使用".equals(status(list2)));
        // Going back from the list makes the order screen show the address just put in use.
        again.findViewById(R.id.toolbar_btn_back).performClick();
        StandIn.await("the order's address", () -> "王五 杭州市西湖区3号".equals(text(order, R.id.orderName, R.id.orderAddress)));
    }

    @Test
    public void messagesListAndOpenADetail() {
        StandIn.login(StandIn.newMember(), "123456");
        Activity main = tab(StandIn.launch(), R.id.main_tab_item5);
        main.findViewById(R.id.account_layout_message).performClick();
        Activity page = StandIn.next(main);
        ListView list = page.findViewById(R.id.message_listView);
        StandIn.await("the messages", () -> list.getCount() == 2); // the two sent to everyone
        assertEquals("积分商城上新", text(list.getChildAt(0), R.id.listview_item2_text_title));
        // Clicking the second row opens its detail, whose title, content and date are read as one
        // string.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("欢迎使用极速名车 精选好车与名品，一站式购车、估价和积分兑换服务。 2017-06-01 09:00", text(StandIn.next(page),
                R.id.message_details_title, R.id.message_details_content, R.id.message_details_date));
    }

    @Test
    public void purchaseRequestIsRecordedAndAnEmptyFieldIsNamed() {
        String phone = StandIn.newMember();
        StandIn.login(phone, "123456");
        Activity main = tab(StandIn.launch(), R.id.main_tab_item5);
        main.findViewById(R.id.account_layout_ryg).performClick();
        Activity form = StandIn.next(main);
        form.findViewById(R.id.purchase_btn_submit).performClick();
        // The check is made right after the click with no wait: an empty form is refused with a
        // toast that names the brand field.
        assertEquals("品牌不能为空", ShadowToast.getTextOfLatestToast());

        type(form, R.id.purchase_eText_brand, "宝马", R.id.purchase_eText_name, "赵六",
                R.id.purchase_eText_phone, "13600000000", R.id.purchase_eText_remark, "白色 5系");
        form.findViewById(R.id.purchase_btn_submit).performClick();
        StandIn.await("the request", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        // The newest subscribes row holds the member id and the typed fields, with the brand
        // stored as car and the remark as describe.
        JSONObject row = last(StandIn.server().state().getJSONArray("subscribes"));
        assertEquals(StandIn.server().user(phone).get("id") + " 赵六 13600000000 宝马 白色 5系", row.get("uid") + " "
                + row.get("name") + " " + row.get("phone") + " " + row.get("car") + " " + row.get("describe"));
    }

    @Test
    public void luxuryEstimateUploadsThePhotoRecordsTheFormAndReturnsToTab1Or2() throws Exception {
        Activity main = StandIn.launch();
        // Choice info_1 of the final prompt returns to tab 1 (CarMallFragment), and info_2 returns
        // to tab 2 (FamousBrandFragment).
        estimate(tab(main, R.id.main_tab_item4), "卡地亚手镯", R.id.info_1);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.main_fragmentGroup) instanceof CarMallFragment);
        estimate(tab(main, R.id.main_tab_item4), "爱马仕铂金包", R.id.info_2);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.main_fragmentGroup) instanceof FamousBrandFragment);
    }

    /** 奢侈品估价: a photo from the gallery, the form, then one of the prompt's two choices. */
    private static void estimate(Activity main, String product, int choice) throws Exception {
        main.findViewById(R.id.estimate_layout_shechi).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the started intent, so the form is opened from it by hand.
        Activity form = StandIn.open(started);
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);
        // The bytes are written under the form's cache dir so a file Uri can be handed back as the
        // gallery result.
        File photo = new File(form.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), png);
        form.findViewById(R.id.product_layput_img).performClick();
        Intent gallery = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Returning RESULT_OK with the file's Uri starts the upload, and the photo label then
        // reads 上传成功.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        StandIn.await("the upload", () -> "上传成功".equals(text(form, R.id.product_text_photo)));

        type(form, R.id.product_eText_name, "孙七", R.id.product_eText_phone, "13500000000",
                R.id.product_eText_productName, product, R.id.product_eText_price, "52000", R.id.product_eText_discription, "九成新");
        // The dialog shown before submitting is kept so the wait can tell when a new prompt has
        // appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.product_text_submit).performClick();
        StandIn.await("the prompt", () -> ShadowDialog.getLatestDialog() != before);
        JSONObject row = last(StandIn.server().state().getJSONArray("famousProducts"));
        assertEquals(product + " 52000 九成新", row.get("car") + " " + row.get("price") + " " + row.get("describe"));
        // The row's img is a URL the server serves, and reading it back must give exactly the
        // bytes picked.
        try (InputStream stored = new URL(row.getString("img")).openStream()) {
            assertArrayEquals(png, stored.readAllBytes());
        }
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        assertTrue(form.isFinishing());
        // The form's result code and intent are passed to the main activity by hand. The looper is
        // then idled so the tab change has run before the caller checks the fragment.
        shadowOf(main).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens AddressEditActivity from the given button, fills it and hands its result back to the list. */
    private static void save(Activity list, View button, String name, String address) {
        button.performClick();
        // The same request intent is used later to route the edit screen's result back to the
        // list.
        Intent request = shadowOf(list).getNextStartedActivity();
        Activity edit = StandIn.open(request);
        type(edit, R.id.address_edit_eText_name, name);
        if (address != null) {
            type(edit, R.id.address_edit_eText_phone, "13700000000", R.id.address_edit_eText_address, address);
        }
        edit.findViewById(R.id.address_edit_btn_save).performClick();
        // The edit screen's result code and data are passed to the list by hand as the answer to
        // that request.
        shadowOf(list).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** The two rows' 已使用 / 未使用 labels. */
    private static String status(ListView list) {
        // Idling lets the list redraw after a change before the labels are read, and at least two
        // rows must be laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return text(list.getChildAt(0), R.id.listview_item8_text_status) + " " + text(list.getChildAt(1), R.id.listview_item8_text_status);
    }

    /** Opens the first car of the car mall (goods 1, deposit 5000). */
    private static Activity firstCar(Activity main) {
        ListView cars = main.findViewById(R.id.famous_content_view);
        // Waits until the list has rows, clicks row 0 and returns the detail activity it started.
        StandIn.await("the car list", () -> cars.getCount() > 0);
        cars.performItemClick(cars.getChildAt(0), 0, 0);
        return StandIn.next(main);
    }

    /** 立即购买 → 确定 in the deposit dialog; waits for the pending order, then opens the order screen. */
    private static Activity fastBuy(Activity detail, JSONObject me) {
        // The buy button is pressed only after the goods' name has loaded.
        StandIn.await("the goods", () -> !text(detail, R.id.name_tv).isEmpty());
        detail.findViewById(R.id.carprice_bigpurchase).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog content is read through id 0, meaning the view itself, and it must open with
        // the 5000 deposit wording.
        assertTrue(text(dialog.findViewById(R.id.custom_dialog_content), 0).startsWith("订车需要支付5000元定金"));
        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        // The order screen is taken only after the server holds a cart row for this member, and it
        // is returned only once its deposit text has loaded.
        StandIn.await("the pending order", () -> StandIn.server().state().getJSONArray("carts").stream()
                .anyMatch(c -> ((JSONObject) c).getIntValue("uid") == me.getIntValue("id")));
        Activity order = StandIn.next(detail);
        StandIn.await("the order info", () -> !text(order, R.id.cash_deposit).isEmpty());
        return order;
    }

    private static Activity tab(Activity main, int tab) {
        // Idling after the click runs the tab change, so callers see the new fragment.
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void insert(String table, Object... keysAndValues) {
        JSONObject row = new JSONObject();
        // Arguments alternate key and value, so their count must be even. The row goes straight
        // into a server table that must already exist.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        StandIn.server().state().getJSONArray(table).add(row);
    }

    private static JSONObject last(JSONArray rows) {
        // Throws on an empty array, since the index would be −1.
        return rows.getJSONObject(rows.size() - 1);
    }

    private static void type(Activity activity, Object... idsAndTexts) {
        // Arguments alternate an Integer view id and a String text.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** The texts of the given views (id 0: the view itself), joined by spaces. */
    private static String text(Object root, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // With id 0 the root itself must be a TextView. Any other id is looked up under the
            // Activity or the View.
            View view = id == 0 ? (View) root
                    : root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
            out.append(out.length() > 0 ? " " : "").append(((TextView) view).getText());
        }
        return out.toString();
    }
}
