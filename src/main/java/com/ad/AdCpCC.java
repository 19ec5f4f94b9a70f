/*
 * Loads and shows one interstitial ad at a time: load stores the ad when its asynchronous request
 * succeeds, and show displays it and then immediately requests its replacement.
 */
package com.ad;

import android.app.Activity;
import android.util.Log;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdCpCC {

    public static AdCpCC instance;
    public static AdCpCC ins() {
        if (instance == null) {
            instance = new AdCpCC();
        }
        return instance;
    }

    private final String TAG = "AdCpCC----";

    private InterstitialAd mInterstitialAd;

    public void load(Activity activity) {
        // Clearing first means show finds nothing until this request succeeds; on failure the
        // field stays null and only a log line is written.
        mInterstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, DWUtil.gdtCpId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.toString());
            }
        });
    }

    public void show(Activity activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            // An interstitial object is shown once, so a new one is requested right away for the
            // next show call.
            load(activity);
        }
    }

}
