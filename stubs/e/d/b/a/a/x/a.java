// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.a.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import e.d.b.a.a.e_2;
import e.d.b.a.a.k;

// The interstitial ad.
public class a {
    private k callback;

    // Reports a loaded (empty) ad at once.
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        callback.b(new a());
    }

    public void b(k callback) {
        this.callback = callback;
    }

    // Shows nothing and reports "dismissed" on the main thread. Callers set the
    // callback after calling this, so the field is read when the runnable runs.
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                k c = callback;
                if (c != null) {
                    c.a();
                }
            }
        });
    }
}
