/*
 * Robolectric tests of the account settings screen and the web page screen, driven through real
 * clicks and hand-fed activity results. The settings test logs a new member in and reaches
 * settings from the main screen through the settings helper. It then runs the head-image flow
 * twice, once with a picked file and once with a gallery pick followed by a crop bitmap, and
 * checks the password-change and logout paths. Finally it feeds the logout result back into the
 * main screen. The shown head image is judged by colour with centre, which renders the image
 * view's drawable and samples its middle pixel.
 */
package com.caldadex.jscd_seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.StandIn;
import com.caldadex.jscd_seller.fragment.main.CarMallFragment;
import com.caldadex.jscd_seller.utils.ShareUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Issue 5, account: settings (profile, head image, about, change password, log out) and the web page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingTest {
    /**
     * JUnit runs this after every test in the class, including one stopped early by a failed
     * assertion, so StandIn.close is always reached.
     */
    @After
    public void close() {
        StandIn.close();
    }


    @Test
    public void settingsShowTheProfileChangeTheHeadImageAndLogOut() throws Exception {
        // newMember returns the phone number that the profile row is later compared against; the
        // login uses it with the password 123456.
        String phone = StandIn.newMember();
        StandIn.login(phone, "123456");
        Activity main = StandIn.launch();
        // Settings is opened from the intent that the account tab's settings row started, so the
        // path from the main screen is exercised too.
        Activity settings = StandIn.open(settings(main));
        TextView shownPhone = settings.findViewById(R.id.setting_text_phone);
        // Awaited rather than asserted at once: the lambda reads shownPhone's text on every check
        // until it equals the member's phone.
        StandIn.await("the profile", () -> phone.equals(shownPhone.getText().toString()));

        settings.findViewById(R.id.setting_layout_about).performClick();
        // The about row must start a screen whose toolbar title is this fixed text;
        // StandIn.next(settings) is handed the screen started from settings.
        assertEquals("关于极速名车", ((TextView) StandIn.next(settings).findViewById(R.id.toolbar_title_text)).getText().toString());

        // A picture from a file is cropped into the file the crop screen is given (red), and shown.
        settings.findViewById(R.id.setting_layout_logo).performClick();
        // The picker's result here is a file URI in the cache directory; the started activity read
        // on the next line is the crop request this result leads to.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(settings.getCacheDir(), "photo.jpg"))));
        Intent fileCrop = shadowOf(settings).getNextStartedActivity();
        // The crop intent names its output file in MediaStore.EXTRA_OUTPUT, and the test writes
        // the cropped picture there itself, creating the parent directory first.
        File cropped = new File(((Uri) fileCrop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.getParentFile().mkdirs();
        // A solid red 480 by 480 JPEG, so the centre pixel still reads red above 200 after
        // compression and scaling.
        Bitmap red = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(cropped)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An empty result intent: the cropped picture exists only in the EXTRA_OUTPUT file, so the
        // screen has to read it from there.
        shadowOf(settings).receiveResult(fileCrop, Activity.RESULT_OK, new Intent());
        StandIn.await("the red head image",
                () -> Color.red(centre(((ImageView) settings.findViewById(R.id.setting_img_logo)).getDrawable())) > 200);

        // Head image: the gallery's pick, then the crop's bitmap, are uploaded and set; the new image is shown.
        settings.findViewById(R.id.setting_layout_logo).performClick();
        // The second logo click must start an ACTION_GET_CONTENT picker, and this time it returns
        // a content URI rather than a file URI.
        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap green = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        // This crop hands back its bitmap in the data extra instead of a file; green tells this
        // image apart from the earlier red one.
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", green));
        // Both must hold in one check: the server's stored headimgurl contains the upload path,
        // and the view shows green.
        StandIn.await("the new head image", () -> StandIn.server().user(phone).getString("headimgurl").contains("/upload/")
                && Color.green(centre(((ImageView) settings.findViewById(R.id.setting_img_logo)).getDrawable())) > 200);
        // A red channel below 60 confirms the red picture from the first flow is no longer the one
        // shown.
        assertTrue(Color.red(centre(((ImageView) settings.findViewById(R.id.setting_img_logo)).getDrawable())) < 60);

        // A changed password (SetPasswordActivity's RESULT_OK) logs out and opens the login screen.
        settings.findViewById(R.id.setting_layout_password).performClick();
        Intent password = shadowOf(settings).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), password.getComponent().getClassName());
        // A null data intent is enough, since the result code alone must log out; the next lines
        // assert without waiting, so this happens inside the call.
        shadowOf(settings).receiveResult(password, Activity.RESULT_OK, null);
        assertFalse(ShareUtils.isLogin());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Log out: the saved user is cleared and the main screen is back on tab 1.
        StandIn.login(phone, "123456");
        Intent setting = settings(main);
        Activity again = StandIn.open(setting);
        again.findViewById(R.id.setting_btn_logout).performClick();
        assertFalse(ShareUtils.isLogin());
        assertTrue(again.isFinishing());
        // Robolectric does not deliver a finished activity's result to its caller, so the logout's
        // code and intent are passed to main by hand, against the intent that opened settings.
        shadowOf(main).receiveResult(setting, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        // Tab 1 is checked through the fragment held in the main container, not through the tab
        // views.
        StandIn.await("tab 1", () -> main.getFragmentManager().findFragmentById(R.id.main_fragmentGroup) instanceof CarMallFragment);
    }

    @Test
    public void webPageShowsAUrlOrHtml() {
        // A base intent copied for each open; each copy adds its own extras, so the last open has
        // neither url nor html.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        Activity web = StandIn.open(new Intent(page).putExtra("title", "帮助").putExtra("url", "http://shop.example/help.html"));
        assertEquals("帮助", ((TextView) web.findViewById(R.id.toolbar_title_text)).getText().toString());
        // With a url extra the page must be loaded by URL, exactly as given.
        assertEquals("http://shop.example/help.html", webView(web).getLastLoadedUrl());
        web = StandIn.open(new Intent(page).putExtra("title", "说明").putExtra("html", "<p>说明</p>"));
        // With html instead, the markup must go through loadDataWithBaseURL; only its data is
        // compared, not the base URL.
        assertEquals("<p>说明</p>", webView(web).getLastLoadDataWithBaseURL().data);
        // With no url or html the screen's only checked effect is the toast below.
        StandIn.open(page);
        assertEquals("请求地址错误", ShadowToast.getTextOfLatestToast());
    }

    /** Tab 5, then its 设置 row: the intent it started. */
    private static Intent settings(Activity main) {
        // The settings row exists only once the account tab's view is built, hence the wait before
        // clicking it.
        main.findViewById(R.id.main_tab_item5).performClick();
        StandIn.await("the account tab", () -> main.findViewById(R.id.account_layout_set) != null);
        main.findViewById(R.id.account_layout_set).performClick();
        // Returns the started intent rather than an activity, so callers can open it with
        // StandIn.open and later pass the same intent to receiveResult.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Draws the drawable into a 64 by 64 bitmap and returns the ARGB pixel at 32,32 for Color.red
     * or Color.green; setBounds fixes the size whatever the drawable's own size.
     */
    private static int centre(Drawable d) {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 64, 64);
        d.draw(new Canvas(b));
        return b.getPixel(32, 32);
    }

    private static ShadowWebView webView(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView_webView));
    }
}
