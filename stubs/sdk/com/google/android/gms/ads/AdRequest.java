// Stand-in for the Google Mobile Ads SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
