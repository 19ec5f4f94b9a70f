/*
 * Drives the ad paths from the game's side. Each test starts the app through AppStartTest, sends a
 * message over the bridge, and checks what reached the game or the banner holder. tearDown puts
 * back the rewarded unit id and the showAd switch, because both are static and would otherwise
 * carry over into later tests.
 */
package com.ad;

import static com.example.egret_sdk.AppStartTest.fromGame;
import static com.example.egret_sdk.AppStartTest.toGame;
import static com.example.egret_sdk.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.example.egret_sdk.AppStartTest;
import com.example.egret_sdk.EGMainActivity;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private EGMainActivity main;
    /**
     * Captured when the test object is built, so tearDown can restore the id that a test blanks.
     */
    private final String spId = DWUtil.gdtSpId;

    @Before
    public void setUp() {
        main = AppStartTest.start();
    }

    @After
    public void tearDown() {
        DWUtil.gdtSpId = spId;
        DWUtil.showAd = true;
    }

    @Test
    public void rewardedAdRewardsThenCloses() throws InterruptedException {
        fromGame(main, "onPlaySp");
        // The ad is shown only after the load wait, so waitFor pumps the main looper until both
        // replies have arrived.
        waitFor(() -> toGame(main).size() == 2);
        assertEquals(Arrays.asList("onReward", "onSpClose"), toGame(main));
    }

    @Test
    public void rewardedAdThatFailsToLoadTellsTheGame() throws InterruptedException {
        // An empty unit id makes the load fail.
        DWUtil.gdtSpId = "";
        fromGame(main, "onPlaySp");
        // Sleeps past the 500 ms load wait before idling the looper, so the delayed show has run
        // and reported the failure.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("onSpFail"), toGame(main));
    }

    @Test
    public void interstitialShows() throws InterruptedException {
        fromGame(main, "onPlayCp");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannerShowsScreenWideAndHides() {
        fromGame(main, "onPlayHf");
        AdView banner = (AdView) main.bannerLayout.getChildAt(0);
        int screenWidth = main.getResources().getDisplayMetrics().widthPixels;
        // The banner width is rounded from dp to pixels, so it may differ from the screen width by
        // up to one density step.
        assertTrue(Math.abs(banner.getMinimumWidth() - screenWidth) <= main.getResources().getDisplayMetrics().density);
        fromGame(main, "onHideHf");
        assertEquals(0, main.bannerLayout.getChildCount());
    }

    @Test
    public void noAdsWhileSwitchedOff() throws InterruptedException {
        DWUtil.showAd = false;
        fromGame(main, "onPlaySp");
        fromGame(main, "onPlayHf");
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        // With ads off, nothing at all is sent to the game, not even a failure.
        assertEquals(Collections.emptyList(), toGame(main));
        assertEquals(0, main.bannerLayout.getChildCount());
    }
}
