/*
 * Checks MainActivity's tab bar while HTTPS traffic goes through a proxy port where nothing
 * listens, so the first page's network calls fail. The test opens MainActivity from the launch
 * intent and waits for the failure toast. It then clicks tabs 2 to 4, checking the fragment and
 * the text colours after each click, and finally clicks tab 5 with nobody logged in. The proxy
 * properties are process-wide, so they are saved first and put back in a finally block whatever
 * the outcome.
 */
package com.caldadex.jscd_seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.caldadex.jscd_seller.R;
import com.caldadex.jscd_seller.StandIn;
import com.caldadex.jscd_seller.fragment.main.AuctionFragment;
import com.caldadex.jscd_seller.fragment.main.CarMallFragment;
import com.caldadex.jscd_seller.fragment.main.EstimateFragment;
import com.caldadex.jscd_seller.fragment.main.FamousBrandFragment;
import com.caldadex.jscd_seller.widget.TabItemView;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Runs after each test, pass or fail, and hands teardown to StandIn.
     */
    @After
    public void close() {
        StandIn.close();
    }


    @Test
    public void opensOnTheCarMallSwitchesTabsAndSendsLoggedOutTab5ToLogin() throws Exception {
        // No server: the proxy points at a loopback port where nothing listens.
        String host = System.getProperty("https.proxyHost");
        String port = System.getProperty("https.proxyPort");
        // Port 0 lets the OS pick a free port. The socket closes when the try ends, which leaves a
        // known port with no listener, so connections through the proxy are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            Context context = RuntimeEnvironment.getApplication();
            MainActivity main = (MainActivity) StandIn.open(
                    context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            assertTrue(page(main) instanceof CarMallFragment);
            StandIn.await("the network failure message",
                    () -> "网络中断，操作失败".equals(ShadowToast.getTextOfLatestToast()));

            int[] tabs = {R.id.main_tab_item2, R.id.main_tab_item3, R.id.main_tab_item4};
            Class<?>[] pages = {FamousBrandFragment.class, AuctionFragment.class, EstimateFragment.class};
            for (int i = 0; i < tabs.length; i++) {
                main.findViewById(tabs[i]).performClick();
                // Idling the main looper runs whatever the click posted, so the container holds
                // the new fragment before it is read.
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(pages[i].isInstance(page(main)));
                // After each click the clicked tab's text must be #D1171C and tab 1's text
                // #414141.
                assertEquals(Color.parseColor("#D1171C"), ((TabItemView) main.findViewById(tabs[i])).getCurrentTextColor());
                assertEquals(Color.parseColor("#414141"),
                        ((TabItemView) main.findViewById(R.id.main_tab_item1)).getCurrentTextColor());
            }

            main.findViewById(R.id.main_tab_item5).performClick();
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // The container still holds tab 4's fragment, the last one chosen in the loop, so tab
            // 5 only starts the login screen.
            assertTrue(page(main) instanceof EstimateFragment);
        } finally {
            restore("https.proxyHost", host);
            restore("https.proxyPort", port);
        }
    }

    private static Fragment page(MainActivity main) {
        // Reads whichever fragment currently sits in the main container.
        return main.getFragmentManager().findFragmentById(R.id.main_fragmentGroup);
    }

    private static void restore(String key, String value) {
        // System.setProperty throws on a null value, so a property that was unset before the test
        // is cleared instead.
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
