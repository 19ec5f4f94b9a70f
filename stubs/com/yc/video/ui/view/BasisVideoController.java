// Stand-in for the video player library, which no registry here serves: android.widget.VideoView does the playing.
package com.yc.video.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The layer over the video: a dissociated component stays where it is, any other is added to it. */
public class BasisVideoController extends FrameLayout {
    public BasisVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(View view, boolean isDissociate) {
        if (!isDissociate && view.getParent() == null) addView(view);
    }
}
