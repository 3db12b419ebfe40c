package app.ads;

/**
 * Ignores the argument and always asks the manager to load again.
 */
public class AdReloadListener implements e.d.b.a.a.v.c_2 {
    public final InterstitialAdManager manager;

    public AdReloadListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(e.d.b.a.a.v.b_2 error) {
        // Start loading an ad once notified
        manager.loadAd();
    }
}
