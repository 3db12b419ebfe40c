// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.e.a;

import com.google.android.gms.ads.nativead.NativeAd;

// Wraps the native listener.
public class n80 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public n80(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
