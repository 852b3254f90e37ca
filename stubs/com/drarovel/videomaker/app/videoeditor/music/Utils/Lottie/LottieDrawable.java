// Stand-in for the app's vendored copy of Lottie 3.x (only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;

import app.ui.AppConfig;
import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.manager.ImageAssetManager;

/**
 * Holds the composition and the current frame. While playing, the frame follows
 * the clock (SystemClock.uptimeMillis) at the composition's frame rate and stops on the end frame; a tick posted to
 * the main Looper redraws it. draw paints the image layers active at the current frame.
 */
public class LottieDrawable extends Drawable {
    public LottieComposition composition;
    public ImageAssetManager imageAssetManager;
    public float frame;
    public boolean playing;
    public float baseFrame;
    public long baseTime;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The frame advances by re-posting this tick about once per frame interval on the main Looper,
     * whereas Lottie drives its frame with an animator on Choreographer frame callbacks.
     */
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                invalidateSelf();
                if (composition != null && getFrame() >= composition.endFrame) pause();
                else handler.postDelayed(this, composition == null ? 16 : Math.max(1, (long) (1000 / composition.frameRate)));
            }
        }
    };

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
        // Built again on each setComposition over the composition's own asset map, while Lottie
        // creates its manager lazily in getImageAssetManager.
        this.imageAssetManager = new ImageAssetManager(composition.images);
        setFrame(composition.startFrame);
    }

    /** Null without a composition or without a view (callback). */
    public ImageAssetManager getImageAssetManager() {
        if (getCallback() == null || composition == null) {
            return null;
        }
        return imageAssetManager;
    }

    public float getFrame() {
        if (!playing || composition == null || composition.frameRate <= 0) {
            return frame;
        }
        // Played once (the app sets no repeat count): it stays on the end frame.
        return Math.min(composition.endFrame, baseFrame + (SystemClock.uptimeMillis() - baseTime) * composition.frameRate / 1000f);
    }

    public void setFrame(float frame) {
        this.frame = frame;
        baseFrame = frame;
        baseTime = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    public void setProgress(float progress) {
        if (composition == null) {
            return;
        }
        progress = Math.max(0, Math.min(1, progress));
        setFrame(composition.startFrame + progress * (composition.endFrame - composition.startFrame));
    }

    /** playAnimation: from the start frame. */
    public void play() {
        setFrame(composition == null ? 0 : composition.startFrame);
        resume();
    }

    /** resumeAnimation: from the current frame, or from the start frame when it stands on the end frame (as Lottie does). */
    public void resume() {
        setFrame(composition != null && getFrame() >= composition.endFrame ? composition.startFrame : getFrame());
        playing = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    /** pauseAnimation: keeps the current frame. */
    public void pause() {
        frame = getFrame();
        playing = false;
        handler.removeCallbacks(tick);
    }

    /** The asset's own bitmap, else AppConfig.thumbnails.get(N) for the asset image_N. */
    public Bitmap bitmapFor(LottieImageAsset asset) {
        // Never loads the asset's fileName from disk or assets, unlike Lottie's ImageAssetManager,
        // which reads images from its folder or embedded base64 data when no bitmap is set.
        if (asset.bitmap != null) {
            return asset.bitmap;
        }
        if (asset.id.startsWith("image_")) {
            try {
                int index = Integer.parseInt(asset.id.substring("image_".length()));
                List<Bitmap> thumbnails = AppConfig.thumbnails;
                if (thumbnails != null && index >= 0 && index < thumbnails.size()) {
                    return thumbnails.get(index);
                }
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** Paints the current frame, the composition's w×h scaled to the given rectangle. */
    public void drawFrame(Canvas canvas, Rect target) {
        if (composition == null || composition.width <= 0 || composition.height <= 0) {
            return;
        }
        float current = getFrame();
        canvas.save();
        canvas.translate(target.left, target.top);
        canvas.scale(target.width() / (float) composition.width, target.height() / (float) composition.height);
        canvas.clipRect(0, 0, composition.width, composition.height);
        // Only image layers are drawn, bottom to top, with no masks, mattes, precomps or animated
        // transforms, unlike Lottie's full layer tree.
        for (int i = composition.layers.size() - 1; i >= 0; i--) {
            LottieComposition.ImageLayer layer = composition.layers.get(i);
            if (current < layer.inFrame || current >= layer.outFrame) {
                continue;
            }
            LottieImageAsset asset = composition.images.get(layer.refId);
            Bitmap bitmap = asset == null ? null : bitmapFor(asset);
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            int width = asset.width > 0 ? asset.width : bitmap.getWidth();
            int height = asset.height > 0 ? asset.height : bitmap.getHeight();
            canvas.drawBitmap(bitmap, null, new RectF(layer.left, layer.top, layer.left + width, layer.top + height), paint);
        }
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty() && composition != null) {
            bounds = new Rect(0, 0, composition.width, composition.height);
        }
        drawFrame(canvas, bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return composition == null ? -1 : composition.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return composition == null ? -1 : composition.height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
