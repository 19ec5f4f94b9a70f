/*
 * Exercises each message the game sends over the bridge (nativeInfo, toaster, playVideo, exit,
 * dspData, dsp) and the helpers that send from native code to the game. It checks the reply
 * strings, toasts, started activities and the stored dsp data. A message is its name, then
 * EGComUtil.sp, then its argument, and replies come back in the same form. Every test starts from
 * a freshly launched game screen.
 */
package com.example.egret_sdk;

import static com.example.egret_sdk.AppStartTest.fromGame;
import static com.example.egret_sdk.AppStartTest.toGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Toast;
import android.widget.VideoView;

import com.example.egret_sdk.util.EGComUtil;
import com.ycbjie.dsp.DspCC;
import com.ycbjie.dsp.list.TestListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EGMessageCCTest {
    private static final String sp = EGComUtil.sp;
    private EGMainActivity main;

    @Before
    public void setUp() {
        main = AppStartTest.start();
    }

    @Test
    public void nativeInfoRepliesWithTheFieldsInOrder() {
        fromGame(main, "nativeInfo");
        // Splitting on sp separates the reply's name from its field string.
        String[] reply = toGame(main).get(0).split(sp);
        assertEquals("nativeInfo", reply[0]);
        // The -1 limit keeps trailing empty fields, so blank fields at the end still count toward
        // the 18.
        String[] fields = reply[1].split(EGComUtil.sp2, -1);
        assertEquals(18, fields.length);
        assertEquals(EGLaunchActivity.GAME_ID, fields[0]);
        assertEquals(EGLaunchActivity.PACKAGE_NAME, fields[6]);
        assertEquals("1.0", fields[11]);
        assertEquals("0", fields[15]);
    }

    @Test
    public void toasterShowsALongToast() {
        fromGame(main, "toaster" + sp + "你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void playVideoPlaysTheUrlUntilStoppedAndAgainOnReturn() {
        fromGame(main, "playVideo" + sp + "http://127.0.0.1/v.mp4");
        // playVideo starts the video screen from the game screen, and that intent carries the url
        // used to build it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<EGVideoActivity> video = Robolectric.buildActivity(EGVideoActivity.class, intent).setup();
        // The player holds a platform VideoView as its first child, and that view's shadow records
        // the path and the playback state.
        ShadowVideoView view = shadowOf((VideoView) video.get().mVideoView.getChildAt(0));
        assertEquals("http://127.0.0.1/v.mp4", view.getVideoPath());
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        // Pausing before stopping follows the order Android uses when a screen is left.
        video.pause().stop();
        assertEquals(ShadowVideoView.STOP, view.getCurrentVideoState());
        // onRestart sets the url and starts playback again, so the state returns to START.
        video.restart().resume();
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        video.pause().stop();
    }

    @Test
    public void exitEndsTheGameScreen() {
        fromGame(main, "exit");
        assertTrue(main.isFinishing());
    }

    @Test
    public void dspDataKeepsOnlyJsonWithADspUrl() {
        String json = "{\"dspUrl\":\"http://127.0.0.1/dsp\"}";
        fromGame(main, "dspData" + sp + json);
        // A malformed json and a json without dspUrl are both dropped, so the values from the
        // first message remain.
        fromGame(main, "dspData" + sp + "{bad");
        fromGame(main, "dspData" + sp + "{\"other\":1}");
        assertEquals("http://127.0.0.1/dsp", DspCC.dspUrl);
        assertEquals(json, DspCC.dspData);
    }

    @Test
    public void dspOpensTheShortVideoScreen() {
        fromGame(main, "dsp");
        // The short-video screen is started from the launcher activity, not from the game screen.
        Intent intent = shadowOf(EGLaunchActivity.instance).getNextStartedActivity();
        assertEquals(TestListActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void tipsAndMessagesReachTheGame() {
        EGMessageCC.ins().sendEgretTips("a");
        EGMessageCC.ins().sendEgretTipsWin("b");
        // A null argument sends the bare name without a separator.
        EGMessageCC.ins().sendMess("c", null);
        assertEquals(Arrays.asList("tips" + sp + "a", "tipsWin" + sp + "b", "c"), toGame(main));
    }

    @Test
    public void sendMessBeforeInitIsLoggedAndDropped() {
        // An EGMessageCC that was never initialised has no engine to send through, so the message
        // is only logged, with the 发送_ prefix.
        new EGMessageCC().sendMess("tips", "a");
        assertEquals("发送_tips" + sp + "a", ShadowLog.getLogsForTag("EGComUtil").get(0).msg);
        // Nothing reaches the game screen's engine either.
        assertEquals(Collections.emptyList(), toGame(main));
    }
}
