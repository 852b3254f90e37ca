// Stand-in for Glide 4 (only the members this app calls).
package com.bumptech.glide;

/** RequestManager: a load here needs no context. */
public class RequestManager {

    /** An http(s) URL, or the path of an image or video file. */
    public RequestBuilder load(String model) {
        return new RequestBuilder(model);
    }
}
