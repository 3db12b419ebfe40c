// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.e.a;

// Adapter creator.
public class j50 {
    public j50() {
    }
}
