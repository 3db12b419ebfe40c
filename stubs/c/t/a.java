// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package c.t;

import android.util.Log;

// Logging.
public class a {
    public static void v2(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }

    public static void o2(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
