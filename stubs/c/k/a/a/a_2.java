// Stand-in for AppUpdater (obfuscated c.k.a.a.*): only the members this app calls; it finds no update.
package c.k.a.a;

// Library listener of one b_2: told nothing, since no update is ever found.
public class a_2 {
    public final b_2 a;

    public a_2(b_2 updater) {
        a = updater;
    }
}
