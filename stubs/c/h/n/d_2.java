// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h.n;

// DownloadRequestBuilder: a url, b directory, c file name.
public class d_2 {
    public final String a;
    public final String b;
    public final String c;

    public d_2(String url, String dirPath, String fileName) {
        a = url;
        b = dirPath;
        c = fileName;
    }
}
