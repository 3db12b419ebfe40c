// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.e.a;

// The loader builder.
public class mr {
    public final ut manager = new ut();

    public void S3(n80 listener) {
        manager.nativeListener = listener;
    }

    // Options are not used by the stand-in.
    public void Y0(fx options) {
    }

    public void X0(lp listener) {
        manager.adListener = listener;
    }

    public tt b() {
        return new tt(manager);
    }
}
