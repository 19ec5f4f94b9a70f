// Stand-in for the video player library, which no registry here serves: android.widget.VideoView does the playing.
package com.yc.video.tool;

import android.view.View;
import android.view.ViewGroup;

public class PlayerUtils {
    public static void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
