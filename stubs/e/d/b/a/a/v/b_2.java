// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.a.v;

// Initialization status.
public class b_2 {
}
