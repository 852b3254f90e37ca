// Stand-in for ExoPlayer 2.8 (only the members this app uses).
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * No decoding or rendering. It keeps play-when-ready, the repeat mode and the
 * listeners, and after each prepare reports buffering (2) then ready (3) on the main thread.
 */
public class ExoPlayerImpl {
    public final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean playWhenReady;
    public int playbackState = 1;
    public int repeatMode;
    public boolean released;
    public Object mediaSource;

    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            this.playWhenReady = playWhenReady;
            return;
        }
        this.playWhenReady = playWhenReady;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    public void setRepeatMode(int repeatMode) {
        if (released || this.repeatMode == repeatMode) {
            return;
        }
        // Playback never ends in this stub (state 4 is never set), so the repeat mode changes
        // nothing but the callback.
        this.repeatMode = repeatMode;
        for (Player.EventListener listener : listeners) {
            listener.onRepeatModeChanged(repeatMode);
        }
    }

    public void addListener(Player.EventListener listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(Object mediaSource) {
        if (released) {
            return;
        }
        this.mediaSource = mediaSource;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reaches ready at once whatever the source, since nothing loads; ExoPlayer
                // reports buffering during prepare itself and ready only once the media is
                // buffered.
                setState(2);
                setState(3);
            }
        });
    }

    public void setState(int state) {
        if (released) {
            return;
        }
        playbackState = state;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public void release() {
        released = true;
        playbackState = 1;
        listeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }
}
