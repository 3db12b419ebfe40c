// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.a.z;

// A native ad.
public class b_2 {
    // Destroy; the stand-in holds nothing to release.
    public void a() {
    }
}
