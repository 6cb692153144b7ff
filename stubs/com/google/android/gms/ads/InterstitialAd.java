// Stand-in for the ad service's InterstitialAd. The real ad service is not available here: an ad
// counts as loaded once the main thread has run the load, and showing it shows a short toast.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd {

    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Ignored here; the real ad stores its ad unit id.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Shows an "Ad" toast instead of a full-screen ad, even when not loaded.
        Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
    }
}
