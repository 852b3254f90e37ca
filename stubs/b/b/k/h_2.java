// Stand-in for AndroidX AppCompatActivity (b.b.k.h_2; only the members this app calls).
package b.b.k;

public class h_2 extends b.l.d.e_2 {
    private a mActionBar;

    /** getSupportActionBar(): never null. */
    public a C() {
        if (mActionBar == null) {
            mActionBar = new a(this);
        }
        return mActionBar;
    }
}
