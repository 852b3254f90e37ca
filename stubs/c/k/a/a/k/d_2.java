// Stand-in for AppUpdater (obfuscated c.k.a.a.*): only the members this app calls; it finds no update.
package c.k.a.a.k;

// UpdateFrom.
public enum d_2 {
    GOOGLE_PLAY
}
