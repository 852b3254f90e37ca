// Stand-in for Glide 4 (R8 name c.e.a.b_2 = Glide; only the members this app calls).
package c.e.a;

/** RequestManager: a load here needs no context. */
public class RequestManager {

    /** load(String): an http(s) URL, or the path of an image or video file. */
    public RequestBuilder k(String model) {
        return new RequestBuilder(model);
    }
}
