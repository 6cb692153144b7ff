// Stand-in for the ad service's AdRequest: a plain request with nothing in it. The real ad
// service is not available here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * The real builder also takes targeting settings such as keywords; this one takes none.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
