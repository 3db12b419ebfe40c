/*
 * Ad load callback for the storage screen that hides that screen's loading layout through the
 * activity's binding when a request fails. A successful native load is handled by
 * StorageNativeAdListener, which hides the same layout.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.lanlelix.easyuninstallapp.activities.StorageActivity;

public class StorageAdLoadListener extends AdListener {

    public final StorageActivity activity;

    public StorageAdLoadListener(StorageActivity activity) {
        this.activity = activity;
    }

    /**
     * No ad is coming, so the loading view goes.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.getBinding().loadingLayout.setVisibility(View.GONE);
    }
}
