// Stand-in for the ad service's banner AdView: a View that the layouts hold and that shows only
// its own background. The real ad service is not available here, so loadAd fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the real banner fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
