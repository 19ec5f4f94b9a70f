// Stand-in for the video player library, which no registry here serves: android.widget.VideoView does the playing.
package com.yc.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The area shown before the video plays; a layout holds it. */
public class CustomPrepareView extends FrameLayout {
    public CustomPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
