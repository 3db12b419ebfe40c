package app.listeners;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lanlelix.easyuninstallapp.activities.StorageActivity;

public class StorageNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final StorageActivity activity;

    public StorageNativeAdListener(StorageActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the ad so that onDestroy releases it, and hides the loading view.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.setNativeAd(nativeAd);
        activity.getBinding().loadingLayout.setVisibility(View.GONE);
    }
}
