// Stand-in for the Google Mobile Ads SDK: only the members this app calls; every ad load reports no fill.
package com.google.android.gms.ads;

// Why an ad failed to load.
public class LoadAdError extends AdError {
    /**
     * No domain, cause or response info here.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The answer to every load: code 3, no fill. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
