// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.a.v;

// Init-complete listener.
public interface c_2 {
    void a(b_2 status);
}
