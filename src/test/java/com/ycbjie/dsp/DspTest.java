/*
 * Drives the short-video section end to end. setUp resets DspCC's static selection and url cache,
 * sends the JSON below as dspData, opens the list screen from the launcher, and keeps its name and
 * episode lists. The tests then click rows and check colours, red points and player intents, run
 * the player screen with a shortened ad interval, and call DspCC's list, name and thumbnail
 * helpers directly. adCspTime is static, so every test that shortens it relies on restoreAdTime to
 * put back the value captured when the test object was built.
 */
package com.ycbjie.dsp;

import static com.example.egret_sdk.AppStartTest.fromGame;
import static com.example.egret_sdk.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.example.egret_sdk.AppStartTest;
import com.example.egret_sdk.EGLaunchActivity;
import com.example.egret_sdk.EGMainActivity;
import com.example.egret_sdk.util.EGComUtil;
import com.yc.video.config.VideoInfoBean;
import com.yc.video.ui.view.CustomPrepareView;
import com.ycbjie.dsp.csp.CspListFragmentVideoActivity;
import com.ycbjie.dsp.list.TestListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DspTest {
    // Section a: sub-section b with episode sub-types x (3 episodes) and y (1), then sub-section
    // c, 20 items shuffled.
    private static final String JSON = "{\"dspUrl\":\"http://127.0.0.1/d\",\"typeN\":\"剧\",\"typeFragment\":\"csp\","
            + "\"typeRes\":\"a\",\"count0\":\"3_20\",\"typeN0\":\"短剧_随机\",\"typeRes0\":\"b_c\",\"typeRandom0\":\"0_1\","
            + "\"csp0\":{\"typeRes0\":\"x_y\",\"tName0\":\"甲_乙\",\"tCount0\":\"3_1\"}}";
    /**
     * Colour of a visited or watched row; other rows stay white.
     */
    private static final int ORANGE = Color.rgb(255, 165, 0);
    private TestListActivity list;
    private ListView names;
    private ListView episodes;
    /**
     * Read before any test shortens the interval.
     */
    private final int adCspTime = DWUtil.adCspTime;

    @Before
    public void setUp() {
        // DspCC keeps its selection and cached lists in static fields across tests. Zeroing the
        // selection starts every test on the first section, sub-section and sub-type, and clearing
        // urlMap drops lists that earlier tests built.
        DspCC.curType = DspCC.curTypeS = DspCC.curTypeSS = 0;
        DspCC.urlMap.clear();
        EGMainActivity main = AppStartTest.start();
        // dspData has to arrive before dsp, so that the list screen is built from this JSON.
        fromGame(main, "dspData" + EGComUtil.sp + JSON);
        fromGame(main, "dsp");
        // The list screen is started from the launcher's instance, so its intent is read from
        // there.
        Intent intent = shadowOf(EGLaunchActivity.instance).getNextStartedActivity();
        list = Robolectric.buildActivity(TestListActivity.class, intent).setup().get();
        names = list.findViewById(R.id.csp_name_list);
        episodes = list.findViewById(R.id.csp_count_list);
    }

    /**
     * Rows exist only after layout, so this idles the looper for pending adapter work, then
     * measures and lays out at 1000x2000 so that getChildAt can find the row.
     */
    private static TextView text(ListView listView, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        listView.measure(1000, 2000);
        listView.layout(0, 0, 1000, 2000);
        return listView.getChildAt(row).findViewById(R.id.csp_name);
    }

    /**
     * Returns the activity that the list screen started next, or null when the click started none.
     */
    private Intent click(ListView listView, int row) {
        listView.performItemClick(listView.getChildAt(row), row, row);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void listShowsTheSubTypesAndTheSelectedOnesEpisodes() {
        // Sub-section b has the sub-types 甲 and 乙 (tName0), and the first is selected, so its 3
        // episodes (tCount0) are shown.
        assertEquals(2, names.getCount());
        assertEquals("乙", text(names, 1).getText().toString());
        assertEquals(3, episodes.getCount());
        // Row 2 is labelled with 3, so episode labels count from one.
        assertEquals("第3集", text(episodes, 2).getText().toString());
        assertEquals(Color.WHITE, text(names, 0).getCurrentTextColor());
    }

    @Test
    public void nameClickMovesTheRedPointAndMarksItVisited() {
        // Clicking 乙 selects it: its row turns orange and takes the red point, and the episode
        // list shrinks to 乙's single episode.
        Intent player = click(names, 1);
        assertEquals(ORANGE, text(names, 1).getCurrentTextColor());
        assertEquals(View.VISIBLE, names.getChildAt(1).findViewById(R.id.csp_redpoint).getVisibility());
        assertEquals(View.GONE, names.getChildAt(0).findViewById(R.id.csp_redpoint).getVisibility());
        assertEquals(1, episodes.getCount());
        // 乙 has one episode, so its player opens at once.
        assertEquals(CspListFragmentVideoActivity.class.getName(), player.getComponent().getClassName());
        // That single episode is at position 0.
        assertEquals(0, player.getIntExtra("position", -1));
    }

    /** The player at position 1, with adCspTime set to 1 second until restoreAdTime. */
    private static ActivityController<CspListFragmentVideoActivity> playerWithAdsEverySecond() {
        // A 1-second interval makes the ad cycle start almost at once.
        DWUtil.adCspTime = 1;
        // With the default selection, position 1 is episode index 1 of x, as the url check in the
        // restart test shows.
        return Robolectric.buildActivity(CspListFragmentVideoActivity.class, new Intent().putExtra("position", 1)).setup();
    }

    @After
    public void restoreAdTime() {
        DWUtil.adCspTime = adCspTime;
    }

    /** The VideoView inside the player that the activity put first in its container. */
    private static ShadowVideoView video(CspListFragmentVideoActivity player) {
        // The VideoView sits first inside the container's first child, and its shadow records path
        // and state.
        return shadowOf((VideoView) ((ViewGroup) player.mPlayerContainer.getChildAt(0)).getChildAt(0));
    }

    @Test
    public void episodeClickPlaysThatEpisodeAndMarksItWatched() {
        // Clicking 甲, which is already selected and has three episodes, starts no player.
        assertNull(click(names, 0));
        Intent intent = click(episodes, 2);
        assertEquals(ORANGE, text(episodes, 2).getCurrentTextColor());
        assertEquals(Color.WHITE, text(episodes, 1).getCurrentTextColor());
        ActivityController<CspListFragmentVideoActivity> player = Robolectric.buildActivity(CspListFragmentVideoActivity.class, intent).setup();
        // The url is dspUrl, then video_ with the section, sub-section, sub-type and zero-based
        // episode index joined by underscores: a, b, x and row 2 give video_a_b_x_2.mp4.
        assertEquals("http://127.0.0.1/d/video_a_b_x_2.mp4", video(player.get()).getVideoPath());
        player.pause().stop();
    }

    @Test
    public void playerShowsTheTipPlaysAnAdAndPauses() throws InterruptedException {
        ActivityController<CspListFragmentVideoActivity> controller = playerWithAdsEverySecond();
        CspListFragmentVideoActivity player = controller.get();
        ShadowVideoView video = video(player);
        // waitFor pumps the looper until the tip appears, one interval after playback starts.
        waitFor(() -> player.ad_tips.getVisibility() == View.VISIBLE);
        // Raised at once so that no second ad cycle starts during the rest of the test.
        DWUtil.adCspTime = 1000;
        assertEquals("温馨提示：6秒之后出现广告", player.ad_tips.getText().toString());
        // Playback keeps running while the tip is up.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        waitFor(() -> player.ad_tips.getVisibility() == View.GONE);
        // Once the tip hides, the video is paused and an ad dialog is showing.
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        // After stopping, the container's first child is a CustomPrepareView rather than the
        // player.
        assertTrue(player.mPlayerContainer.getChildAt(0) instanceof CustomPrepareView);
    }

    @Test
    public void playerPlaysAndTimesAdsAgainWhenTheScreenReturns() throws InterruptedException {
        ActivityController<CspListFragmentVideoActivity> controller = playerWithAdsEverySecond();
        // A full leave-and-return cycle before any check, so the url and the ad timing must both
        // be set up again on return.
        controller.pause().stop().restart().resume();
        CspListFragmentVideoActivity player = controller.get();
        assertEquals("http://127.0.0.1/d/video_a_b_x_1.mp4", video(player).getVideoPath());
        assertEquals(ShadowVideoView.START, video(player).getCurrentVideoState());
        // Ads are timed again after the screen returns.
        waitFor(() -> player.ad_tips.getVisibility() == View.VISIBLE);
        controller.pause().stop();
    }

    /**
     * Keeps the list order, so the order of the urls can be compared.
     */
    private static List<String> urls(List<VideoInfoBean> videos) {
        List<String> urls = new ArrayList<>();
        for (VideoInfoBean video : videos) urls.add(video.videoUrl);
        return urls;
    }

    @Test
    public void videoListIsCachedShuffledAndRebuilt() {
        // false reuses the list cached for the current selection, and true builds a new one, as
        // the same and not-same checks below show.
        List<VideoInfoBean> ordered = DspCC.getVideoList(false);
        // count0 gives b 3 items; b's list has no sub-type part, and its urls come in index order.
        assertEquals(List.of("http://127.0.0.1/d/video_a_b_0.mp4", "http://127.0.0.1/d/video_a_b_1.mp4",
                "http://127.0.0.1/d/video_a_b_2.mp4"), urls(ordered));
        // Covers follow the same pattern, with image_ and .jpg.
        assertEquals("http://127.0.0.1/d/image_a_b_0.jpg", ordered.get(0).cover);
        assertSame(ordered, DspCC.getVideoList(false));
        assertNotSame(ordered, DspCC.getVideoList(true));

        // Selects sub-section c, whose 20 items are shuffled.
        DspCC.curTypeS = 1;
        // typeN0 split on _ gives the sub-section names.
        assertEquals(List.of("短剧", "随机"), List.of(DspCC.getSubTypeNameList()));
        List<String> shuffled = urls(DspCC.getVideoList(false));
        List<String> inOrder = new ArrayList<>();
        for (int i = 0; i < 20; i++) inOrder.add("http://127.0.0.1/d/video_a_c_" + i + ".mp4");
        assertNotEquals(inOrder, shuffled);
        // The same 20 urls are present, though not in index order.
        assertEquals(new HashSet<>(inOrder), new HashSet<>(shuffled));
    }

    @Test
    public void thumbnailIsScaledForItsKindAndNullWithoutAFrame() {
        // Registers a 1920x1080 frame at time 0 for this path.
        ShadowMediaMetadataRetriever.addFrame("/sdcard/v.mp4", 0, Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888));
        Bitmap mini = DspCC.createVideoThumbnail("/sdcard/v.mp4", MediaStore.Images.Thumbnails.MINI_KIND);
        // MINI_KIND keeps the 16:9 shape with the longer side at 512: 1920x1080 becomes 512x288.
        assertEquals(512, mini.getWidth());
        assertEquals(288, mini.getHeight());
        // MICRO_KIND gives a height of 96.
        assertEquals(96, DspCC.createVideoThumbnail("/sdcard/v.mp4", MediaStore.Images.Thumbnails.MICRO_KIND).getHeight());
        // A path with no frame gives null rather than a bitmap.
        assertNull(DspCC.createVideoThumbnail("/sdcard/none.mp4", MediaStore.Images.Thumbnails.MINI_KIND));
    }
}
