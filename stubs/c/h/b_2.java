// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h;

// OnDownloadListener: a() when the file is complete, b(error) when the download failed; both on the main thread.
public interface b_2 {
    void a();

    void b(a_2 error);
}
