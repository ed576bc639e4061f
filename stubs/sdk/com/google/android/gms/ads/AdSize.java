// Stand-in for the Google Mobile Ads SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
