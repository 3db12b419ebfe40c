// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.e.a;

// The load manager.
public class ut {
    public n80 nativeListener;
    public lp adListener;

    public ut() {
    }
}
