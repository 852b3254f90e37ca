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
 * Shows a Lottie composition read from a config.json path through its drawable q (the ImageView
 * scales it to the view). e() pauses, f() plays from the start, g() resumes.
 */
public class LottieAnimationView extends ImageView {
    public final LottieDrawable q = new LottieDrawable();
    public boolean wasAnimatingWhenDetached;

    public LottieAnimationView(Context context) {
        super(context);
        setImageDrawable(q);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(q);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageDrawable(q);
    }

    /**
     * Loads the composition at this file path, parsing it unless it is cached (parsing refills
     * AppConfig.imageNames/imageIds/imageSizes). A missing or bad file is logged and changes nothing.
     */
    public void setAnimation(String path) {
        LottieComposition composition = LottieCompositionCache.b.a.get(path);
        if (composition == null) {
            composition = LottieCompositionFactory.a.get(path);
        }
        if (composition == null) {
            try {
                composition = LottieComposition.parse(new File(path));
            } catch (Exception e) {
                Log.e("LOTTIE", "Unable to parse composition " + path, e);
                return;
            }
            LottieCompositionFactory.a.put(path, composition);
            LottieCompositionCache.b.a.put(path, composition);
        }
        if (composition == q.composition) {
            return;
        }
        q.setComposition(composition);
        // Set again so the view picks up the new intrinsic size.
        setImageDrawable(null);
        setImageDrawable(q);
    }

    /** pauseAnimation. */
    public void e() {
        wasAnimatingWhenDetached = false;
        q.pause();
    }

    /** playAnimation. */
    public void f() {
        q.play();
    }

    /** resumeAnimation. */
    public void g() {
        q.resume();
    }

    public void setProgress(float progress) {
        q.setProgress(progress);
    }

    public boolean hasComposition() {
        return q.composition != null;
    }

    public float getFrameRate() {
        return q.composition == null ? 0 : q.composition.frameRate;
    }

    public float getStartFrame() {
        return q.composition == null ? 0 : q.composition.startFrame;
    }

    public float getEndFrame() {
        return q.composition == null ? 0 : q.composition.endFrame;
    }

    public int getCompositionWidth() {
        return q.composition == null ? 0 : q.composition.width;
    }

    public int getCompositionHeight() {
        return q.composition == null ? 0 : q.composition.height;
    }

    /** Length in ms: (end frame - start frame) / frame rate. */
    public long getDuration() {
        return q.composition == null ? 0 : q.composition.getDuration();
    }

    public void setFrame(int frame) {
        q.setFrame(frame);
    }

    /** Paints the current frame scaled to the whole canvas (e.g. a bitmap of the composition's size). */
    public void drawFrame(Canvas canvas) {
        q.drawFrame(canvas, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (wasAnimatingWhenDetached) {
            wasAnimatingWhenDetached = false;
            q.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (q.playing) {
            q.pause();
            wasAnimatingWhenDetached = true;
        }
        super.onDetachedFromWindow();
    }
}
