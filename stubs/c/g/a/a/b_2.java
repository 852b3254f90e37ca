// Stand-in for Crystal range seekbar 1.1.3 (R8 member names as the app writes them; only what this app uses).
package c.g.a.a;

/** OnRangeSeekbarFinalValueListener: finalValue(min, max), told when a drag ends. */
public interface b_2 {
    default void a(Number minValue, Number maxValue) {
    }
}
