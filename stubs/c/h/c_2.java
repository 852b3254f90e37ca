// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h;

// OnPauseListener.
public interface c_2 {
}
