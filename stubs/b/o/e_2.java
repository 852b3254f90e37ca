// Stand-in for AndroidX Lifecycle (b.o.e_2; only the members this app calls).
package b.o;

public abstract class e_2 {
    /** Lifecycle.State. */
    public enum b_2 {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }
}
