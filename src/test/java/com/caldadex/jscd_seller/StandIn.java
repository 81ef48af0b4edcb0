package com.caldadex.jscd_seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.caldadex.jscd_seller.presenter.system.LoginPresenter;
import com.caldadex.jscd_seller.utils.ShareUtils;
import com.caldadex.jscd_seller.view.system.LoginView;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * The tests' fixture: one stand-in server for the run, on an ephemeral loopback port, reached through the
 * JVM's proxy settings (http and https; the pom has the JVM trust the stand-in's certificate) so that the app's own URLs
 * arrive there unchanged.
 */
public final class StandIn {
    private static StandInServer server;
    private static final AtomicInteger MEMBERS = new AtomicInteger();
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private StandIn() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every call: each Robolectric sandbox (SDK, graphics mode) loads its own copy of this
        // class and so has its own server, while the JVM's settings are shared.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Runs the main looper until the condition holds; replies arrive on it from the client's threads. */
    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the manifest's launcher activity, as Android does, with the stand-in up. */
    public static Activity launch() {
        server();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return open(launcher);
    }

    /** Creates, starts, resumes and shows the activity that an intent names. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            OPEN.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the test's activities: what the app's endless threads post later then lays out no window. */
    public static void close() {
        for (ActivityController<?> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Opens the activity that the given one started last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing was started from " + from);
        }
        return open(intent);
    }

    /** A new member of the stand-in with password 123456; returns its phone. */
    public static String newMember() {
        String phone = "139" + String.format("%08d", MEMBERS.incrementAndGet());
        server().createUser(phone, "123456");
        return phone;
    }

    /** Logs in through the app's own LoginPresenter, as the login screen does. */
    public static void login(String phone, String password) {
        server();
        LoginView view = (LoginView) Proxy.newProxyInstance(LoginView.class.getClassLoader(),
                new Class<?>[]{LoginView.class}, (proxy, method, args) -> null);
        new LoginPresenter(view).login(phone, password);
        await("login", ShareUtils::isLogin);
    }

    /**
     * Drags a PullToRefreshLayout with real touch events: down from the top of the list (up = false) or
     * up from its end (up = true), scrolling the list there first.
     */
    public static void pull(View layout, ListView list, boolean up) {
        if (up && list.getCount() > 0) {
            list.setSelection(list.getCount() - 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        drag(layout, 100, up ? 600 : 100, 0, up ? -40 : 40);
    }

    /** Real touch events on the view: down at (x, y), ten moves by (dx, dy) and up; then the main looper runs. */
    public static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * dx, y + i * dy, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + 10 * dx, y + 10 * dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
