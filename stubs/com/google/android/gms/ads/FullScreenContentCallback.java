// Stand-in for the Google Mobile Ads SDK: only the members this app calls; every ad load reports no fill.
package com.google.android.gms.ads;

// Callbacks of a full-screen ad: a() dismissed, b(AdError) failed to show, c() shown; all no-ops.
public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void b(AdError adError) {
    }

    public void c() {
    }
}
