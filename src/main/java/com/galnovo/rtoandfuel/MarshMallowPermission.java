package com.galnovo.rtoandfuel;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission requests. The platform Manifest is named in full, because this package has
 * its own Manifest class.
 */
public class MarshMallowPermission {
    public static final int PHONE_STATE_PERMISSION_REQUEST_CODE = 1;

    private Activity activity;

    public MarshMallowPermission(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks for READ_PHONE_STATE only when it is not granted yet. The answer goes to the
     * activity's onRequestPermissionsResult.
     */
    public void requestPermissionForPhoneState() {
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_PHONE_STATE}, PHONE_STATE_PERMISSION_REQUEST_CODE);
        }
    }
}
