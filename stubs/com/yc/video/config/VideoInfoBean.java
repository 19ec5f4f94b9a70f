// Stand-in for the video player library, which no registry here serves: android.widget.VideoView does the playing.
package com.yc.video.config;

public class VideoInfoBean {
    public final String title;
    public final String cover;
    public final String videoUrl;

    public VideoInfoBean(String title, String cover, String videoUrl) {
        this.title = title;
        this.cover = cover;
        this.videoUrl = videoUrl;
    }
}
