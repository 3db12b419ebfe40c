// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

// A banner that stays empty: every call is accepted and ignored.
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    // An empty banner takes no room, so the screen's content keeps it.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
