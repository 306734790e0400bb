/*
 * Persists ad and app settings as strings in a private SharedPreferences file named after the
 * app's package, with one setter and getter pair per key. Every setter writes with apply(), which
 * updates the in-memory values at once and saves to disk in the background, so a getter called
 * right after its setter already sees the new value. Getters return an empty string for a key that
 * was never written, except getApp_id, which returns "0". The static getString helper works apart
 * from the preferences, through a shared Context.
 */
package com.galnovo.rtoandfuel;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefernceUtility {
    /**
     * Preferences file opened by the constructor; every accessor reads and writes it, so two
     * instances built from the same package share the same data.
     */
    SharedPreferences sharedpref;
    /**
     * Static context used only by getString; it must be assigned before getString is called, or
     * that call throws NullPointerException.
     */
    public static Context sApplicationContext;

    public SharedPrefernceUtility(Context context) {
        sharedpref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

    }

    public void setbannerid(String str) {
        sharedpref.edit().putString("bannerid", str).apply();
    }

    public String getbannerid() {
        return sharedpref.getString("bannerid", "");
    }

    public void setintertialid(String str) {
        sharedpref.edit().putString("intertialid", str).apply();
    }

    public String getintertialid() {
        return sharedpref.getString("intertialid", "");
    }

    public void setData(String data) {
        sharedpref.edit().putString("data", data).apply();
    }

    public String getData() {
        return sharedpref.getString("data", "");
    }

    /**
     * Stores under the key "AdsStaus"; SplashActivity fills it with the server's "version" value.
     */
    public void setAdsStaus(String AdsStatus) {
        sharedpref.edit().putString("AdsStaus", AdsStatus).apply();
    }

    public String getAdsStaus() {
        return sharedpref.getString("AdsStaus", "");
    }

    public void set_Fb_intertialid(String intertial) {
        sharedpref.edit().putString("Fb_intertialid", intertial).apply();
    }


    public void setApp_id(String App_id) {
        sharedpref.edit().putString("App_id", App_id).apply();
    }

    public String getApp_id() {
        return sharedpref.getString("App_id", "0");
    }

    public String get_Fb_intertialid() {
        return sharedpref.getString("Fb_intertialid", "");
    }

    public void set_Fb_banner(String banner) {
        sharedpref.edit().putString("Fb_banner", banner).apply();
    }

    public String get_Fb_banner() {
        return sharedpref.getString("Fb_banner", "");
    }

    public void set_Fb_native(String nativadsid) {
        sharedpref.edit().putString("Fb_native", nativadsid).apply();
    }

    public String get_Fb_native() {
        return sharedpref.getString("Fb_native", "");
    }


    public void set_Fb_Ads_status(String AdsStatus) {
        sharedpref.edit().putString("Fb_Ads_status", AdsStatus).apply();
    }

    public String get_Fb_Ads_status() {
        return sharedpref.getString("Fb_Ads_status", "");
    }

    /**
     * Writes the key "clickk", which getclickk reads back; counts and flags such as this one are
     * kept as text, so callers must parse them themselves.
     */
    public void setclick(String click) {
        sharedpref.edit().putString("clickk", click).apply();
    }

    public String getclickk() {
        return sharedpref.getString("clickk", "");
    }


    public void settotalclck(String totalclick) {
        sharedpref.edit().putString("totalclck", totalclick).apply();
    }

    public String gettotalclck() {
        return sharedpref.getString("totalclck", "");
    }

    public void setIsclickallowed(String Isclickallowed) {
        sharedpref.edit().putString("Isclickallowed", Isclickallowed).apply();
    }

    public String getIsclickallowed() {
        return sharedpref.getString("Isclickallowed", "");
    }

    public void setIMEI(String imei) {
        sharedpref.edit().putString("IMEI", imei).apply();
    }

    public String getIMEI() {
        return sharedpref.getString("IMEI", "");
    }

    public void settimer(String timerr) {
        sharedpref.edit().putString("timer", timerr).apply();
    }

    public String gettimer() {
        return sharedpref.getString("timer", "");
    }

    public void setmoreapp(String moreapp) {
        sharedpref.edit().putString("moreapp", moreapp).apply();
    }

    public String getmoreapp() {
        return sharedpref.getString("moreapp", "");
    }

    public void setprivacy(String privac) {
        sharedpref.edit().putString("privacy", privac).apply();
    }

    public String getprivacy() {
        return sharedpref.getString("privacy", "");
    }

    public static String getString(int id) {
        return sApplicationContext.getResources().getString(id);
    }

}
