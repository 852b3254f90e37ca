// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h;

// Status of a download request.
public enum h_2 {
    QUEUED, RUNNING, COMPLETED, FAILED
}
