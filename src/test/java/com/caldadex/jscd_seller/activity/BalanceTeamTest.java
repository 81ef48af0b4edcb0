/*
 * Drives the account screens through real activities against the StandIn server. It checks what
 * the screens show against the server's JSON state, and what each action writes back into that
 * state. Each test logs a member in, opens a screen with fromAccount and waits on the main looper
 * for replies. It then compares list rows, toasts or server rows. The helpers read the server's
 * tables directly.
 */
package com.caldadex.jscd_seller.activity;

import static com.caldadex.jscd_seller.activity.PointsMallTest.fromAccount;
import static com.caldadex.jscd_seller.activity.PointsMallTest.row;
import static com.caldadex.jscd_seller.activity.PointsMallTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.StandIn;
import com.caldadex.jscd_seller.utils.ShareUtils;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: recharge, withdraw, the funds and commission logs, the team by degree, the VIP circle and the invite. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTeamTest {
    /**
     * Runs after every test, so activities opened by one test do not stay alive into the next.
     */
    @After
    public void close() {
        StandIn.close();
    }

    /**
     * A member the server holds from the start; the tests that log in with it read the server's
     * rows under uid 1.
     */
    private static final String SEEDED = "13800000000";

    @Test
    public void rechargeIsRecordedUnpaidAndAnEmptyAmountIsRefused() {
        String phone = StandIn.newMember();
        JSONObject me = StandIn.server().user(phone);
        StandIn.login(phone, "123456");
        Activity recharge = fromAccount(R.id.account_text_recharge);
        recharge.findViewById(R.id.recharge_btn_submit).performClick();
        // The empty amount is refused without waiting on the looper, so the toast can be checked
        // at once.
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) recharge.findViewById(R.id.recharge_eText_money)).setText("100");
        recharge.findViewById(R.id.recharge_btn_submit).performClick();
        StandIn.await("the recharge order", () -> "充值订单已创建，等待支付".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = last("recharges");
        assertEquals(me.getIntValue("id"), order.getIntValue("uid"));
        assertEquals(new BigDecimal("100.00"), order.getBigDecimal("amount"));
        assertEquals("未支付", order.getString("status"));
        // A recharge only records an unpaid order of 100.00; the balance of a new member stays
        // 0.00.
        assertEquals(new BigDecimal("0.00"), me.getBigDecimal("money"));
    }

    @Test
    public void withdrawMovesTheAmountToFrozenAndLogsItAndMoreThanTheBalanceGetsTheServersInfo() {
        String phone = StandIn.newMember();
        JSONObject me = StandIn.server().user(phone);
        // The JSONObject from user() is the server's own record, so setting money here funds the
        // member, as the balance shown on screen confirms.
        me.put("money", new BigDecimal("500.00"));
        StandIn.login(phone, "123456");
        Activity cash = fromAccount(R.id.account_text_withdrawals);
        StandIn.await("the balance", () -> "500.00".equals(text(cash, R.id.cash_text_amount)));
        int[] fields = {R.id.cash_eText_money, R.id.cash_eText_name, R.id.cash_eText_phone, R.id.cash_eText_bank,
                R.id.cash_eText_branch, R.id.cash_eText_city, R.id.cash_eText_bank_card};
        // 800 is more than the 500.00 balance, so the first submit must get the server's 余额不足
        // reply.
        String[] values = {"800", "张三", phone, "中国银行", "朝阳支行", "北京", "6217000000000000"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) cash.findViewById(fields[i])).setText(values[i]);
        }
        cash.findViewById(R.id.cash_btn_submit).performClick();
        StandIn.await("the server's info", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) cash.findViewById(R.id.cash_eText_money)).setText("200");
        cash.findViewById(R.id.cash_btn_submit).performClick();
        StandIn.await("the withdrawal", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful withdrawal closes the screen.
        assertTrue(cash.isFinishing());
        // Withdrawing 200 leaves 500.00 - 200 = 300.00 and moves 200.00 into frozen_capital,
        // logged as -200.00.
        assertEquals(new BigDecimal("300.00"), me.getBigDecimal("money"));
        assertEquals(new BigDecimal("200.00"), me.getBigDecimal("frozen_capital"));
        JSONObject entry = last("accountLog");
        assertEquals(me.getIntValue("id"), entry.getIntValue("uid"));
        assertEquals("-200.00", entry.getString("money"));
        assertEquals("提现", entry.getString("remark"));
        assertEquals("中国银行", last("withdrawals").getString("accountName"));
    }

    @Test
    public void fundsLogListsTheMembersEntriesNewestFirst() {
        StandIn.login(SEEDED, "123456");
        Activity log = fromAccount(R.id.account_layout_money);
        ListView list = log.findViewById(R.id.assent_refreshListView);
        // These are the rows of uid 1 in insertion order. The list shows them newest first, so the
        // last entry here is row 0.
        JSONArray entries = mine("accountLog", 1);
        StandIn.await("the funds log", () -> list.getCount() == entries.size());
        JSONObject newest = entries.getJSONObject(entries.size() - 1);
        View row = row(list, 0);
        assertEquals(newest.getString("money") + "元", text(row, R.id.listview_item6_money));
        assertEquals(newest.getString("remark"), text(row, R.id.listview_item6_remark));
        assertEquals(newest.getString("status"), text(row, R.id.listview_item6_status));
    }

    @Test
    public void commissionLogListsWhoEachCommissionCameFrom() {
        StandIn.login(SEEDED, "123456");
        Activity log = fromAccount(R.id.account_layout_commission);
        ListView list = log.findViewById(R.id.connection_list);
        JSONArray commissions = mine("commissions", 1);
        StandIn.await("the commissions", () -> list.getCount() == commissions.size());
        for (int i = 0; i < commissions.size(); i++) {
            // Row i matches commission size - 1 - i. With 3 commissions, row 0 is the third one
            // and row 2 the first.
            JSONObject c = commissions.getJSONObject(commissions.size() - 1 - i);
            View row = row(list, i);
            assertEquals(userById(c.getIntValue("from_uid")).getString("nickname"), text(row, R.id.listview_item3_text_name));
            // The expected text uses the double's string form, so an fxyj of 5 becomes 5.0元.
            assertEquals(c.getDouble("fxyj") + "元", text(row, R.id.listview_item3_text_money));
        }
    }

    @Test
    public void teamListsTheMembersOneTwoAndThreeInvitationStepsBelow() {
        String a = StandIn.newMember();
        // The tree: a invites b and c, b invites d, d invites e, and e invites one more. That last
        // member is four steps below a, so it must appear in none of the three lists.
        String b = invitedBy(a), c = invitedBy(a), d = invitedBy(b), e = invitedBy(d);
        invitedBy(e);
        StandIn.login(a, "123456");
        int[] rows = {R.id.account_layout_one, R.id.account_layout_two, R.id.account_layout_three};
        String[] titles = {"一度人脉", "二度人脉", "三度人脉"};
        // phones() returns a sorted set, and b comes before c because newMember's numbers
        // increase.
        String[][] expected = {{b, c}, {d}, {e}};
        for (int degree = 0; degree < 3; degree++) {
            Activity team = fromAccount(rows[degree]);
            assertEquals(titles[degree], text(team, R.id.toolbar_title_text));
            ListView list = team.findViewById(R.id.connection_list);
            StandIn.await(titles[degree], () -> list.getAdapter() != null && list.getCount() > 0);
            assertArrayEquals(expected[degree], phones(list).toArray());
            assertEquals(StandIn.server().user(expected[degree][0]).getString("nickname"),
                    text(row(list, 0), R.id.listview_item4_text_name));
        }
    }

    @Test
    public void vipCircleListsTheWholeDownlineOfAGroupOneMember() {
        StandIn.login(SEEDED, "123456");
        Activity main = StandIn.launch();
        main.findViewById(R.id.main_tab_item5).performClick();
        // The VIP row is reached from the main screen's fifth tab, and the test waits for it to
        // become visible before clicking it.
        StandIn.await("the VIP row", () -> main.findViewById(R.id.account_layout_vip).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.account_layout_vip).performClick();
        Activity circle = StandIn.next(main);
        ListView list = circle.findViewById(R.id.vip_listView);
        StandIn.await("the VIP circle", () -> list.getCount() > 0);
        // The expected set holds every user whose parent_id chain reaches id 1 at any depth; the
        // walk stops when userById finds no parent.
        Set<String> downline = new TreeSet<>();
        JSONArray users = StandIn.server().state().getJSONArray("users");
        for (int i = 0; i < users.size(); i++) {
            JSONObject u = users.getJSONObject(i);
            for (JSONObject up = userById(u.getIntValue("parent_id")); up != null; up = userById(up.getIntValue("parent_id"))) {
                if (up.getIntValue("id") == 1) {
                    downline.add(u.getString("mobile"));
                    break;
                }
            }
        }
        assertEquals(downline, phones(list));
    }

    @Test
    public void aLoadMoreThatFailsIsAskedForAgainOnTheNextPull() {
        String phone = StandIn.newMember();
        int uid = StandIn.server().user(phone).getIntValue("id");
        // Each table gets 21 rows: team members, funds entries and commissions, which are also the
        // circle's downline. That is one more than the 20 on page 1, so page 2 holds exactly one
        // row.
        for (int i = 1; i <= 21; i++) {
            invitedBy(phone);
            StandIn.server().state().getJSONArray("accountLog").add(new JSONObject().fluentPut("uid", uid)
                    .fluentPut("money", i + ".00").fluentPut("status", "已到账").fluentPut("remark", "充值").fluentPut("addtime", "2017-08-01"));
            StandIn.server().state().getJSONArray("commissions").add(new JSONObject().fluentPut("uid", uid)
                    .fluentPut("from_uid", 2).fluentPut("fxyj", i).fluentPut("addtime", "2017-08-01"));
        }
        StandIn.login(phone, "123456");
        // Each screen takes four entries: the account row that opens it, its pull layout, its
        // list, and the request path that failNext breaks once.
        Object[] screens = {R.id.account_layout_money, R.id.assent_refreshLayout, R.id.assent_refreshListView, "/app/userapi/account_log",
                R.id.account_layout_one, R.id.list_layout_connec, R.id.connection_list, "/app/userapi/getteam",
                R.id.account_layout_vip, R.id.vip_refresLayout, R.id.vip_listView, "/app/userapi/get_circle",
                R.id.account_layout_commission, R.id.list_layout_connec, R.id.connection_list, "/app/userapi/fxlog"};
        ListView list = null;
        for (int i = 0; i < screens.length; i += 4) {
            Activity screen = fromAccount((Integer) screens[i]);
            View layout = screen.findViewById((Integer) screens[i + 1]);
            // shown is a fixed copy for the lambdas, while list keeps the last screen's list for
            // the check after the loop.
            ListView shown = list = screen.findViewById((Integer) screens[i + 2]);
            StandIn.await("page 1", () -> shown.getCount() == 20);
            // The toasts are reset so the next await cannot match a failure toast left by an
            // earlier screen.
            ShadowToast.reset();
            StandIn.server().failNext((String) screens[i + 3]);
            StandIn.pull(layout, shown, true);
            StandIn.await("the failure", () -> "网络中断，操作失败".equals(ShadowToast.getTextOfLatestToast()));
            // After the failed load, a second pull up must request page 2 again and append its one
            // row.
            StandIn.pull(layout, shown, true);
            StandIn.await("page 2", () -> shown.getCount() == 21);
        }
        // The commission list selects the first appended row.
        assertEquals(20, list.getSelectedItemPosition());
    }

    @Test
    public void inviteShowsTheQrCodeAndHandsTheLinkToWeChatAndLoggedOutAsksForLogin() throws Exception {
        installWeChat();
        StandIn.login(SEEDED, "123456");
        Activity invite = fromAccount(R.id.account_layout_spread);
        JSONObject me = StandIn.server().user(SEEDED);
        StandIn.await("the nickname", () -> me.getString("nickname").equals(text(invite, R.id.extension_text_nickName)));
        View qr = invite.findViewById(R.id.extension_img_qrCode);
        StandIn.await("the QR image", () -> qr.getBackground() instanceof BitmapDrawable);

        // The link ends in the member's id, and the shared message must carry it unchanged.
        String link = "http://mall.example/App/Vip/reg/vip_id/" + me.getIntValue("id");
        String[] choices = {"微信", "朋友圈"};
        // Scene 0 goes to a chat and scene 1 to moments. For each, the test checks the item label,
        // the scene in the intent and the message the SDK stored in the extras.
        for (int scene = 0; scene < 2; scene++) {
            AlertDialog dialog = shareDialog(invite);
            assertEquals(choices[scene], shadowOf(dialog).getItems()[scene].toString());
            shadowOf(dialog).clickOnItem(scene);
            // The SDK hands the request to the installed WeChat package as a started activity,
            // which is read back from the application's shadow.
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            assertEquals(scene, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
            WXMediaMessage message = WXMediaMessage.Builder.fromBundle(sent.getExtras());
            assertEquals(link, ((WXWebpageObject) message.mediaObject).webpageUrl);
            assertEquals("极速名车", message.title);
            assertTrue(message.thumbData.length > 0);
        }

        // Once the login is cleared, a tap on 分享 must ask for login.
        ShareUtils.clearUserInfo();
        invite.findViewById(R.id.extension_btn_share).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** Taps 分享 until the thumbnail has loaded and the choice opens. */
    private static AlertDialog shareDialog(Activity invite) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // The click is repeated inside the condition, since a tap made before the thumbnail loads
        // opens nothing. A new latest dialog ends the wait.
        StandIn.await("the share choice", () -> {
            invite.findViewById(R.id.extension_btn_share).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * WeChat is an app these machines lack: this puts a package in its place that carries the signature WeChat's
     * SDK checks for (read from the SDK), so the SDK goes on to hand the request to it.
     */
    private static void installWeChat() throws Exception {
        // The signature is read from the SDK's own field by reflection, so the installed package
        // carries exactly what the SDK compares against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private static String invitedBy(String inviter) {
        String phone = StandIn.newMember();
        // parent_id links the new member to its inviter's id; the team and circle checks follow
        // these links.
        StandIn.server().user(phone).put("parent_id", StandIn.server().user(inviter).getIntValue("id"));
        return phone;
    }

    private static Set<String> phones(ListView list) {
        Set<String> out = new TreeSet<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are collected by their phone text into a sorted set, so the list's order does
            // not matter.
            out.add(text(row(list, i), R.id.listview_item4_text_phone));
        }
        return out;
    }

    private static JSONObject userById(int id) {
        JSONArray users = StandIn.server().state().getJSONArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (users.getJSONObject(i).getIntValue("id") == id) {
                return users.getJSONObject(i);
            }
        }
        // Returns null when no user has the id; the VIP test's parent walk stops there, and a
        // missing parent_id reads as 0 through getIntValue.
        return null;
    }

    /** The member's rows of a table, oldest first. */
    private static JSONArray mine(String table, int uid) {
        JSONArray rows = StandIn.server().state().getJSONArray(table), out = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.getJSONObject(i).getIntValue("uid") == uid) {
                out.add(rows.getJSONObject(i));
            }
        }
        return out;
    }

    private static JSONObject last(String table) {
        JSONArray rows = StandIn.server().state().getJSONArray(table);
        // The row added most recently, used to check what the app's last action wrote.
        return rows.getJSONObject(rows.size() - 1);
    }
}
