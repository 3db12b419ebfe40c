// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.e.a;

public class vq {
    public static final vq f = new vq();

    public final tq b = new tq();
}
