// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package com.google.android.gms.ads;

import android.content.Context;
import e.d.b.a.e.a.tt;
import e.d.b.a.e.a.up;

// Its fields keep the names of the SDK internals that the sources read.
public class AdLoader {
    public final Context b;
    public final tt c_4;
    public final up a_3;

    public AdLoader(Context b, tt c_4, up a_3) {
        this.b = b;
        this.c_4 = c_4;
        this.a_3 = a_3;
    }
}
