/*
 * Builds the game screen on the engine's root layout, adds a banner holder on top, then wires up
 * the message bridge and an EGApi callback that turns message keys into ad actions. Order matters:
 * EGMessageCC gets the engine before the callback is registered, and the callback is run with
 * mess_key_init_ad last, so the ad library starts only once the screen and banner holder exist.
 */
package com.example.egret_sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ad.AdApiCC;
import com.ad.AdHfCC;

import org.egret.egretnativeandroid.EgretNativeAndroid;

// The game's screen: the engine's view with the banner holder over it.
public class EGMainActivity extends Activity {
    public static EGMainActivity instance;
    // How long a requested ad has to load before it is shown.
    private static final int adLoadTime = 500;

    public EgretNativeAndroid nativeAndroid;
    public FrameLayout bannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static handle to the latest game screen; each onCreate overwrites it.
        instance = this;
        nativeAndroid = new EgretNativeAndroid(this);
        FrameLayout root = nativeAndroid.getRootFrameLayout();
        bannerLayout = new FrameLayout(this);
        // Added after the engine's content, so it draws above it; the full width lets a banner
        // span the screen, and the wrap height keeps the rest of the game uncovered.
        root.addView(bannerLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        EGMessageCC.ins().init(this, nativeAndroid);
        EGApi.init(new EGCallBack() {
            @Override
            public void run(int messKey) {
                // Keys other than these five are ignored.
                switch (messKey) {
                    case EGApi.mess_key_init_ad:
                        AdApiCC.ins().init(EGMainActivity.this);
                        break;
                    case EGApi.mess_key_show_sp:
                        // Both full-screen ad kinds go through playAd with the same 500 ms load
                        // wait; only the ad type differs.
                        AdApiCC.ins().playAd(EGMainActivity.this, adLoadTime, AdApiCC.adTypeSp);
                        break;
                    case EGApi.mess_key_show_cp:
                        AdApiCC.ins().playAd(EGMainActivity.this, adLoadTime, AdApiCC.adTypeCp);
                        break;
                    case EGApi.mess_key_show_hf:
                        AdHfCC.ins().show(EGMainActivity.this, bannerLayout);
                        break;
                    case EGApi.mess_key_hide_hf:
                        // Hiding empties the holder, so a later show builds a new banner.
                        bannerLayout.removeAllViews();
                        break;
                }
            }
        });
        EGApi.callback.run(EGApi.mess_key_init_ad);
    }
}
