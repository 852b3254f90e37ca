// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h;

// OnStartOrResumeListener.
public interface e_2 {
}
