package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.lanlelix.easyuninstallapp.activities.StorageActivity;

import e.d.b.a.a.l;

public class StorageAdLoadListener extends AdListener {

    public final StorageActivity activity;

    public StorageAdLoadListener(StorageActivity activity) {
        this.activity = activity;
    }

    /**
     * No ad is coming, so the loading view goes.
     */
    @Override
    public void onAdFailedToLoad(l error) {
        activity.getBinding().loadingLayout.setVisibility(View.GONE);
    }
}
