// Stand-in for Firebase Remote Config. fetch() reads the values from a settings file instead of Firebase's
// servers: the file named by the system property "remoteconfig.file", by default stubs/remote_config.properties.
// A file that can't be read fails the fetch, as an unreachable server would.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Properties fetched;
    private Properties active = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        final String file = System.getProperty("remoteconfig.file", "stubs/remote_config.properties");
        Thread reader = new Thread(() -> {
            Properties values = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
                synchronized (this) {
                    fetched = values;
                }
                source.setResult(null);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        reader.setDaemon(true);
        reader.start();
        return source.getTask();
    }

    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public synchronized String getString(String key) {
        return active.getProperty(key, "");
    }
}
