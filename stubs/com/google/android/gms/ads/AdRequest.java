// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(AdRequest.Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
