// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.d;

// ObjectWrapper: holds one object.
public class b_2<T> {
    public final T a;

    public b_2(T object) {
        a = object;
    }
}
