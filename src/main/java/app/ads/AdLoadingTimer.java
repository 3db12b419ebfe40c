/*
 * Countdown that, when it runs out, closes a loading dialog and shows the manager's interstitial
 * on the given activity. Ticks do nothing, so only millisInFuture matters, and the caller must
 * call start(). Results go to the callback. On dismissal the manager's ad is cleared, retryLimit
 * is set to 2 and a new load begins. On a show failure the ad is cleared and no load is started.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanlelix.easyuninstallapp.activities.Dashboard_Activity;

public class AdLoadingTimer extends CountDownTimer {
    public final InterstitialAdManager manager;
    public final Dialog dialog;
    public final Activity activity;
    public final AdDisplayCallback callback;

    public AdLoadingTimer(InterstitialAdManager manager, long millisInFuture, long countDownInterval,
                          Dialog dialog, Activity activity, AdDisplayCallback callback) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Nothing to do here
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            Log.d("LoadAds", "pauseLotieProgressDialog: ");
            dialog.cancel();
            dialog.dismiss();
        }

        // manager.interstitialAd must be non-null when the timer finishes, because it is read here
        // and not when the timer was created.
        manager.interstitialAd.show(activity);
        manager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                callback.onDismissed();
                manager.interstitialAd = null;
                Log.d("TAG", "The ad was dismissed.");
                // With 2 here, the next showAd call raises it to 3 and reports failure, and the
                // call after that reaches 4 and shows an ad.
                Dashboard_Activity.retryLimit = 2;
                manager.loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                callback.onFailed();
                manager.interstitialAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        });
    }
}
