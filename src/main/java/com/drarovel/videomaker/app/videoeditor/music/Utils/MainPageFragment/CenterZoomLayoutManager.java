/*
 * Attaches a scroll listener to the RecyclerView when the manager is attached to a window. On each
 * scroll event the listener recomputes every attached child's scale from the horizontal distance
 * between the child's centre and the list's centre. Only getLeft and getRight are used, so the
 * effect follows horizontal positions whatever orientation is passed in.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils.MainPageFragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that zooms the page at the centre of the list: after every layout and
 * scroll each child is scaled from 1 at the centre down to 0.85 one list width away.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                float middle = recyclerView.getWidth() / 2f;
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View child = recyclerView.getChildAt(i);
                    // The distance is capped at one list width, so the scale bottoms out at 0.85.
                    // Example: in a list 1000 wide, a child centred at 800 is 300 from the middle
                    // and gets scale 1 - 0.15*300/1000 = 0.955.
                    float distance = Math.min(recyclerView.getWidth(), Math.abs(middle - (child.getLeft() + child.getRight()) / 2f));
                    // A zero width, before the list is measured, would divide by zero, so every
                    // child keeps scale 1 instead.
                    float scale = recyclerView.getWidth() == 0 ? 1f : 1f - 0.15f * distance / recyclerView.getWidth();
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                }
            }
        });
    }
}
