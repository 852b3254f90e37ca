// Stand-in for Volley's DiskBasedCache (only the members this app calls).
package com.android.volley.toolbox;

import com.android.volley.Cache;

// Responses are never cached, so clearing has nothing to remove.
public class DiskBasedCache implements Cache {
    @Override
    public void clear() {
    }
}
