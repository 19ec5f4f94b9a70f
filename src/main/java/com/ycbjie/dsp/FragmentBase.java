package com.ycbjie.dsp;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public abstract class FragmentBase extends Fragment {

    public abstract void initData();

    // The activity that the fragment is attached to.
    public Activity getLifecycleActivity() {
        return getActivity();
    }
}
