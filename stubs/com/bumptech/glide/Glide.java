// Stand-in for Glide 4 (only the members this app calls).
package com.bumptech.glide;

import android.content.Context;

/** Glide: with(...) gives a request manager (the stand-in needs no context). */
public class Glide {

    public static RequestManager with(Context context) {
        // Unlike Glide, it does no lifecycle tracking.
        return new RequestManager();
    }
}
