package com.JW99593311.JWQJGamePlaza03.comm;

import android.app.Activity;

public class DWActivityCon {
    private static final DWActivityCon instance = new DWActivityCon();

    public static DWActivityCon getInstance() {
        return instance;
    }

    // Back, or the game's exit: ends the given game screen.
    public void onKeyDown(Activity activity) {
        activity.finish();
    }
}
