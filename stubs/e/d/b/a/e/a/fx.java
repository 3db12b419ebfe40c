// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.e.a;

// Native ad options; the stand-in loader ignores them, so nothing is stored.
public class fx {
    public fx(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h) {
    }
}
