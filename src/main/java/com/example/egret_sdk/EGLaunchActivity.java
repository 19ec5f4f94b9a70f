package com.example.egret_sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;

// The launcher: reads what the device knows, then opens the game screen. It stays open, as
// EGMessageCC starts the short-video screen from it.
public class EGLaunchActivity extends Activity {
    public static final String GAME_ID = "3";
    public static final String APP_ID = "JW99593311";
    public static final String APP_KEY = "JWQJGamePlaza03";
    public static final String PACKAGE_NAME = "com.JW99593311.JWQJGamePlaza03";

    public static EGLaunchActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        try {
            DWUtil.s_versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        DWUtil.s_deviceUuid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        startActivity(new Intent(this, EGMainActivity.class));
    }
}
