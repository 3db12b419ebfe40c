// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.a.x;

import e.d.b.a.a.l;

// Interstitial load callback; callers make anonymous subclasses.
public abstract class b_2 {
    // Loaded.
    public void b(Object ad) {
    }

    // Failed.
    public void a(l adError) {
    }
}
