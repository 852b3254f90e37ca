// Stand-in for the Google Mobile Ads SDK: only the members this app calls; every ad load reports no fill.
package com.google.android.gms.ads;

// An error code and its message.
public class AdError {
    public final int code;
    public final String message;

    /**
     * Takes no domain, unlike the SDK's AdError.
     */
    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
