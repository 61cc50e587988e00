/*
 * Shared Robolectric base for the app's tests. Before each test it clears the remoteconfig.file
 * system property and starts AdsServer. It then offers helpers that launch activities, set the
 * connectivity state, wait on asynchronous work and read text back out of view trees. Most tests
 * begin with home(), which runs the splash screen until Pref holds a key and then opens the main
 * screen from the intent the splash started. Results that arrive from other threads are awaited
 * with waitFor, which polls while idling the main looper.
 */
package com.evlevel.ultrabrush.easy.photo.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlevel.ultrabrush.easy.photo.editor.utillData.Pref;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adsserver.AdsServer;

/**
 * Runs the app under Robolectric with the ads-server stand-in on localhost.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startAdsServer() throws Exception {
        // Cleared so a value set by an earlier test in the same JVM does not carry over, since
        // system properties outlive a single test.
        System.clearProperty("remoteconfig.file");
        AdsServer.start();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds (callbacks of Retrofit and of the stand-ins come from other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 200 times, 25 ms apart, so a wait is bounded at roughly five seconds plus
        // idle time. Each pass idles the main looper first, so posted callbacks run before the
        // next check.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One last idle and check after the loop, so a condition that came true during the final
        // sleep is still seen. A real timeout fails with an AssertionError instead of letting the
        // test go on.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    protected static void setOnline(Context context, boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs a connected Wi-Fi NetworkInfo as the active network. Offline sets it to
        // null, which is how ConnectivityManager reports no active network.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Starts the activity that an intent that the app started names, as Android would. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are ready on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the app from its launcher activity to the home screen, as the user sees it start. */
    protected MainActivity home() throws InterruptedException {
        AndroSplashActivity splash = Robolectric.buildActivity(AndroSplashActivity.class).setup().get();
        // Waits until the splash has stored a non-null key, then advances the looper clock one
        // second so timed work the splash posted runs before its started intent is read.
        waitFor(() -> Pref.getKey(context()) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // visible() attaches the window so the views get real sizes for later layout and drawing.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().visible().get();
    }

    /** Lays the list out on a large area, so that all its rows are bound. */
    protected static RecyclerView layOut(RecyclerView list) {
        // EXACTLY specs force a 1080 by 4000 pixel area, far taller than the configured screen, so
        // rows are not limited to those on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    protected static void clickRow(RecyclerView list, int position) {
        // The row must be bound after layOut; otherwise findViewHolderForAdapterPosition returns
        // null and this throws NullPointerException.
        layOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Returns non-empty texts in depth-first, child-index order, which is the order tests compare
     * lists against.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree, even children
        // that are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
