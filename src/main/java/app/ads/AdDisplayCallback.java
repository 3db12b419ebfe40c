/*
 * Reports how a showAd request ended: ad dismissed, or no ad shown.
 */
package app.ads;

public interface AdDisplayCallback {
    void onDismissed();
    void onFailed();
}
