// Stand-in for the app's vendored copy of Lottie 3.x (view kept by name for the layouts; only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.model.LottieCompositionCache;

/**
 * Shows a Lottie composition read from a config.json path through its drawable lottieDrawable
 * (the ImageView scales it to the view).
 */
public class LottieAnimationView extends ImageView {
    public final LottieDrawable lottieDrawable = new LottieDrawable();
    public boolean wasAnimatingWhenDetached;

    public LottieAnimationView(Context context) {
        super(context);
        setImageDrawable(lottieDrawable);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(lottieDrawable);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageDrawable(lottieDrawable);
    }

    /**
     * Loads the composition at this file path, parsing it unless it is cached (parsing refills
     * AppConfig.imageNames/imageIds/imageSizes). A missing or bad file is logged and changes nothing.
     */
    public void setAnimation(String path) {
        // The path is read as a file on disk and parsed on the calling thread, while Lottie's
        // setAnimation(String) takes an asset name and loads it in the background.
        LottieComposition composition = LottieCompositionCache.INSTANCE.cache.get(path);
        if (composition == null) {
            composition = LottieCompositionFactory.taskCache.get(path);
        }
        if (composition == null) {
            try {
                composition = LottieComposition.parse(new File(path));
            } catch (Exception e) {
                Log.e("LOTTIE", "Unable to parse composition " + path, e);
                return;
            }
            LottieCompositionFactory.taskCache.put(path, composition);
            LottieCompositionCache.INSTANCE.cache.put(path, composition);
        }
        if (composition == lottieDrawable.composition) {
            return;
        }
        lottieDrawable.setComposition(composition);
        // Set again so the view picks up the new intrinsic size.
        setImageDrawable(null);
        setImageDrawable(lottieDrawable);
    }

    public void pauseAnimation() {
        wasAnimatingWhenDetached = false;
        lottieDrawable.pause();
    }

    /** From the start frame. */
    public void playAnimation() {
        lottieDrawable.play();
    }

    /** From the current frame. */
    public void resumeAnimation() {
        lottieDrawable.resume();
    }

    public void setProgress(float progress) {
        lottieDrawable.setProgress(progress);
    }

    public boolean hasComposition() {
        return lottieDrawable.composition != null;
    }

    public float getFrameRate() {
        return lottieDrawable.composition == null ? 0 : lottieDrawable.composition.frameRate;
    }

    public float getStartFrame() {
        return lottieDrawable.composition == null ? 0 : lottieDrawable.composition.startFrame;
    }

    public float getEndFrame() {
        return lottieDrawable.composition == null ? 0 : lottieDrawable.composition.endFrame;
    }

    public int getCompositionWidth() {
        return lottieDrawable.composition == null ? 0 : lottieDrawable.composition.width;
    }

    public int getCompositionHeight() {
        return lottieDrawable.composition == null ? 0 : lottieDrawable.composition.height;
    }

    /** Length in ms: (end frame - start frame) / frame rate. */
    public long getDuration() {
        return lottieDrawable.composition == null ? 0 : lottieDrawable.composition.getDuration();
    }

    public void setFrame(int frame) {
        lottieDrawable.setFrame(frame);
    }

    /** Paints the current frame scaled to the whole canvas (e.g. a bitmap of the composition's size). */
    public void drawFrame(Canvas canvas) {
        lottieDrawable.drawFrame(canvas, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (wasAnimatingWhenDetached) {
            wasAnimatingWhenDetached = false;
            lottieDrawable.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (lottieDrawable.playing) {
            lottieDrawable.pause();
            wasAnimatingWhenDetached = true;
        }
        super.onDetachedFromWindow();
    }
}
