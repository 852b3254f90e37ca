// Stand-in for Crystal range seekbar 1.1.3 (only what this app uses).
package com.crystal.crystalrangeseekbar.interfaces;

/** Told when a drag ends. */
public interface OnRangeSeekbarFinalValueListener {
    /**
     * Abstract in the library; here it has an empty default body.
     */
    default void finalValue(Number minValue, Number maxValue) {
    }
}
