// Stand-in for Volley's Response (only the members this app calls).
package c.b.c;

public class p {
    // Response.ErrorListener.
    public interface a_2 {
        void a(t error);
    }

    // Response.Listener: receives the parsed response.
    public interface b_2 {
        void a(Object response);
    }
}
