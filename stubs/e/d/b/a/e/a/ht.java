// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.e.a;

// A request.
public class ht {
    public ht(gt builder) {
    }
}
