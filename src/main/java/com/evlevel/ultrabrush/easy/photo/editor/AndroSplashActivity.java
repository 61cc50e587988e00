/*
 * Shows a full-screen splash screen and decides where the user goes next, based on network state
 * and values fetched from Firebase Remote Config. When the device is online, onCreate starts an
 * asynchronous fetch. Its completion handler stores the fetched key and server URL through Pref.
 * It then either shows a non-cancelable update dialog or continues through setLinks and a
 * one-second delayed launch of MainActivity. When offline, or when the fetch fails, fixed fallback
 * values are stored and MainActivity starts at once. The status text, loading animation and retry
 * button are shared state that every path toggles, and the retry button reruns the fetch once
 * connectivity returns.
 */
package com.evlevel.ultrabrush.easy.photo.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.Conf;
import com.evlevel.ultrabrush.easy.photo.editor.utillData.Pref;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class AndroSplashActivity extends Activity implements Runnable {
    private LottieAnimationView animation_view;
    private TextView wittxtSplashProgress;
    private Button btnRetry;
    private FirebaseRemoteConfig mandroFirebaseRemoteConfig;

    /**
     * Remote Config parameter names, read only after a successful fetch has been activated.
     */
    private static final String KEY = "KEY";
    private static final String SERVER_URL = "SERVER_URL";
    private static final String IS_UPDATE = "IS_UPDATE";

    private String latestVersion = "1";
    /**
     * Installed versionName read in onCreate; it must be set before the fetch completes, because
     * the completion handler compares it with the remote APP_VERSION.
     */
    private String appVersion;
    private static final String APP_VERSION = "APP_VERSION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        appVersion = pinfo.versionName;
        // Firebase is initialized here, before getRemoteServerData asks FirebaseRemoteConfig for
        // its instance.
        FirebaseApp.initializeApp(getApplicationContext());

        // The navigation bar is hidden only on KitKat and later; the listener below restores that
        // state when the system shows the bars again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            View decorView = getWindow().getDecorView();
            decorView
                    .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {

                            // When the reported visibility lacks the fullscreen bit, the
                            // navigation bar is hidden again, so the splash stays immersive after
                            // the user touches the screen.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView
                                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                            }
                        }
                    });

        }

        animation_view = findViewById(R.id.animation_view);
        wittxtSplashProgress = findViewById(R.id.wittxt_splash_progress);
        btnRetry = findViewById(R.id.btn_retry);


        // The fetch is asynchronous, so networkAvailable runs before any result and shows the
        // loading animation while waiting; the offline branch starts MainActivity without calling
        // finish, unlike MainStarter.
        if (Conf.isConnected(getApplicationContext())) {
            getRemoteServerData();
            networkAvailable();
        } else {
            Pref.setKey(getApplicationContext(), "YOUR_API_KEY");

            Pref.setWebService(getApplicationContext(), "https://api.example/service/");
            startActivity(new Intent(AndroSplashActivity.this, MainActivity.class));
        }

        btnRetry.setOnClickListener(new RetryClickListener());
    }

    /**
     * Shows the loading animation and hides retry, leaving the status text unchanged;
     * noNetworkConnection does the inverse and also sets the message.
     */
    private void networkAvailable() {
        animation_view.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
    }

    private void noNetworkConnection(String s) {
        animation_view.setVisibility(View.GONE);
        wittxtSplashProgress.setText(s);
        btnRetry.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Called from setLinks after the links are stored; it only refreshes the status UI, and
     * navigation is scheduled separately by navigateToMain.
     */
    private void getData() {
        if (Conf.isConnected(getApplicationContext())) {
            setMessageToTextview("connecting to server..");
            networkAvailable();
        } else {
            noNetworkConnection("No internet connection! Please connect your device with internet and retry.");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private void navigateToMain() {
        setMessageToTextview("Starting application..");
        // Delay in milliseconds, so MainActivity opens one second after the status text changes.
        long delay = 1 * 1000;
        new Handler().postDelayed(new MainStarter(), delay);
    }

    @Override
    public void run() {

    }

    /**
     * Configures Remote Config with developer mode off, fetches, and on completion routes to the
     * update dialog, to MainActivity, or to the fallback values.
     */
    private void getRemoteServerData() {
        setMessageToTextview("fetching data from remote server..");
        mandroFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false).build();
        mandroFirebaseRemoteConfig.setConfigSettings(firebaseRemoteConfigSettings);
        // No caching while in developer mode
        long cacheExpiration = 900;
        if (mandroFirebaseRemoteConfig.getInfo().getConfigSettings()
                .isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        mandroFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Activation makes the fetched values visible to getString; without it
                            // the reads below would return the previously active values.
                            mandroFirebaseRemoteConfig.activateFetched();
                            String key = mandroFirebaseRemoteConfig.getString(KEY);

                            String server_url = mandroFirebaseRemoteConfig.getString(SERVER_URL);
                            String is_Update = mandroFirebaseRemoteConfig.getString(IS_UPDATE);

                            String app_version = mandroFirebaseRemoteConfig.getString(APP_VERSION);
                            // Connectivity is checked again because the network may drop while the
                            // fetch is running; in that case the retry UI is shown instead of
                            // navigating.
                            if (Conf.isConnected(getApplicationContext())) {
                                networkAvailable();
                                if (app_version != null) {
                                    // This is a plain string comparison, not an ordering: with
                                    // installed "1.2", a remote value of "1.3" or "1.1" together
                                    // with IS_UPDATE "YES" opens the dialog, while a remote "1.2"
                                    // or IS_UPDATE "no" goes on to MainActivity.
                                    if (!appVersion.equalsIgnoreCase(app_version) && "yes".equalsIgnoreCase(is_Update)) {
                                        // The links are stored before the dialog opens, so a
                                        // MainActivity started from the dialog's No button already
                                        // sees them.
                                        Pref.setKey(getApplicationContext(), key);
                                        Pref.setWebService(getApplicationContext(), server_url);
                                        showUpdateDialogs();

                                    } else {

                                        setLinks(key, server_url);
                                        navigateToMain();
                                    }
                                }
                            } else {
                                noNetworkConnection("Connectivity issue with server please try again after some time");
                            }
                        } else {
                            // A failed fetch uses the same fallback key and URL as the offline
                            // path in onCreate.
                            Pref.setKey(getApplicationContext(), "YOUR_API_KEY");

                            Pref.setWebService(getApplicationContext(), "https://api.example/service/");
                            startActivity(new Intent(AndroSplashActivity.this, MainActivity.class));
                        }
                    }
                });
    }

    private void setLinks(String key, String server_url) {
        setMessageToTextview("setting up remote server data..");
        Pref.setKey(getApplicationContext(), key);
        Pref.setWebService(getApplicationContext(), server_url);
        getData();

    }

    /**
     * Posted through a Handler on the main thread by navigateToMain; it starts MainActivity and
     * finishes the splash, so pressing back does not return here.
     */
    class MainStarter implements Runnable {

        @Override
        public void run() {
            startActivity(new Intent(getApplicationContext(),
                    MainActivity.class));
            finish();
        }
    }

    /**
     * Repeats the onCreate decision: it refetches when online, and otherwise shows the
     * no-connection message with the retry button still visible.
     */
    class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View arg0) {
            if (Conf.isConnected(getApplicationContext())) {
                getRemoteServerData();
                networkAvailable();
            } else {
                noNetworkConnection("No internet connection! Please connect your device with internet and retry.");
            }
        }
    }

    /**
     * The dialog is non-cancelable, so back cannot dismiss it. Yes opens this package's store
     * listing and leaves the dialog open; No starts MainActivity without dismissing it.
     */
    private void showUpdateDialogs() {
        final Dialog dialog;
        dialog = new Dialog(AndroSplashActivity.this);
        dialog.setContentView(R.layout.layout_update_dialog);
        dialog.setCancelable(false);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        Button btnYes = dialog.findViewById(R.id.btnYes);
        LottieAnimationView animation_view = dialog.findViewById(R.id.animation_view);
        animation_view.setAnimation("update.json");
        animation_view.loop(true);
        animation_view.playAnimation();
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(AndroSplashActivity.this, MainActivity.class));
            }
        });
        // The window attributes are copied and reapplied after show with MATCH_PARENT width, so
        // the dialog window spans the screen width.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    private void setMessageToTextview(String msg) {
        wittxtSplashProgress.setText(msg);
    }
}
