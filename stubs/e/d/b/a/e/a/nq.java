// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.e.a;

import android.content.Context;

// Builder creator.
public class nq {
    public nq(tq creator, Context context, String adUnitId, j50 adapterCreator) {
    }

    // The caller casts the result to mr.
    public Object d(Context context, boolean b) {
        return new mr();
    }
}
