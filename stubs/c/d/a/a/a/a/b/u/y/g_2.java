// Stand-in for the app's vendored copy of Lottie 3.x (R8 package c.d.a.a.a.a.b.u; only the members this app uses).
package c.d.a.a.a.a.b.u.y;

/** LottieCompositionCache: the single instance b and its cache a. */
public class g_2 {
    public static final g_2 b = new g_2();
    public final CompositionLruCache a = new CompositionLruCache();
}
