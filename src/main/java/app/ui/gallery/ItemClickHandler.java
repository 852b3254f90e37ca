/*
 * Carries the fragment for VideoAdapter's click code, which casts its listener to this type.
 */
package app.ui.gallery;

public class ItemClickHandler implements VideoAdapter.ItemClickListener {

    public final VideoListFragment fragment;

    public ItemClickHandler(VideoListFragment fragment) {
        this.fragment = fragment;
    }
}
