// Stand-in for Crystal range seekbar 1.1.3 (only what this app uses).
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
