// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package com.google.android.gms.ads;

// Apps override the callbacks they care about.
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
