/*
 * Command names for both directions; each constant's name is the literal command string, so
 * renaming one breaks matching JS messages.
 */
package com.example.egret_sdk;

// native call js enum
enum enumMessFunCom {
    toaster,
    tips,
    tipsWin,
    nativeInfo,
    back,
    exit,
    openUrl,
    location,

    playVideo,

    onPlayCp,
    onPlaySp,
    onPlayHf,
    onHideHf,
    onReward,
    onSpFail,
    onSpClose,

    dsp,
    dspData
}
