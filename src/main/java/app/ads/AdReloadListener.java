/*
 * Starts the first interstitial load through the given manager once ads SDK initialization reports
 * complete.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdReloadListener implements OnInitializationCompleteListener {
    public final InterstitialAdManager manager;

    public AdReloadListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    /**
     * The status argument is not read, so a load is attempted whatever the adapters reported.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Start loading an ad once notified
        manager.loadAd();
    }
}
