// Stand-in for Volley's DiskBasedCache (only the members this app calls).
package c.b.c.v;

// Responses are never cached, so clearing has nothing to remove.
public class d_2 {
    public void a() {
    }
}
