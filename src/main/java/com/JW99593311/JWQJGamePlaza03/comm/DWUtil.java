/*
 * Process-wide static settings and helpers: ad unit ids, server, version and login strings, a
 * login user object, and the short-video player's ad timing, all public mutable fields that other
 * code reads and overwrites in place. The helpers log under the DWUtil tag, show toasts with the
 * caller's duration, and persist strings in the app-private "DWUtil" shared preferences, which
 * saveLocalData and readLocalData both open by that same name.
 */
package com.JW99593311.JWQJGamePlaza03.comm;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ad.AdApiCC;

public class DWUtil {
    // Google Mobile Ads unit ids: interstitial, banner, rewarded.
    public static String gdtCpId = "ca-app-pub-3940256099942544/1033173712";
    public static String gdtHfId = "ca-app-pub-3940256099942544/6300978111";
    public static String gdtSpId = "ca-app-pub-3940256099942544/5224354917";

    public static String resIp = "";
    public static String gServerIp = "";
    public static String gserverPort = "";
    public static String setting = "";
    public static String onLineVersion = "";
    public static String onLineversionName = "";
    public static String dspType = "";
    public static String wxToken = "";
    public static String wxOpenid = "";

    // Set by EGLaunchActivity.
    public static String s_versionName = "";
    public static String s_deviceUuid = "";

    public static DWUserObj loginData = new DWUserObj();

    // Seconds between the short-video player's ads, and the kind of ad it plays.
    public static int adCspTime = 60;
    public static int adCspType = AdApiCC.adTypeCp;

    /**
     * Global ad switch, read through isShowAd; AdsTest turns it off for one test and sets it back
     * to true afterwards.
     */
    public static boolean showAd = true;

    public static boolean isShowAd() {
        return showAd;
    }

    public static void logc(String mess) {
        Log.i("DWUtil", mess);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * apply writes to disk in the background and returns at once, but a later readLocalData in the
     * same process already sees the new value through the in-memory preferences.
     */
    public static void saveLocalData(Context context, String key, String value) {
        context.getSharedPreferences("DWUtil", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    // "" for a key never saved.
    public static String readLocalData(Context context, String key) {
        return context.getSharedPreferences("DWUtil", Context.MODE_PRIVATE).getString(key, "");
    }
}
