/*
 * Keeps at most one loaded interstitial in interstitialAd and gates showing it behind a call
 * counter held in Dashboard_Activity.retryLimit. loadAd fills the field asynchronously. showAd
 * counts each request and either reports failure at once or, past the threshold, shows a
 * non-cancelable loading dialog for two seconds and then the ad. Dismissing the ad resets the
 * counter and starts the next load, so loads and shows alternate. showAd builds a Dialog and a
 * CountDownTimer, so it must run on a thread with a Looper, normally the main thread.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanlelix.easyuninstallapp.R;
import com.lanlelix.easyuninstallapp.activities.Dashboard_Activity;

import java.util.Optional;

public class InterstitialAdManager {

    /**
     * Shared instance, created on the first getInstance call.
     */
    public static InterstitialAdManager instance;
    public Context context;

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is kept; later calls return the same manager and ignore their
     * argument.
     */
    public static InterstitialAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdManager(context);
        }
        return instance;
    }

    /**
     * The interstitial ad.
     */
    public InterstitialAd interstitialAd;

    /**
     * Loads an interstitial ad.
     */
    public void loadAd() {

        // Load the interstitial ad for the AdMob interstitial unit id.
        String admob_intersitial_unit_id = context.getResources().getString(R.string.admob_intersitial_unit_id);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // Returns at once; interstitialAd changes only when one of these callbacks runs.
        InterstitialAd.load(context,admob_intersitial_unit_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The interstitialAd reference will be null until
                // an ad is loaded.
                interstitialAd = ad;
                Log.i("LoadAds", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i("LoadAds", adError.getMessage());
                // A null field makes the next showAd call report failure and start a new load.
                interstitialAd = null;
            }
        });
    }

    /**
     * Shows the interstitial ad once enough calls have been counted.
     */
    public void showAd(Activity activity, AdDisplayCallback callback) {

        // The counter rises on every call, even without an ad. After a dismissal sets it to 0,
        // calls one to three see 1, 2 and 3 and fail, and the fourth sees 4 and shows the ad.
        Dashboard_Activity.retryLimit = Dashboard_Activity.retryLimit + 1;
        if (interstitialAd != null) {
            if (Dashboard_Activity.retryLimit > 3) {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Optional and java.util.function.Consumer need API 24 (N), so older devices keep
                // the dialog window's default background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // getWindow() can return null, in which case Optional skips the clearer.
                    Optional.ofNullable(dialog.getWindow())
                            .ifPresent(WindowBackgroundClearer.INSTANCE);
                }
                // Back cannot close the dialog, so only onFinish below dismisses it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.loading_dilouge_lottie);
                dialog.show();

                // Only the 2000 ms total matters, because onTick is empty.
                int millisInFuture = 2000;
                int countDownInterval = 1000;


                // show the loading dialog for two seconds before the ad
                new CountDownTimer(millisInFuture, countDownInterval) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {


                        if (dialog != null && dialog.isShowing()) {
                            Log.d("LoadAds", "pauseLotieProgressDialog: ");
                            dialog.cancel();
                            dialog.dismiss();
                        }

                        interstitialAd.show(activity); // Show your Ad now
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                callback.onDismissed(); // Send callback when ad is dismissed
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                // Restarting at 0 means the next ad needs four more showAd calls.
                                Dashboard_Activity.retryLimit = 0;
                                loadAd();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                callback.onFailed(); // Send callback if ad failed to show
                                // No reload happens here; the next showAd call sees null, fails
                                // and starts one.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }
                }.start();


            } else {
                // An ad is loaded, but the count has not passed 3, so the ad is kept for a later
                // call.
                callback.onFailed();
            }
        } else {
            callback.onFailed();
            // This call still fails; the reload only gives a later call a chance to find an ad.
            loadAd();
        }
    }
}
