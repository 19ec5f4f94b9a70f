/*
 * Full-screen player for the url in the launching intent. onCreate and onRestart both set that url
 * and start playback, and onStop releases the player, so coming back to the screen plays the video
 * again from the intent.
 */
package com.example.egret_sdk;

import android.app.Activity;
import android.os.Bundle;

import com.yc.video.player.VideoPlayer;
import com.yc.video.ui.view.BasisVideoController;

// Plays the url in the "videoUrl" extra.
public class EGVideoActivity extends Activity {
    protected VideoPlayer mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoView = new VideoPlayer<>(this);
        mVideoView.setController(new BasisVideoController(this));
        setContentView(mVideoView);
        mVideoView.setUrl(getIntent().getStringExtra("videoUrl"));
        mVideoView.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The player was released in onStop, so the url has to be set again before start.
        mVideoView.setUrl(getIntent().getStringExtra("videoUrl"));
        mVideoView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVideoView.release();
    }
}
