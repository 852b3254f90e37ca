// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h;

// OnProgressListener.
public interface d_2 {
}
