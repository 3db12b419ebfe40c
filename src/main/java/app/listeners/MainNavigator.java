package app.listeners;

import android.content.Intent;

import com.lanlelix.easyuninstallapp.activities.MainActivity;

import app.ads.AdDisplayCallback;

/**
 * Reopens the list after a theme or list type switch, whether the ad showed or not, so the new
 * setting takes effect.
 */
public class MainNavigator implements AdDisplayCallback {

    public final MainActivity activity;

    public MainNavigator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onFailed() {
        onDismissed();
    }
}
