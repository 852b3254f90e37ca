/*
 * Reads the slot from the intent and maps it to an animation index that lies past the template's
 * fixed pictures. It then decodes the photo reduced for that slot and centres a frame of the
 * slot's aspect on it. The preview shown is a marked-up copy, while the Done handler cuts from the
 * untouched photo field using the frame field, so both must stay as onCreate left them. Results go
 * into shared AppConfig lists instead of an activity result.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils.CropImage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ui.AppConfig;

import com.drarovel.videomaker.app.videoeditor.music.R;
import com.drarovel.videomaker.app.videoeditor.music.Utils.Gallery.ReplaceImageActivity;

import java.io.File;

/**
 * Crops a photo for one slot of the template. Extras: "pos" is the slot's place in the strip
 * (AppConfig.imagePaths), "path" the photo file. The frame has the slot's aspect
 * (AppConfig.imageIds/imageSizes at the slot's animation index, as MainEditActivity.onResume
 * counts it) and sits at the photo's centre. Done makes the slot's bitmap; opened from the
 * replace screen (AppConfig.isCropMode false) it also puts the photo into the strip and closes
 * that screen.
 */
public class CropActivity extends Activity {

    public Bitmap photo;
    public Rect frame;
    public int index, pos, slotWidth, slotHeight;
    public String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        pos = getIntent().getIntExtra("pos", 0);
        path = getIntent().getStringExtra("path");
        // Fixed pictures of the template come first in the animation, then the user's photos.
        String[] fixed = new File(getFilesDir() + "/" + AppConfig.appFolderName + "/images").list();
        // Example: with 3 files in the images folder, pos 0 maps to index 3 and pos 2 to index 5;
        // a missing folder makes list() return null and counts as 0.
        index = pos + (fixed == null ? 0 : fixed.length);
        // imageIds is read as the slot width and imageSizes as the slot height; both lists need an
        // entry at index, or get throws.
        slotWidth = AppConfig.imageIds.get(index);
        slotHeight = AppConfig.imageSizes.get(index);

        // Decodes at the smallest power-of-two reduction that still covers the slot size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag the first decode only fills outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 4000x3000 photo for a 900x900 slot. At sample 1 the halved size 2000x1500
        // still covers the slot, so sample becomes 2. At sample 2 the halved size 1000x750 is too
        // short, so the loop stops and the decode is 2000x1500.
        while (options.outWidth / (sample * 2) >= slotWidth && options.outHeight / (sample * 2) >= slotHeight) {
            sample *= 2;
        }
        // A fresh Options object has inJustDecodeBounds false, so this second decode returns
        // pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        photo = BitmapFactory.decodeFile(path, options);

        // The largest centred rectangle of the slot's aspect.
        int w = photo.getWidth(), h = photo.getHeight();
        int frameWidth = w, frameHeight = h;
        // The products are compared as long so large sizes can't overflow int; the test is true
        // when the photo is wider than the slot. Example: a 2000x1500 photo and a 900x1600 slot
        // give 3,200,000 > 1,350,000, so frameWidth = 1500*900/1600 = 843 and the frame is
        // 843x1500. Math.max keeps the frame at least 1 pixel on each side.
        if ((long) w * slotHeight > (long) h * slotWidth) {
            frameWidth = Math.max(1, h * slotWidth / slotHeight);
        } else {
            frameHeight = Math.max(1, w * slotHeight / slotWidth);
        }
        // Continuing the example, left is (2000-843)/2 = 578 and right is 578+843 = 1421, while
        // top 0 and bottom 1500 span the full height.
        frame = new Rect((w - frameWidth) / 2, (h - frameHeight) / 2, (w - frameWidth) / 2 + frameWidth, (h - frameHeight) / 2 + frameHeight);

        // The preview darkens what falls outside the frame and outlines the frame.
        Bitmap preview = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(preview);
        Paint shade = new Paint();
        shade.setColor(0x99000000);
        // Top and bottom bands span the full width; the side bands span only frame.top to
        // frame.bottom, so no area is shaded twice and all shaded areas are equally dark.
        canvas.drawRect(0, 0, w, frame.top, shade);
        canvas.drawRect(0, frame.bottom, w, h, shade);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, shade);
        Paint outline = new Paint();
        outline.setColor(0xFFFFFFFF);
        outline.setStyle(Paint.Style.STROKE);
        // The stroke width follows the shorter side: 1500/150 = 10 pixels in the example, and
        // never under 2.
        outline.setStrokeWidth(Math.max(2, Math.min(w, h) / 150));
        canvas.drawRect(frame, outline);
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(preview);

        findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The crop is taken at the decoded scale and then scaled to exactly slotWidth x
                // slotHeight, so the slot's bitmap size doesn't depend on the photo or on sample.
                Bitmap cropped = Bitmap.createBitmap(photo, frame.left, frame.top, frame.width(), frame.height());
                AppConfig.thumbnails.set(index, Bitmap.createScaledBitmap(cropped, slotWidth, slotHeight, true));
                // On this path ReplaceImageActivity.currentActivity must already be set, because
                // it is finished right after the strip is updated.
                if (!AppConfig.isCropMode) {
                    AppConfig.imagePaths.set(pos, path);
                    ReplaceImageActivity.currentActivity.finish();
                }
                finish();
            }
        });
        findViewById(R.id.crop_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
