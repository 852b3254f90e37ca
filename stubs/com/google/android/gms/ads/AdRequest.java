// Stand-in for the Google Mobile Ads SDK: only the members this app calls; every ad load reports no fill.
package com.google.android.gms.ads;

// An ad request, made from its Builder.
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /**
     * No build() or setters here.
     */
    public static class Builder {
    }
}
