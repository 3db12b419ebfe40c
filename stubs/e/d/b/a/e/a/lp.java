// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.e.a;

import com.google.android.gms.ads.AdListener;

// Wraps the ad listener.
public class lp {
    public final AdListener listener;

    public lp(AdListener listener) {
        this.listener = listener;
    }
}
