package com.evlevel.ultrabrush.easy.photo.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.evlevel.ultrabrush.easy.photo.editor.utillData.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): plays the host's part, starting the manifest's launcher activity and each
 * activity that the app starts on its way home; prints each screen's visible texts and writes its PNG to
 * target/. Not one of the tests (surefire runs *Test classes only).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        Activity splash = Robolectric.buildActivity(AndroSplashActivity.class).setup().visible().get();
        show("splash", splash);
        waitFor(() -> Pref.getKey(context()) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        waitFor(() -> home.findViewById(R.id.whatnew).getVisibility() == View.VISIBLE);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        show("home", home);
    }

    private static void show(String name, Activity activity) throws Exception {
        View view = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts(view));
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
