package app.listeners;

import android.view.View;

import com.google.android.gms.ads.OnNativeAdLoadedListener;
import com.lanlelix.easyuninstallapp.activities.StorageActivity;

import e.d.b.a.a.z.b_2;

public class StorageNativeAdListener implements OnNativeAdLoadedListener {

    public final StorageActivity activity;

    public StorageNativeAdListener(StorageActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the ad so that onDestroy releases it, and hides the loading view.
     */
    @Override
    public void onNativeAdLoaded(b_2 nativeAd) {
        activity.setNativeAd(nativeAd);
        activity.getBinding().loadingLayout.setVisibility(View.GONE);
    }
}
