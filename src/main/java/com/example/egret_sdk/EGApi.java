/*
 * Holds one eagerly created instance, a static callback slot and integer message keys 0 to 4 for
 * ad actions.
 */
package com.example.egret_sdk;

public class EGApi {

    protected static EGApi instance = new EGApi();
    protected static EGCallBack callback = null;
    public static EGApi getInstance() {
        return instance;
    }
    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public static void init(EGCallBack c) {
        callback = c;
    }

    public static final int mess_key_init_ad = 0;            //初始化广告
    public static final int mess_key_show_sp = 1;            //激励广告视频
    public static final int mess_key_show_cp = 2;            //插屏广告
    public static final int mess_key_show_hf = 3;            //显示横幅广告
    public static final int mess_key_hide_hf = 4;            //隐藏
}
