// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package com.google.android.gms.ads;

import e.d.b.a.a.z.b_2;

public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(b_2 nativeAd);
}
