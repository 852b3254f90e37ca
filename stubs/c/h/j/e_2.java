// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h.j;

// Database helper that keeps nothing.
public class e_2 {
}
