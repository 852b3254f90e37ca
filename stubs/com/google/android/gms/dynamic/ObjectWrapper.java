// Stand-in for Google Play services' ObjectWrapper (used by the Google Mobile Ads SDK): holds one object.
package com.google.android.gms.dynamic;

/**
 * No wrap or unwrap here.
 */
public class ObjectWrapper<T> {
    private final T object;

    public ObjectWrapper(T object) {
        this.object = object;
    }
}
