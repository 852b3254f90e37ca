// Stand-in for ExoPlayer 2.8 (only the members this app uses).
package com.google.android.exoplayer2;

/**
 * Concrete and empty here; ExoPlayer's Timeline is abstract.
 */
public class Timeline {
}
