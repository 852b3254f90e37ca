// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.a;

// RequestConfiguration: a = tagForChildDirectedTreatment, b = tagForUnderAgeOfConsent (-1 = unset).
public class p {
    public int a = -1;
    public int b = -1;
}
