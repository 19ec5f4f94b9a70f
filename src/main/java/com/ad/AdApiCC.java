/*
 * Starts the Google Mobile Ads SDK and shows ads after a delay. playAd asks the AdCpCC or AdSpCC
 * singleton to begin loading, then a background thread waits the given time and posts that same
 * singleton's show call to the UI thread, so the wait gives the load time to finish.
 */
package com.ad;

import android.app.Activity;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdApiCC {

    public static AdApiCC instance;
    /**
     * Lazily creates the shared instance on the first call; later calls return the same object.
     */
    public static AdApiCC ins() {
        if (instance == null) {
            instance = new AdApiCC();
        }
        return instance;
    }
    public Thread thread;

    private final String TAG = "AdGlobalCC----";

    public static final int adTypeCp = 1;
    public static final int adTypeSp = 2;

    public void init(Activity activity) {
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                DWUtil.logc("google广告初始化");
            }
        });
    }

    /**
     * time is in milliseconds, so 3000 loads now and shows about three seconds later; any adType
     * other than the two constants still starts the thread but loads and shows nothing.
     */
    public void playAd(final Activity activity, final int time, final int adType) {
        if (!DWUtil.isShowAd()) return;
        thread = null;
        if (adType == adTypeCp) {
            AdCpCC.ins().load(activity);
        } else if (adType == adTypeSp) {
            AdSpCC.ins().load(activity);
        }
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A negative time or an interrupt makes sleep throw; the catch then returns
                    // and nothing is shown.
                    Thread.sleep(time);
                }catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adType == adTypeCp) {
                            AdCpCC.ins().show(activity);
                        } else if (adType == adTypeSp) {
                            AdSpCC.ins().show(activity);
                        }
                    }
                });

            }
        });
        thread.start();
    }

}
