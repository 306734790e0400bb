/*
 * Shows the splash layout, requests phone-state permission through MarshMallowPermission, and
 * after a delay checks connectivity and posts one request for ad settings. The decoded response is
 * written into SharedPrefernceUtility and then mirrored into public static fields so other screens
 * can read the ids directly. Control moves from onCreate to NetworkCheckRunnable on the main
 * thread, then to getAdsId, whose Volley callbacks also run on the main thread and either show a
 * toast or start MainActivity and close this activity.
 */
package com.galnovo.rtoandfuel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.galnovo.rtoandfuel.Methods.EncDecRipt;
import com.galnovo.rtoandfuel.rtoandfuel_activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * After a 1.5 s splash, if the network is up, this fetches the ad settings, saves them,
 * initializes MobileAds and opens MainActivity. With no network, a failed request or a status
 * other than "1", the splash stays on screen; the first two say so in a toast.
 */
public class SplashActivity extends AppCompatActivity {

    MarshMallowPermission marshMallowPermission;
    /**
     * Filled only on the success path of getAdsId; until that path has run in the current process
     * they are null.
     */
    public static String intertitial, banner, addstatus, fb_native, timer, moreapp, intertitial_fb, privacypolicy;
    private SharedPrefernceUtility sharedPrefernceUtility;
    private String token = "";
    /**
     * Delay in milliseconds before the network check; 1500 gives the 1.5 s splash.
     */
    private static int SPLASH_TIME_OUT = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rto_spalsh_activity);
        marshMallowPermission = new MarshMallowPermission(this);
        marshMallowPermission.requestPermissionForPhoneState();
        sharedPrefernceUtility = new SharedPrefernceUtility(getApplicationContext());
        // The Handler is created on the main thread, so the runnable runs there and can show a
        // toast; the delay does not wait for the permission result.
        new Handler().postDelayed(new NetworkCheckRunnable(), SPLASH_TIME_OUT);
    }


    /**
     * Runs once per onCreate; nothing retries after the toast, so the user has to reopen the
     * screen to try again.
     */
    class NetworkCheckRunnable implements Runnable {
        @Override
        public void run() {
            if (NetworkCheck.isNetworkConnected(SplashActivity.this)) {
                getAdsId();
            } else {
                Toast.makeText(SplashActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void getAdsId() {
        // A new request queue is created for each call and holds only this one request.
        RequestQueue requestQueue = Volley.newRequestQueue(SplashActivity.this);
        StringRequest postRequest = new StringRequest(Request.Method.POST,
                key5() + key6() + key7(),
                new Response.Listener < String > () {

                    @Override
                    public void onResponse(String response) {
                        try {
                            // strip a mis-decoded UTF-8 byte order mark
                            JSONObject jsonObject = new JSONObject(response.toString().replace("\u00ef\u00bb\u00bf", ""));
                            // Only the string "1" counts as success; any other status leaves the
                            // user on the splash with no message.
                            if (jsonObject.getString("status").equals("1")) {
                                // The "ads" value is decoded by EncDecRipt.DecriptStrValu and must
                                // itself be a JSON object. Each getString below throws
                                // JSONException if its key is missing, so keys saved before the
                                // missing one stay stored while the rest, the static fields and
                                // the navigation are all skipped.
                                JSONObject jsonObjectads = new JSONObject(EncDecRipt.DecriptStrValu(String.valueOf(jsonObject.get("ads"))));
                                sharedPrefernceUtility.setbannerid("" + jsonObjectads.getString("banner"));
                                sharedPrefernceUtility.setintertialid("" + jsonObjectads.getString("interstrial"));
                                sharedPrefernceUtility.setAdsStaus("" + jsonObjectads.getString("version"));
                                sharedPrefernceUtility.set_Fb_banner("" + jsonObjectads.getString("fb_banner"));
                                sharedPrefernceUtility.set_Fb_intertialid("" + jsonObjectads.getString("fb_interstrial"));
                                sharedPrefernceUtility.set_Fb_native("" + jsonObjectads.getString("native"));
                                sharedPrefernceUtility.set_Fb_Ads_status("" + jsonObjectads.getString("ads_status"));
                                sharedPrefernceUtility.setApp_id("" + jsonObjectads.getString("g_app_id"));
                                sharedPrefernceUtility.setclick("" + jsonObjectads.getString("click"));
                                sharedPrefernceUtility.settotalclck("" + jsonObjectads.getString("total_click"));
                                sharedPrefernceUtility.setIsclickallowed("" + jsonObjectads.getString("isclickallowed"));
                                sharedPrefernceUtility.settimer("" + jsonObjectads.getString("timer"));
                                sharedPrefernceUtility.setmoreapp("" + jsonObjectads.getString("moreapp"));
                                sharedPrefernceUtility.setprivacy("" + jsonObjectads.getString("privacypolicy"));
                                intertitial = sharedPrefernceUtility.getintertialid();
                                intertitial_fb = sharedPrefernceUtility.get_Fb_intertialid();
                                banner = sharedPrefernceUtility.getbannerid();
                                addstatus = sharedPrefernceUtility.get_Fb_Ads_status();
                                fb_native = sharedPrefernceUtility.get_Fb_native();
                                timer = sharedPrefernceUtility.gettimer();
                                moreapp = sharedPrefernceUtility.getmoreapp();
                                privacypolicy = sharedPrefernceUtility.getprivacy();

                                Log.e("tst", "dsfsf");
                                // Initializes ads with the app id just saved; finish() then
                                // removes the splash from the back stack so Back does not return
                                // to it.
                                MobileAds.initialize(SplashActivity.this, sharedPrefernceUtility.getApp_id());
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(SplashActivity.this, "Something went wrong : ", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map < String, String > getParams() {
                // The body carries one form field, token, always sent empty.
                Map < String, String > params = new HashMap < String, String > ();

                params.put("token", "");

                return params;
            }
        };
        postRequest.setShouldCache(false);
        // 20000 ms timeout with zero retries means a single attempt: after 20 s without an answer
        // the error listener shows its toast.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);
    }
    /**
     * Implemented in native code; getAdsId concatenates the results of key5, key6 and key7, in
     * that order, to form the request URL.
     */
    private native String key5();

    private native String key6();

    private native String key7();


}
