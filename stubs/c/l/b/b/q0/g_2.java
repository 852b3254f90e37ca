// Stand-in for ExoPlayer 2.8 (R8 names as the app calls them; only the members this app uses).
package c.l.b.b.q0;

/** DataSource. */
public interface g_2 {

    /** DataSource.Factory. */
    interface a_2 {
    }
}
