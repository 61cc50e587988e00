/*
 * Checks the home screen and the screens reached from it: the tile grid and menu, the what's new
 * grid and ad detail screen, the rate-or-share prompt, the back dialog and exit screen, the
 * more-apps list, banner alternation and the reminder setting. Most tests start with home(), which
 * leaves a key in Pref, then build further activities. Lists filled asynchronously are awaited
 * through their adapter before rows are read. Counters kept in Pref carry across the activity
 * builds within a test, and the launch and banner checks depend on that.
 */
package com.evlevel.ultrabrush.easy.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.evlevel.ultrabrush.easy.photo.editor.fragmentData.AdFragment;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeTest extends AppTestBase {
    /**
     * Store page for the app's own package, opened by the rate answers.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=com.evlevel.ultrabrush.easy.photo.editor";

    private static String startedClass(Activity activity) {
        // Reads and consumes the next started intent, so successive calls see successive starts.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static View content(Activity activity) {
        // The first child of android.R.id.content is the root of the layout the activity set.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static RecyclerView grid(MainActivity home) throws InterruptedException {
        RecyclerView grid = home.findViewById(R.id.recycler_view_stickers);
        // The grid is filled asynchronously, so its adapter may still be null until the data has
        // arrived.
        waitFor(() -> grid.getAdapter() != null);
        return grid;
    }

    @Test
    public void tilesAndMenuOpenTheirScreens() throws Exception {
        MainActivity home = home();
        RecyclerView tiles = home.findViewById(R.id.recycler_view_apps);
        // The click checks below depend on these positions: 3 My Album, 4 Setting, 5 More Apps and
        // 6 New Trends. The last two both open MoreappsActivity.
        assertEquals(Arrays.asList("Edit Photo", "Camera", "Collage", "My Album", "Setting", "More Apps", "New Trends"), texts(layOut(tiles)));
        clickRow(tiles, 3);
        assertEquals(MyphotosActivity.class.getName(), startedClass(home));
        clickRow(tiles, 4);
        assertEquals(SettingPref.class.getName(), startedClass(home));
        clickRow(tiles, 5);
        assertEquals(MoreappsActivity.class.getName(), startedClass(home));
        clickRow(tiles, 6);
        assertEquals(MoreappsActivity.class.getName(), startedClass(home));
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The toolbar's Setting item opens the same SettingPref screen as tile 4.
        toolbar.getMenu().performIdentifierAction(R.id.Setting, 0);
        assertEquals(SettingPref.class.getName(), startedClass(home));
    }

    @Test
    public void whatsNewShowsServerAppsByOrderUpToTheLimitAndOpensTheTappedOne() throws Exception {
        MainActivity home = home();
        RecyclerView grid = grid(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.whatnew).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.textwtview).getVisibility());
        // The grid holds 15 items, and the first three titles and the fifteenth pin their order.
        assertEquals(15, grid.getAdapter().getItemCount());
        List<String> titles = texts(grid);
        assertEquals(Arrays.asList("Word Hunt", "Chess Coach", "Block Puzzle"), titles.subList(0, 3));
        assertEquals("Unit Converter", titles.get(14));

        // Tapping row 1 opens InterstitialAdActivity at once, passing the ad id 104 and its title
        // as the AdID and AdTitle extras.
        clickRow(grid, 1);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(InterstitialAdActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(104, detail.getIntExtra("AdID", 0));
        assertEquals("Chess Coach", detail.getStringExtra("AdTitle"));

        // Row 0 starts nothing at the tap. Its detail intent appears only after the looper
        // advances 100 ms, so that start is posted with a delay.
        clickRow(grid, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Word Hunt", shadowOf(home).getNextStartedActivity().getStringExtra("AdTitle"));
    }

    @Test
    public void adDetailShowsTheAdAndInstallOpensItsLink() throws Exception {
        MainActivity home = home();
        clickRow(grid(home), 1);
        // Builds the detail screen from the recorded intent, so it gets the same extras the home
        // screen sent.
        InterstitialAdActivity detail = start(InterstitialAdActivity.class, shadowOf(home).getNextStartedActivity());
        List<String> texts = texts(detail.getWindow().getDecorView());
        // containsAll ignores any other text on the screen. The rating appears both as text and on
        // the RatingBar.
        assertTrue(texts.containsAll(Arrays.asList("Chess Coach", "Chess Coach: a free app for your phone.", "(4.8)", "100K+")));
        assertEquals(4.8f, ((RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        // Install opens the ad's own store page with ACTION_VIEW.
        detail.findViewById(R.id.btnInstall).performClick();
        Intent install = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.chesscoach", install.getDataString());
    }

    @Test
    public void everyFourthLaunchAsksToRateOrShare() throws Exception {
        home();
        // home() is launch 1. Each pass checks that no dialog has shown and that the counter
        // equals the launch number, then makes the next launch.
        for (int launch = 1; launch <= 3; launch++) {
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(launch, Pref.getShareRateCount(context()));
            Robolectric.buildActivity(MainActivity.class).setup();
        }
        Set<String> answers = new HashSet<>();
        // Each pass forces the counter to 3, so the next launch is the fourth, which must show the
        // dialog and reset the counter to 0. Yes answers either with a share intent or with the
        // store page. The loop repeats until both kinds are seen, at most 40 times, so it cannot
        // spin forever.
        for (int launch = 0; launch < 40 && answers.size() < 2; launch++) {
            Pref.setShareRateCount(context(), 3);
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(0, Pref.getShareRateCount(context()));
            dialog.findViewById(R.id.btnYes).performClick();
            Intent answer = shadowOf(home).getNextStartedActivity();
            if (Intent.ACTION_SEND.equals(answer.getAction())) {
                // A share must mention the app name; a view must open STORE.
                assertTrue(answer.getStringExtra(Intent.EXTRA_TEXT).contains(home.getString(R.string.app_name)));
            } else {
                assertEquals(STORE, answer.getDataString());
            }
            answers.add(answer.getAction());
            dialog.findViewById(R.id.btnNo).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(new HashSet<>(Arrays.asList(Intent.ACTION_VIEW, Intent.ACTION_SEND)), answers);
    }

    @Test
    public void backAsksToRateThenExitOpensTheExitScreen() throws Exception {
        MainActivity home = home();
        // Back shows a dialog asking whether the user likes the app. Its positive button opens the
        // store page and leaves home running.
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Like this app?"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(home.isFinishing());

        // The negative button finishes home and opens the exit screen, BackActivity.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertEquals(BackActivity.class.getName(), startedClass(home));
    }

    @Test
    public void exitScreenListsEachAdTypeInOrderWithItsAds() throws Exception {
        home();
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().visible().get();
        List<AdFragment> pages = new ArrayList<>();
        // The list is rebuilt on each poll, since fragments may be added between polls; the wait
        // ends once three AdFragments exist.
        waitFor(() -> {
            pages.clear();
            for (Fragment fragment : back.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof AdFragment) {
                    pages.add((AdFragment) fragment);
                }
            }
            return pages.size() == 3;
        });
        List<String> tabs = new ArrayList<>();
        TabLayout tabLayout = back.findViewById(R.id.tabs);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabs.add(tabLayout.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("Photo", "Games", "Tools"), tabs);
        RecyclerView ads = (RecyclerView) pages.get(0).getView();
        waitFor(() -> ads.getAdapter() != null);
        // Row 0 of the first page is the first Photo ad, and tapping it opens that ad's store page
        // with ACTION_VIEW.
        clickRow(ads, 0);
        assertEquals(Arrays.asList("Collage Maker", "Blur Background", "Sticker Studio", "Photo Frames", "Beauty Cam", "Photo Grid"), texts(ads));
        Intent open = shadowOf(back).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.collagemaker", open.getDataString());

        // Back alone does not finish the exit screen. No finishes it and starts MainActivity,
        // while Yes on a fresh exit screen finishes without starting anything.
        back.onBackPressed();
        assertFalse(back.isFinishing());
        back.findViewById(R.id.btnNo).performClick();
        assertTrue(back.isFinishing());
        assertEquals(MainActivity.class.getName(), startedClass(back));
        BackActivity again = Robolectric.buildActivity(BackActivity.class).setup().get();
        again.findViewById(R.id.btnYes).performClick();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void exitScreenShowsTheToastWhenTheServerRefusesOrFails() throws Exception {
        home();
        String key = Pref.getKey(context());
        String server = Pref.getWebService(context());
        // Two failing cases: a wrong key with the real server, and the real key with an extra
        // missing/ segment on the server address. Each must show the error toast and leave no
        // tabs.
        String[][] keysAndServers = {{"not-the-key", server}, {key, server + "missing/"}};
        for (String[] keyAndServer : keysAndServers) {
            Pref.setKey(context(), keyAndServer[0]);
            Pref.setWebService(context(), keyAndServer[1]);
            // Resets toasts so the wait sees only this pass's toast.
            ShadowToast.reset();
            BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Something wrong please try again later", ShadowToast.getTextOfLatestToast());
            assertEquals(0, ((TabLayout) back.findViewById(R.id.tabs)).getTabCount());
        }
    }

    @Test
    public void moreAppsListsTheServerAppsAndOpensTheTappedOne() throws Exception {
        home();
        MoreappsActivity more = Robolectric.buildActivity(MoreappsActivity.class).setup().get();
        RecyclerView list = (RecyclerView) content(more);
        waitFor(() -> list.getAdapter() != null);
        // Lists 18 apps, unlike the home grid's 15; tapping row 2 opens that app's store page.
        assertEquals(18, list.getAdapter().getItemCount());
        clickRow(list, 2);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.blockpuzzle", shadowOf(more).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerAlternatesPerLaunchAndNativeAdGivesWayToTheLocalContainer() throws Exception {
        MainActivity home = home();
        // The banner type flips 1, 2, 1 over three launches. With type 1, adView1 and
        // localAdContainer are shown and fbadgrp is gone. With type 2, adview2 is gone and adView1
        // is shown.
        assertEquals(1, Pref.getMainBannerAdtype(context()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView1).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fbadgrp).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.localAdContainer).getVisibility());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, Pref.getMainBannerAdtype(context()));
        assertEquals(View.GONE, second.findViewById(R.id.adview2).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.adView1).getVisibility());

        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, Pref.getMainBannerAdtype(context()));
    }

    @Test
    public void reminderSettingIsKept() throws Exception {
        home();
        SettingPref setting = Robolectric.buildActivity(SettingPref.class).setup().get();
        SwitchCompat reminder = (SwitchCompat) content(setting);
        // The reminder starts off. A click stores true in Pref, and a newly built SettingPref
        // reads it back as checked.
        assertFalse(reminder.isChecked());
        reminder.performClick();
        assertTrue(Pref.getisReminder(context()));
        SettingPref reopened = Robolectric.buildActivity(SettingPref.class).setup().get();
        assertTrue(((SwitchCompat) content(reopened)).isChecked());
    }
}
