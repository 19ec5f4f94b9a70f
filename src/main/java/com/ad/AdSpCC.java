/*
 * Loads and shows one Google Mobile Ads rewarded ad and reports its outcomes to EGMessageCC. A
 * lazily created shared instance holds the latest loaded ad. Load must finish before show does
 * anything, and load failure, earned reward and dismissal go out as onSpFail, onSpReward and
 * onSpClose.
 */
package com.ad;

import android.app.Activity;
import android.util.Log;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.example.egret_sdk.EGMessageCC;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdSpCC {
    /**
     * Created on the first ins() call and reused afterwards.
     */
    public static AdSpCC instance;
    public static AdSpCC ins() {
        if (instance == null) {
            instance = new AdSpCC();
        }
        return instance;
    }

    private final String TAG = "adSpCC----";

    /**
     * Null until a load succeeds, and cleared at the start of each load, so show does nothing
     * while a load is pending or after one failed.
     */
    RewardedAd rewardedAd;
    public void load(Activity activity) {
        rewardedAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, DWUtil.gdtSpId,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        EGMessageCC.ins().onSpFail();
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        Log.d(TAG, "Ad was loaded.");
                        rewardedAd = ad;
                    }
                });
    }

    public void show(final Activity activity) {
        // With no loaded ad, no EGMessageCC callback fires at all.
        if (rewardedAd == null) {
            return;
        }
        // The callback is set before show so that dismissal reports onSpClose, while a failure to
        // show is only logged.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(TAG, "Ad was shown.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d(TAG, "Ad failed to show.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(TAG, "Ad was dismissed.");
                EGMessageCC.ins().onSpClose();
            }
        });
        // onSpReward fires only when the reward is earned, apart from onSpClose on dismissal.
        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                Log.d(TAG, "The user earned the reward.");
                EGMessageCC.ins().onSpReward();
            }
        });
    }

}
