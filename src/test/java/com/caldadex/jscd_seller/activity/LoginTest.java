/*
 * Exercises the sign-in screens against the StandInServer reached through StandIn. The tests cover
 * password login with a wrong and then a right password, SMS login and registration, a password
 * reset, and the token refresh run from AppApplication.onCreate. For SMS login, registration and
 * the reset, the captcha and SMS code are read back from the server and typed into the forms.
 * Logged-in state is read through ShareUtils, and each test waits with StandIn.await for server
 * replies before it asserts. The helpers type, text and toast set fields, read views and wait for
 * an expected toast.
 */
package com.caldadex.jscd_seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.StandIn;
import com.caldadex.jscd_seller.application.AppApplication;
import com.caldadex.jscd_seller.model.entity.system.AppAuth;
import com.caldadex.jscd_seller.model.entity.system.UserInfo;
import com.caldadex.jscd_seller.utils.ShareUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Issue 5, sign-in: password login, SMS login, register, forgot password and the token refresh at start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit runs this after each test method, whatever its outcome.
     */
    @After
    public void close() {
        StandIn.close();
    }

    /**
     * JUnit builds a new instance for each test, so this field is taken from StandIn again for
     * each one. It supplies the captcha, SMS codes and stored users that the tests check or type
     * into the screens.
     */
    private final StandInServer server = StandIn.server();

    @Test
    public void passwordLoginClosesTheScreenAndTab5ShowsTheAccount() {
        Activity main = StandIn.launch();
        // Tab 5 while logged out starts the login screen, which StandIn.next returns.
        main.findViewById(R.id.main_tab_item5).performClick();
        Activity login = StandIn.next(main);
        type(login, R.id.loginpassword_eText_phone, "13800000000");
        type(login, R.id.loginpassword_eText_password, "wrong");
        login.findViewById(R.id.loginpassword_btn_login).performClick();
        toast("密码错误");
        type(login, R.id.loginpassword_eText_password, "123456");
        login.findViewById(R.id.loginpassword_btn_login).performClick();
        StandIn.await("login", () -> login.isFinishing() && ShareUtils.isLogin());
        assertEquals("13800000000", ShareUtils.getUser().getMobile());

        // Tab 5 now opens the account tab, filled from getUserInfo (seeded member: group 1, three levels).
        main.findViewById(R.id.main_tab_item5).performClick();
        // The account views may not exist yet when the tab is clicked, so the wait checks for a
        // null view before reading the phone text.
        StandIn.await("the account tab", () -> main.findViewById(R.id.account_text_phone) != null
                && "13800000000".equals(text(main, R.id.account_text_phone)));
        assertEquals("50000.00", text(main, R.id.account_text_amount));
        assertEquals("0.00", text(main, R.id.account_text_freezingAmount));
        assertEquals("超级VIP", text(main, R.id.account_text_groupName));
        assertEquals(View.VISIBLE, main.findViewById(R.id.account_layout_vip).getVisibility());
        assertEquals("247.70元 今日加0.00", text(main, R.id.account_text_yjtc));
        assertEquals("2人 今天加0", text(main, R.id.account_text_one));
        assertEquals("2人 今天加0", text(main, R.id.account_text_two));
        assertEquals("1人 今天加0", text(main, R.id.account_text_three));
        assertEquals("6人 今天加0", text(main, R.id.account_text_vip));

        // Each row opens its screen; the three degrees share one with type 1..3.
        Object[] rows = {R.id.account_text_recharge, RechargeActivity.class, R.id.account_text_withdrawals, WithdrawCashActivity.class,
                R.id.account_layout_shop, IntegralMallActivity.class, R.id.account_layout_ryg, PurchaseActivity.class,
                R.id.account_layout_set, SettingActivity.class, R.id.account_layout_order, OrderActivity.class,
                R.id.account_layout_money, AssentRecordActivity.class, R.id.account_layout_mark, IntegralRecordActivity.class,
                R.id.account_layout_message, MessageActivity.class, R.id.account_layout_spread, ExtensionActivity.class,
                R.id.account_layout_commission, CommissionDetailsActivity.class, R.id.account_layout_vip, VipConnectionActivity.class,
                R.id.account_layout_one, ConnectionActivity.class, R.id.account_layout_two, ConnectionActivity.class,
                R.id.account_layout_three, ConnectionActivity.class};
        // Entries are read in pairs: rows[i] is the view id and rows[i + 1] the expected activity.
        // From i = 24 on, each started intent must carry the extra type i/2 - 11, which gives 1, 2
        // and 3 for i = 24, 26 and 28.
        for (int i = 0; i < rows.length; i += 2) {
            main.findViewById((Integer) rows[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) rows[i + 1]).getName(), started.getComponent().getClassName());
            if (i >= 24) {
                assertEquals(i / 2 - 11, started.getIntExtra("type", 0));
            }
        }
    }

    @Test
    public void smsLoginWithCaptchaAndSmsCode() {
        String phone = StandIn.newMember();
        // The captcha held before the screen opens is kept, so the wait below can tell a newly
        // issued captcha from the old one.
        String before = server.captcha();
        Activity login = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        TextView typeInfo = login.findViewById(R.id.login_text_loginTypeInfo);
        // Switching to SMS login requests a captcha and turns this text into the account-login
        // option.
        typeInfo.performClick();
        StandIn.await("the captcha", () -> server.captcha() != null && !server.captcha().equals(before));
        assertEquals("帐号登录", typeInfo.getText().toString());

        type(login, R.id.loginmessage_eText_phone, phone);
        // The captcha is read straight from the server, so it is typed only after the await has
        // seen a fresh one.
        type(login, R.id.loginmessage_eText_verifyCode, server.captcha());
        login.findViewById(R.id.loginmessage_text_getPhoneCode).performClick();
        toast("验证码已发送");
        TextView countdown = login.findViewById(R.id.loginmessage_text_getPhoneCode);
        // The code button's text turns into a countdown once the request is accepted.
        StandIn.await("the countdown", () -> countdown.getText().toString().startsWith("重新获取("));

        type(login, R.id.loginmessage_eText_phoneCode, server.smsCode(phone));
        login.findViewById(R.id.loginmessage_btn_login).performClick();
        StandIn.await("login", () -> login.isFinishing() && ShareUtils.isLogin());
        assertEquals(phone, ShareUtils.getUser().getMobile());
    }

    @Test
    public void registerWithCaptchaAndSmsCodeLogsTheNewMemberIn() {
        String phone = "13712345678";
        String before = server.captcha();
        Activity login = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.loginpassword_text_register).performClick();
        StandIn.await("the captcha", () -> server.captcha() != null && !server.captcha().equals(before));
        // Tapping the captcha image must issue a different captcha; the form is then filled with
        // the new one.
        String first = server.captcha();
        login.findViewById(R.id.register_img_codes).performClick();
        StandIn.await("a new captcha", () -> !server.captcha().equals(first));

        type(login, R.id.register_eText_phone, phone);
        type(login, R.id.register_eText_password, "abc123");
        type(login, R.id.register_eText_code, server.captcha());
        login.findViewById(R.id.register_text_getMessageCode).performClick();
        toast("验证码已发送");
        TextView countdown = login.findViewById(R.id.register_text_getMessageCode);
        StandIn.await("the countdown", () -> countdown.getText().toString().startsWith("重新获取("));

        // A code with an extra leading x must be refused first; then the real code registers and
        // logs the member in, and the server keeps the password exactly as typed.
        type(login, R.id.register_eText_messageCode, "x" + server.smsCode(phone));
        login.findViewById(R.id.register_btn_register).performClick();
        toast("验证码错误");
        type(login, R.id.register_eText_messageCode, server.smsCode(phone));
        login.findViewById(R.id.register_btn_register).performClick();
        StandIn.await("register", () -> login.isFinishing() && ShareUtils.isLogin());
        assertEquals(phone, ShareUtils.getUser().getMobile());
        assertEquals("abc123", server.user(phone).getString("pwd"));
    }

    @Test
    public void forgotPasswordResetsItBySmsCode() {
        String phone = StandIn.newMember();
        String before = server.captcha();
        Activity login = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.loginpassword_text_forgotPassword).performClick();
        // The forgot-password link starts SetPasswordActivity, which StandIn.next returns.
        Activity reset = StandIn.next(login);
        assertTrue(reset instanceof SetPasswordActivity);
        StandIn.await("the captcha", () -> server.captcha() != null && !server.captcha().equals(before));
        type(reset, R.id.password_eText_phone, phone);
        type(reset, R.id.password_eText_verifyCode, server.captcha());
        reset.findViewById(R.id.password_text_getMessageCode).performClick();
        toast("发送成功");
        type(reset, R.id.password_eText_newPassword, "654321");
        type(reset, R.id.password_eText_messageCode, server.smsCode(phone));
        reset.findViewById(R.id.password_btn_save).performClick();
        toast("修改成功");
        assertTrue(reset.isFinishing());

        // Back on the login screen, the old password 123456 must now fail and the new one, 654321,
        // must succeed.
        type(login, R.id.loginpassword_eText_phone, phone);
        type(login, R.id.loginpassword_eText_password, "123456");
        login.findViewById(R.id.loginpassword_btn_login).performClick();
        toast("密码错误");
        type(login, R.id.loginpassword_eText_password, "654321");
        login.findViewById(R.id.loginpassword_btn_login).performClick();
        StandIn.await("login", () -> login.isFinishing() && ShareUtils.isLogin());
    }

    @Test
    public void startRefreshesAValidTokenAndClearsARefusedOne() {
        String phone = StandIn.newMember();
        StandIn.login(phone, "123456");
        AppAuth old = ShareUtils.getAppAuth();
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // Calling onCreate again runs the start-up token refresh for the stored login. The wait
        // holds until the access token differs from the one saved before.
        app.onCreate();
        StandIn.await("the refresh", () -> ShareUtils.isLogin() && !old.getAccess_token().equals(ShareUtils.getToken()));
        // The refresh token must be replaced too, and the update time must not go backwards.
        assertNotEquals(old.getRefresh_token(), ShareUtils.getAppAuth().getRefresh_token());
        assertTrue(ShareUtils.getAppAuth().getToken_last_update_time() >= old.getToken_last_update_time());
        assertEquals(phone, ShareUtils.getUser().getMobile());

        // The old refresh token was used up: the server refuses it and the start clears the login.
        UserInfo info = ShareUtils.getUserInfo();
        // Saving the old auth back into the user info makes the next start send the refresh token
        // that was already used.
        info.setApp_auth(old);
        ShareUtils.saveUserInfo(info);
        app.onCreate();
        StandIn.await("the refused refresh", () -> !ShareUtils.isLogin());
    }

    /**
     * Idles the main looper after setting the text, so listeners and posted work run before the
     * next click.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits instead of asserting at once, because some toasts appear only after a server reply.
     */
    private static void toast(String expected) {
        StandIn.await("the toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }
}
