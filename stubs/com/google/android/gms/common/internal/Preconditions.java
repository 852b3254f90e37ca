// Stand-in for Google Play services' Preconditions (used by the Google Mobile Ads SDK): only the members this app calls.
package com.google.android.gms.common.internal;

public class Preconditions {
    /**
     * Returns Object, not the argument's type.
     */
    public static Object checkNotNull(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
