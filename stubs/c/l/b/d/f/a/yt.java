// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import java.util.Set;

// Ad request.
public class yt {
    public final Set<String> a;

    public yt(xt builder) {
        a = builder.d;
    }
}
