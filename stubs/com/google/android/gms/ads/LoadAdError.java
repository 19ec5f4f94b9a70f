// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: loads succeed for a non-empty ad unit id.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
