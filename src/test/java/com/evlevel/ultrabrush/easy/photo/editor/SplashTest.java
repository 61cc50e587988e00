package com.evlevel.ultrabrush.easy.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evlevel.ultrabrush.easy.photo.editor.utillData.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SplashTest extends AppTestBase {

    @Test
    public void startFetchesRemoteConfigAndOpensHome() throws Exception {
        AndroSplashActivity splash = Robolectric.buildActivity(AndroSplashActivity.class).setup().get();
        waitFor(() -> "local-ads-key".equals(Pref.getKey(context())));
        assertEquals("http://localhost:8642/", Pref.getWebService(context()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity home = start(MainActivity.class, next);
        assertTrue(texts(home.getWindow().getDecorView()).contains("Edit Photo"));
    }
}
