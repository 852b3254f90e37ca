package app.ui.gallery;

import c.b.c.p;
import c.b.c.t;

/**
 * Every request failure is dropped; nothing in the fragment changes.
 */
public class IgnoreErrorListener implements p.a_2 {
    public IgnoreErrorListener(VideoListFragment fragment) {
    }

    @Override
    public void a(t obj) {

    }
}
