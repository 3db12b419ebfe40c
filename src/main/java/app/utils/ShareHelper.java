package app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lanlelix.easyuninstallapp.R;

/**
 * The main menu's share, more apps and rate items, all pointing at the store.
 */
public class ShareHelper {

    public static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    public final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_LINK + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public void moreApps() {
        openLink("https://play.google.com/store/apps/developer?id="
                + activity.getString(R.string.publisher_id));
    }

    /**
     * The store app's page first, the web page when no store app is installed.
     */
    public void rateApp() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            openLink(STORE_LINK + activity.getPackageName());
        }
    }

    /**
     * A toast instead of a crash when nothing can open the link.
     */
    public void openLink(String link) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "unable to open this link", Toast.LENGTH_LONG).show();
        }
    }
}
