// Stand-in for the app's vendored copy of Lottie 3.x (R8 package c.d.a.a.a.a.b.u; only the members this app uses).
package c.d.a.a.a.a.b.u;

import java.util.HashMap;
import java.util.Map;

/** LottieCompositionFactory: a holds the compositions loaded so far, by path. */
public class g_2 {
    public static final Map<String, LottieComposition> a = new HashMap<>();
}
