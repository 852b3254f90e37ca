// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h.n;

import c.h.h_2;

// DownloadRequest: b url, c_4 directory, d file name, e sequence number, k/l/m/n listeners, o id, q status.
public class a_2 {
    public String b;
    public String c_4;
    public String d;
    public int e;
    public c.h.d_2 k;
    public c.h.b_2 l;
    public c.h.e_2 m;
    public c.h.c_2 n;
    public int o;
    public volatile h_2 q;

    public a_2(d_2 builder) {
        b = builder.a;
        c_4 = builder.b;
        d = builder.c;
    }
}
