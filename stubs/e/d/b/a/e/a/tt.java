// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.e.a;

import com.google.android.gms.ads.nativead.NativeAd;

// The built loader.
public class tt {
    public final ut manager;

    public tt(ut manager) {
        this.manager = manager;
    }

    // Serves no content: hands an empty native ad to the native listener, if any.
    public void a0(ht request) {
        if (manager.nativeListener != null) {
            manager.nativeListener.listener.onNativeAdLoaded(new NativeAd());
        }
    }
}
