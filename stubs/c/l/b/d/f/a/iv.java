// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

// A flag with its default value.
public class iv<T> {
    public final T a;

    public iv(T defaultValue) {
        a = defaultValue;
    }
}
