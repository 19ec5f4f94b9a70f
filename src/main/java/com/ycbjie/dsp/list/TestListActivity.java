package com.ycbjie.dsp.list;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ycbjie.dsp.DspCC;
import com.ycbjie.dsp.csp.CspListFragment;

// The short-video screen: the list of the dsp data that the game sent.
public class TestListActivity extends AppCompatActivity {
    // The adapters read and save the visited marks with it.
    public static TestListActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        DspCC.initData();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CspListFragment()).commit();
        }
    }
}
