package com.galnovo.rtoandfuel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class rtoandfuel_Autils {

    /**
     * Opens the "moreapp" address stored from the ads settings. Nothing happens when no app can
     * open it (for example when no address is stored yet).
     */
    public static void moreapps(Context context) {
        String moreapp = new SharedPrefernceUtility(context).getmoreapp();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreapp)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
