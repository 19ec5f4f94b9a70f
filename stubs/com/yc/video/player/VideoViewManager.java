// Stand-in for the video player library, which no registry here serves: android.widget.VideoView does the playing.
package com.yc.video.player;

import java.util.HashMap;
import java.util.Map;

/** Holds the players by tag; a new player under a tag replaces the old one. */
public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private final Map<String, VideoPlayer> players = new HashMap<>();

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public void add(VideoPlayer player, String tag) {
        players.put(tag, player);
    }
}
