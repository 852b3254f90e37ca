// Stand-in for ExoPlayer 2.8 (R8 names as the app calls them; only the members this app uses).
package c.l.b.b.q0.a0;

import java.io.File;

/** SimpleCache: keeps its folder and evictor. */
public class o {
    public final File cacheDir;
    public final m evictor;

    public o(File cacheDir, m evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
    }
}
