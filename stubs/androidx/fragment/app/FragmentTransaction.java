// Stand-in for AndroidX FragmentTransaction (only what the app's own fragments need): add a fragment
// to a container view of the host activity; commit runs at once.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private final List<Runnable> mOps = new ArrayList<>();

    public FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        mOps.add(() -> show(containerViewId, fragment));
        return this;
    }

    public int commit() {
        for (Runnable op : mOps) {
            op.run();
        }
        mOps.clear();
        // AndroidX returns -1 for a transaction that is not on the back stack.
        return 0;
    }

    private void show(int containerViewId, Fragment fragment) {
        ViewGroup container = mManager.mHost.findViewById(containerViewId);
        View view = fragment.performCreateView(mManager.mHost, container);
        if (view != null) {
            container.addView(view);
        }
    }
}
