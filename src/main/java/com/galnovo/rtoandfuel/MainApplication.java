/*
 * Sets up app-wide services when the process starts: it loads the native library, keeps the
 * application context in a static field and starts OneSignal push notifications.
 */
package com.galnovo.rtoandfuel;

import android.app.Application;
import android.content.Context;

import com.onesignal.OneSignal;
import com.galnovo.rtoandfuel.database.AppDatabase;
import com.galnovo.rtoandfuel.rtoandfuel_model.ModelCity;

import java.util.ArrayList;
import java.util.List;

public class MainApplication extends Application {
    private static Context context;
    public List<ModelCity> listCity;


    static {
        System.loadLibrary("native-lib");
    }

    public AppDatabase getAppDatabase() {
        return AppDatabase.getDatabaseDL(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        listCity = new ArrayList<>();
        // getContext returns null until this line has run.
        context=getApplicationContext();
        // Notifications that arrive while the app is in front are shown as system notifications,
        // and the device is unsubscribed when notifications are disabled.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    public static Context getContext() {
        return context;
    }
    private static boolean isVisible;
    private static boolean isTablet;

    public static boolean isVisible() {
        return isVisible;
    }
}
