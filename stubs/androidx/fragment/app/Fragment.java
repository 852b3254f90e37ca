// Stand-in for AndroidX Fragment (only the members this app calls): a host activity, arguments and a view.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The host activity, set when a fragment manager shows the fragment. */
    public FragmentActivity mHost;
    private Bundle mArguments;

    public Fragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Runs onCreate and onCreateView for the host and returns the view. */
    public View performCreateView(FragmentActivity host, ViewGroup container) {
        mHost = host;
        // Unlike AndroidX, onAttach, onViewCreated, onStart and onResume never run, and the saved
        // state is always null.
        onCreate(null);
        return onCreateView(LayoutInflater.from(host), container, null);
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }
}
