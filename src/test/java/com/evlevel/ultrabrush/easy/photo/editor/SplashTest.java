/*
 * Runs the splash screen under Robolectric through each outcome of its settings fetch: a normal
 * start, an update prompt, a failed read, no network, and a connection lost mid-fetch. The tests
 * name the settings file through the remoteconfig.file system property. They wait until the splash
 * stores the key in Pref, then advance the main looper so the delayed start of MainActivity runs.
 * Each outcome is checked by the stored key and server address, the next started activity, and any
 * dialog or message shown.
 */
package com.evlevel.ultrabrush.easy.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evlevel.ultrabrush.easy.photo.editor.utillData.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.time.Duration;

public class SplashTest extends AppTestBase {

    /**
     * Writes a settings file with a fixed key and server address but the given update flag and
     * version; its path is what the remoteconfig.file property takes.
     */
    private static String remoteConfig(String appVersion, String isUpdate) throws Exception {
        File file = File.createTempFile("remote_config", ".properties");
        Files.write(file.toPath(), ("KEY=local-ads-key\nSERVER_URL=http://localhost:8642/\nIS_UPDATE=" + isUpdate
                + "\nAPP_VERSION=" + appVersion + "\n").getBytes());
        return file.getPath();
    }

    private static void assertStartedHome(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void startFetchesRemoteConfigAndOpensHome() throws Exception {
        AndroSplashActivity splash = Robolectric.buildActivity(AndroSplashActivity.class).setup().get();
        waitFor(() -> "local-ads-key".equals(Pref.getKey(context())));
        assertEquals("http://localhost:8642/", Pref.getWebService(context()));
        // Nothing has started yet even though the key is stored, so the move to MainActivity is
        // posted with a delay; idling the main looper for one second lets it run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertStartedHome(next);
        assertTrue(splash.isFinishing());
        MainActivity home = start(MainActivity.class, next);
        assertTrue(texts(home.getWindow().getDecorView()).contains("Edit Photo"));
    }

    @Test
    public void anotherVersionMarkedForUpdateShowsTheUpdateDialog() throws Exception {
        // Version 2.0 with flag YES brings up the update dialog, while the next test keeps 2.0,
        // sets the flag to no, and gets no dialog.
        System.setProperty("remoteconfig.file", remoteConfig("2.0", "YES"));
        AndroSplashActivity splash = Robolectric.buildActivity(AndroSplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The key is already stored while the dialog waits, so the settings are kept before the
        // user answers.
        assertEquals("local-ads-key", Pref.getKey(context()));

        dialog.findViewById(R.id.btnYes).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + splash.getPackageName(), store.getDataString());

        // getNextStartedActivity removes the store intent from the queue, so after No is clicked
        // on the same dialog, only the intent for MainActivity is left to read.
        dialog.findViewById(R.id.btnNo).performClick();
        assertStartedHome(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void sameVersionOrNoUpdateFlagGoesHomeWithoutDialog() throws Exception {
        System.setProperty("remoteconfig.file", remoteConfig("2.0", "no"));
        AndroSplashActivity splash = Robolectric.buildActivity(AndroSplashActivity.class).setup().get();
        waitFor(() -> "local-ads-key".equals(Pref.getKey(context())));
        // One second is enough for the delayed start in the first test, so a dialog would be
        // showing by now if one had been chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());
        assertStartedHome(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedFetchStoresDefaultsAndOpensHome() throws Exception {
        // A path to no file makes the read fail, so the splash falls back to the placeholder key
        // and server address checked below.
        System.setProperty("remoteconfig.file", new File("no-such-settings.properties").getPath());
        AndroSplashActivity splash = Robolectric.buildActivity(AndroSplashActivity.class).setup().get();
        waitFor(() -> Pref.getKey(context()) != null);
        assertEquals("YOUR_API_KEY", Pref.getKey(context()));
        assertEquals("https://api.example/service/", Pref.getWebService(context()));
        assertStartedHome(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineStoresDefaultsAndOpensHomeAtOnce() {
        setOnline(context(), false);
        // There is no waiting or looper idling here because, when offline, the defaults are stored
        // and MainActivity is started before setup returns.
        AndroSplashActivity splash = Robolectric.buildActivity(AndroSplashActivity.class).setup().get();
        assertEquals("YOUR_API_KEY", Pref.getKey(context()));
        assertEquals("https://api.example/service/", Pref.getWebService(context()));
        assertStartedHome(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void connectionGoneAtFetchEndShowsRetryWhichFetchesAgain() throws Exception {
        // the fetch reads a pipe, so it ends only when the test writes the settings, after going offline
        File pipe = new File(Files.createTempDirectory("remote").toFile(), "config");
        // Needs the Unix mkfifo command, which exits with 0 once the named pipe exists.
        assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
        System.setProperty("remoteconfig.file", pipe.getPath());
        AndroSplashActivity splash = Robolectric.buildActivity(AndroSplashActivity.class).setup().get();
        // Going offline while the fetch is blocked means the connection check at its end fails,
        // even though the settings do arrive.
        setOnline(context(), false);
        try (FileWriter writer = new FileWriter(pipe)) {
            writer.write("KEY=local-ads-key\nSERVER_URL=http://localhost:8642/\nIS_UPDATE=no\nAPP_VERSION=1.0\n");
        }
        View retry = splash.findViewById(R.id.btn_retry);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("Connectivity issue with server please try again after some time",
                ((TextView) splash.findViewById(R.id.wittxt_splash_progress)).getText().toString());
        // The settings read from the pipe are not stored when the connection is gone.
        assertNull(Pref.getKey(context()));

        retry.performClick();
        assertEquals("No internet connection! Please connect your device with internet and retry.",
                ((TextView) splash.findViewById(R.id.wittxt_splash_progress)).getText().toString());

        setOnline(context(), true);
        // Clearing the property lets the next fetch read its default source, which again yields
        // local-ads-key.
        System.clearProperty("remoteconfig.file");
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        waitFor(() -> "local-ads-key".equals(Pref.getKey(context())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertStartedHome(shadowOf(splash).getNextStartedActivity());
    }
}
