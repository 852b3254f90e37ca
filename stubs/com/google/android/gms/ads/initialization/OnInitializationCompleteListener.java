// Stand-in for the Google Mobile Ads SDK: only the members this app calls; every ad load reports no fill.
package com.google.android.gms.ads.initialization;

// Told when the SDK has initialized.
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
