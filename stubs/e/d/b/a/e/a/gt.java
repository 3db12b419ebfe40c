// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.e.a;

import java.util.HashSet;

// Request builder.
public class gt {
    public final HashSet<String> d = new HashSet<>(); // test device ids
}
