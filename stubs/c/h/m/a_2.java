// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h.m;

// ComponentHolder: a read timeout, b connect timeout, c user agent, d HTTP client, e database helper.
public class a_2 {
    public static final a_2 f = new a_2();

    public int a;
    public int b;
    public String c;
    public c.h.l.a_2 d;
    public Object e;
}
