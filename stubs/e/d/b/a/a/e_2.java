// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.a;

// An ad request.
public class e_2 {
    public e_2(e_2.a builder) {
    }

    // Its builder.
    public static class a {
        public a() {
        }
    }
}
