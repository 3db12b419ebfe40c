// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.a;

// A load-ad error.
public class l {
    public String b; // the message
}
