// Stand-in for Volley's VolleyError (only the members this app calls).
package c.b.c;

public class t extends Exception {
    public t(Throwable cause) {
        super(cause);
    }
}
