// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h;

// Error of a failed download: a = server error (non-2xx answer), b = connection error.
public class a_2 {
    public final boolean a;
    public final boolean b;

    public a_2(boolean serverError, boolean connectionError) {
        a = serverError;
        b = connectionError;
    }
}
