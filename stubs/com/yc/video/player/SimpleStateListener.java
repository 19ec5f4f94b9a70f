// Stand-in for the video player library, which no registry here serves: android.widget.VideoView does the playing.
package com.yc.video.player;

public class SimpleStateListener {
    public void onPlayStateChanged(int playState) {
    }
}
