// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.e.a;

import android.content.Context;

public class up {
    public static final up a = new up();

    // Turns a request into what the loader sends; the stand-in sends it as is.
    public ht a(Context context, ht request) {
        return request;
    }
}
