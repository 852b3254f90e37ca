/*
 * Single-method callback: the items, the per-key image groups and the flat list arrive in one
 * call, so a receiver can update all three together.
 */
package app.ui.gallery;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Receives a folder's images once they are loaded: items with DateHeader entries between the
 * days, the images grouped by day, and the plain image list.
 */
public interface GalleryListener {
    void onMediaLoaded(LinkedList<Object> items, HashMap<String, List<ImageItem>> imageMaps, List<ImageItem> imageItems);
}
