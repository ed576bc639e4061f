// Stand-in for the Facebook Audience Network SDK: not the real library; loads ids, shows nothing but a placeholder.
package com.facebook.ads;

public class AdError {

    AdError() {
    }
}
