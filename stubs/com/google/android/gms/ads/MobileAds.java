// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package com.google.android.gms.ads;

import android.content.Context;
import e.d.b.a.a.v.b_2;
import e.d.b.a.a.v.c_2;

public class MobileAds {
    // Nothing to set up, so completion is reported at once.
    public static void initialize(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
