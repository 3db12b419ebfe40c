// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    // The stand-in banner draws nothing, so the size carries no data.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
