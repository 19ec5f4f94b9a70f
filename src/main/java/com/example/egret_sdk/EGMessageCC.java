/*
 * Bridges messages between the Egret JavaScript runtime and native Android code through a lazily
 * created shared instance. init stores the activity and player and registers a listener on the
 * messFunSendNative channel. Each incoming string is split on EGComUtil.sp: the first part names a
 * command from enumMessFunCom, and the rest is its argument. readMess answers with data, opens
 * activities, forwards ad requests to EGApi.callback, or stores video config in DspCC. Outgoing
 * messages are joined as name plus separator plus content and sent on the messFunSendJs channel;
 * until init runs they are only logged.
 */
package com.example.egret_sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.JW99593311.JWQJGamePlaza03.comm.DWActivityCon;
import com.JW99593311.JWQJGamePlaza03.comm.DWUserObj;
import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.example.egret_sdk.util.EGComUtil;
import com.ycbjie.dsp.DspCC;
import com.ycbjie.dsp.list.TestListActivity;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONException;
import org.json.JSONObject;

public class EGMessageCC {
    /**
     * Created on the first ins() call; the registered listener routes back through ins(), so init
     * must be called on this same instance.
     */
    public static EGMessageCC instance;
    private final String TAG = EGMessageCC.class.getSimpleName();
    private static String messFunSendJs = "messFunSendJs"; //native既方法名称
    private static String messFunSendNative = "messFunSendNative"; //js既方法名称
    private Activity activity;
    private EgretNativeAndroid nativeAndroid;

    public static EGMessageCC ins() {

        if (instance == null) {
            instance = new EGMessageCC();
        }

        return instance;
    }

    /**
     * Stores the references before registering the listener, so a message arriving right away
     * already finds activity and nativeAndroid set.
     */
    public void init(Activity _activity, EgretNativeAndroid egretNativeAndroid) {

        activity = _activity;
        nativeAndroid = egretNativeAndroid;
        listenEgret();
    }

    //j接收js消息
    private void listenEgret() {
        Log.i(TAG, "listenEgret");
        // Every JS call on this channel lands in readMess with the raw string.
        this.nativeAndroid.setExternalInterface(messFunSendNative, new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                EGMessageCC.ins().readMess(message);
            }
        });
    }

    //j发送消息到js
    public void sendMess(String funName, String content) {

        // A null content sends the bare command name, which the reward, failure and close
        // notifications rely on; otherwise "tips" with "hi" becomes "tips" + sp + "hi".
        if (content != null) {
            funName += EGComUtil.sp + content;
        }

        EGComUtil.log("发送_" + funName);
        // The message is logged even when init has not run yet, then dropped.
        if (nativeAndroid == null) {
            return;
        }
        this.nativeAndroid.callExternalInterface(messFunSendJs, funName);
    }

    //j读取js来的消息
    private void readMess(String _mess) {

        EGComUtil.log("接收_" + _mess);

        // toaster, playVideo and dspData read s[1], so JS must put an argument after the separator
        // for those commands.
        String[] s = _mess.split(EGComUtil.sp);
        String str0 = s[0]; //方法名

        // Commands are matched by the enum's string form; any unmatched name falls through and is
        // ignored.
        if (str0.equals("" + enumMessFunCom.nativeInfo)) {

            // The reply reuses the nativeInfo name and joins 18 values with sp2 in a fixed order,
            // with the literal "0" as the 16th, so the JS side must read the values by position.
            EGMessageCC.ins().sendMess("" + enumMessFunCom.nativeInfo,
                    EGComUtil.groupSendStr(EGComUtil.sp2,
                            EGLaunchActivity.GAME_ID,
                            EGLaunchActivity.APP_ID,
                            EGLaunchActivity.APP_KEY,

                            DWUtil.resIp, DWUtil.gServerIp, DWUtil.gserverPort,
                            EGLaunchActivity.PACKAGE_NAME,
                            DWUtil.loginData.user_id,
                            DWUserObj.s_curUserName,
                            DWUtil.setting,
                            DWUtil.onLineVersion,
                            DWUtil.s_versionName,
                            DWUtil.s_deviceUuid,
                            DWUtil.wxToken,
                            DWUtil.wxOpenid,
                            "0",
                            DWUtil.onLineversionName,
                            DWUtil.dspType
                    )
            );

            return;
        }
        if (str0.equals("" + enumMessFunCom.exit)) {
            // Exiting goes through the main activity's key-down handling.
            DWActivityCon.getInstance().onKeyDown(EGMainActivity.instance);
            return;
        }
        if (str0.equals("" + enumMessFunCom.toaster)) {
            DWUtil.showToast(activity, s[1], Toast.LENGTH_LONG);
            return;
        }
        if (str0.equals("" + enumMessFunCom.playVideo)) {
            // The URL is passed to EGVideoActivity as the "videoUrl" extra.
            Intent intent = new Intent(EGMainActivity.instance, EGVideoActivity.class);
            intent.putExtra("videoUrl", s[1]);
            EGMainActivity.instance.startActivity(intent);
            return;
        }
        if (str0.equals("" + enumMessFunCom.onPlaySp)) {
            // Each of the four ad commands is dropped when isShowAd is false; otherwise it is
            // forwarded with its own EGApi key and gets no reply.
            if (!DWUtil.isShowAd()) {
                return;
            }
            EGApi.callback.run(EGApi.mess_key_show_sp);
            return;
        }
        if (str0.equals("" + enumMessFunCom.onPlayHf)) {
            if (!DWUtil.isShowAd()) {
                return;
            }
            EGApi.callback.run(EGApi.mess_key_show_hf);
            return;
        }
        if (str0.equals("" + enumMessFunCom.onHideHf)) {
            if (!DWUtil.isShowAd()) {
                return;
            }
            EGApi.callback.run(EGApi.mess_key_hide_hf);
            return;
        }
        if (str0.equals("" + enumMessFunCom.onPlayCp)) {
            if (!DWUtil.isShowAd()) {
                return;
            }
            EGApi.callback.run(EGApi.mess_key_show_cp);
            return;
        }

        if (str0.equals("" + enumMessFunCom.dsp)) {
            // The list screen is started from the launch activity's UI thread.
            EGLaunchActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(EGLaunchActivity.instance, TestListActivity.class);
                    EGLaunchActivity.instance.startActivity(intent);
                }
            });
            return;
        }
        if (str0.equals("" + enumMessFunCom.dspData)) {
            try {
                // dspUrl and dspData are both assigned only after the JSON parses and holds
                // "dspUrl"; on failure both keep their previous values.
                JSONObject jb = new JSONObject(s[1]);
                DspCC.dspUrl = jb.getString("dspUrl");
                DspCC.dspData = s[1];
            } catch (JSONException e) {
            }

            return;
        }
    }

    //j激励视频给奖励
    public void onSpReward() {
        EGComUtil.log("EGMessageCConSpReward");
        // Sent with null content, so JS receives only the command name.
        EGMessageCC.ins().sendMess("" + enumMessFunCom.onReward, null);
    }

    //j激励视频拉取失败
    public void onSpFail() {
        EGComUtil.log("EGMessageCConSpFail");
        EGMessageCC.ins().sendMess("" + enumMessFunCom.onSpFail, null);
    }

    //j激励视频关闭
    public void onSpClose() {
        EGComUtil.log("EGMessageCConSpClose");
        EGMessageCC.ins().sendMess("" + enumMessFunCom.onSpClose, null);
    }

    //j发送提示
    public void sendEgretTips(String tips) {
        EGComUtil.log("EGMessageCCsendEgretTips");
        // tips and tipsWin differ only in the command name JS receives.
        EGMessageCC.ins().sendMess("" + enumMessFunCom.tips, tips);
    }

    //j发送提示
    public void sendEgretTipsWin(String tips) {
        EGComUtil.log("EGMessageCCsendEgretTipsWin");
        EGMessageCC.ins().sendMess("" + enumMessFunCom.tipsWin, tips);
    }
}
