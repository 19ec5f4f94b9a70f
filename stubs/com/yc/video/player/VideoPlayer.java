// Stand-in for the video player library, which no registry here serves: android.widget.VideoView does the playing.
package com.yc.video.player;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.yc.video.ui.view.BasisVideoController;

/** A VideoView with the controller over it; P is the player kind, here always VideoView. */
public class VideoPlayer<P> extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private final VideoView videoView;
    private BasisVideoController controller;
    private SimpleStateListener stateListener;

    public VideoPlayer(Context context) {
        super(context);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setController(BasisVideoController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnStateChangeListener(SimpleStateListener listener) {
        stateListener = listener;
    }

    public void setUrl(String url) {
        videoView.setVideoPath(url);
    }

    public void start() {
        videoView.start();
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        videoView.pause();
        setPlayState(STATE_PAUSED);
    }

    public void release() {
        videoView.stopPlayback();
        setPlayState(STATE_IDLE);
    }

    private void setPlayState(int playState) {
        if (stateListener != null) stateListener.onPlayStateChanged(playState);
    }
}
