/*
 * Places an adaptive anchored banner ad in a layout the caller supplies. show initializes the SDK,
 * builds an AdView for the banner unit, adds it to the layout and attaches a listener that only
 * logs events, then loadBanner sizes it to the screen width and requests an ad.
 */
package com.ad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdHfCC {
    public static AdHfCC instance;
    public static AdHfCC ins() {
        if (instance == null) {
            instance = new AdHfCC();
        }
        return instance;
    }

    private final String TAG = "AdHfCC----";

    private AdView adView;
    private FrameLayout adContainerView;
    public void show(Activity activity, FrameLayout layout) {
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Each call creates and adds a new AdView; the field then refers to the newest one.
        adView = new AdView(activity);
        adView.setAdUnitId(DWUtil.gdtHfId);
        layout.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.i(TAG, error.toString() + "   onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.i(TAG, "onAdOpened");
            }

            @Override
            public void onAdClicked() {
                Log.i(TAG, "onAdClicked");
            }

            @Override
            public void onAdClosed() {
                Log.i(TAG, "onAdClosed");
            }
        });

        // Ad size and unit id must both be set before loadAd, so loading waits until the view is
        // configured.
        loadBanner(activity);
    }

    private void loadBanner(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize(activity);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the display width from pixels to density-independent pixels, which the adaptive
     * size call expects; the SDK then picks the banner height for the current orientation.
     */
    private AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example 1080 px at density 2.625 gives 411.43, which the cast truncates to 411.
        int adWidth = (int) (widthPixels / density);


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

    }

}
