// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package com.google.android.gms.ads;

public class LoadAdError {
    private String message;

    public String getMessage() {
        return message;
    }
}
