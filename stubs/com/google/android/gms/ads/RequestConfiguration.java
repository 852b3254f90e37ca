// Stand-in for the Google Mobile Ads SDK: only the members this app calls; every ad load reports no fill.
package com.google.android.gms.ads;

// Request settings: a = tagForChildDirectedTreatment, b = tagForUnderAgeOfConsent (-1 = unset).
public class RequestConfiguration {
    public int a = -1;
    public int b = -1;
}
