/*
 * Plays one video, chosen by the "position" extra through DspCC.getCspVideoUrl, and interrupts it
 * with ads on a timer. initVideoView builds a new player and controller, and starts a thread that
 * checks once a second whether DWUtil.adCspTime seconds have passed since playAdTime; when they
 * have, it calls playAd on the UI thread. playAd asks AdApiCC to play an ad after a 6-second
 * delay, shows a notice and pauses the video when the delay ends. onStop releases the player and
 * sets mVideoView to null, which ends the timer thread; onRestart rebuilds the player and plays
 * the same position again.
 */
package com.ycbjie.dsp.csp;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.ad.AdApiCC;
import com.yc.video.player.SimpleStateListener;
import com.yc.video.player.VideoPlayer;
import com.yc.video.player.VideoViewManager;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.BasisVideoController;
import com.yc.video.ui.view.CustomPrepareView;
import com.ycbjie.dsp.DspCC;
import com.ycbjie.dsp.R;

public class CspListFragmentVideoActivity extends AppCompatActivity {

    public FrameLayout mPlayerContainer;
    public TextView ad_tips;
    public CustomPrepareView mPrepareView;
    /**
     * volatile, because the timer thread compares this field with its own player to decide when to
     * stop, while the UI thread replaces it or sets it to null.
     */
    protected volatile VideoPlayer mVideoView;
    protected BasisVideoController mController;
    /**
     * Start of the current ad interval in milliseconds; both the timer thread and initVideoView
     * write it.
     */
    public long playAdTime = 0;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.csp_list_fragment_video_activity);
        initVideoView();
        int position = getIntent().getIntExtra("position", 0);
        startPlay(position);
    }

    private void initVideoView() {
        mPrepareView = findViewById(R.id.csp_prepare_view);
        mPlayerContainer = findViewById(R.id.csp_player_container);
        ad_tips = findViewById(R.id.ad_tips);
        ad_tips.setVisibility(View.GONE);

        mVideoView = new VideoPlayer<>(this);
        mVideoView.setOnStateChangeListener(new SimpleStateListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // When the play state becomes 0, the player view is taken out of its container.
                if (playState == 0) {
                    PlayerUtils.removeViewFormParent(mVideoView);
                }
            }
        });

        mController = new BasisVideoController(this);
        mVideoView.setController(mController);

        // Reset here so the first ad comes a full interval after the player is built, and again
        // after a restart.
        playAdTime = System.currentTimeMillis();
        // Fixed reference to this player, which the loop compares with mVideoView to notice that
        // the player was replaced or cleared.
        final VideoPlayer player = mVideoView;
        new Thread(new Runnable() {
            public void run() {
                // The loop ends once mVideoView is no longer this player: onStop sets it to null,
                // and onRestart makes a new one. Because it checks only once a second, it may make
                // one more pass.
                while (mVideoView == player) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        return;
                    }

                    long curTime = System.currentTimeMillis();
                    // With adCspTime 60, for example, the first check more than 60000 ms after
                    // playAdTime triggers an ad. The timestamp is reset before the post, so the
                    // next ad is another full interval away.
                    if (curTime - playAdTime > DWUtil.adCspTime * 1000) {
                        playAdTime = System.currentTimeMillis();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                playAd();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    public void playAd() {
        // The same delay goes to AdApiCC in milliseconds, into the notice text and into the sleep,
        // which keeps the three in step: 6 gives 6000 ms.
        int delaySec = 6;
        AdApiCC.ins().playAd(CspListFragmentVideoActivity.this, delaySec * 1000, DWUtil.adCspType);
        ad_tips.setText("温馨提示：" + delaySec + "秒之后出现广告");
        ad_tips.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(delaySec * 1000);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return;
                }

                runOnUiThread(new Runnable() {
                    public void run() {
                        // onStop may have set the player to null during the wait; in that case
                        // there is nothing to pause and the notice stays as it is.
                        if (mVideoView == null) return;
                        mVideoView.pause();
                        ad_tips.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    protected void startPlay(int position) {
        // Clears any earlier playback before the new URL is set.
        mVideoView.release();
        mVideoView.setUrl(DspCC.getCspVideoUrl(position));
        mController.addControlComponent(mPrepareView, true);
        // The player is detached from any old parent first, because Android will not add a view
        // that already has a parent; index 0 puts it below the container's other children.
        PlayerUtils.removeViewFormParent(mVideoView);
        mPlayerContainer.addView(mVideoView, 0);
        VideoViewManager.instance().add(mVideoView, "list");
        mVideoView.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop released the player and ended the ad timer: start both again.
        initVideoView();
        startPlay(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Setting the field to null ends the timer thread's loop and turns any pending pause from
        // playAd into a no-op.
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
        }
    }
}
