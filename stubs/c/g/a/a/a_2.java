// Stand-in for Crystal range seekbar 1.1.3 (R8 member names as the app writes them; only what this app uses).
package c.g.a.a;

/** OnRangeSeekbarChangeListener: valueChanged(min, max). */
public interface a_2 {
    void a(Number minValue, Number maxValue);
}
