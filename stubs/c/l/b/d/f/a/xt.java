// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import java.util.HashSet;
import java.util.Set;

// Ad request builder: d = test device ids.
public class xt {
    public final Set<String> d = new HashSet<>();
}
