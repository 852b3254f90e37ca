/*
 * Goes from the categories screen through picking two photos to the editor. It crops the first
 * photo in place and replaces the second through the folder picker. After each crop, crop() checks
 * that the slot's thumbnail in AppConfig is a new bitmap of the slot's size, and that the editor's
 * animation shows that very bitmap.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils.CropImage;

import static com.drarovel.videomaker.app.videoeditor.music.Utils.GetDataActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import app.ui.AppConfig;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Gallery.GalleryNewActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.Gallery.ReplaceImageActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.GetDataActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.GetDataActivityTest;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ContentServer;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Start.AffinityShadow.class)
public class CropActivityTest {
    @After
    public void tearDown() {
        ContentServer.stop();
        GetDataActivity.titles.clear();
    }

    /** The bitmap the editor put into the animation for image asset k. */
    static Bitmap shown(MainEditActivity e, int k) {
        // The animation's image assets are keyed "image_" plus the slot index.
        return e.mAnimationView.lottieDrawable.getImageAssetManager().imageAssets.get("image_" + k).bitmap;
    }

    /** Confirms the crop screen: a frame of the slot's aspect; returns to the editor with the slot's new photo in the animation. */
    static void crop(Start s, int slot) throws Throwable {
        Bitmap before = AppConfig.thumbnails.get(slot);
        CropActivity c = (CropActivity) s.activity();
        // Checks the aspect by cross-multiplying, which avoids division: a 180×320 frame in a
        // 360×640 slot gives 180·640 = 320·360. The tolerance is the slot's longer side.
        assertTrue(Math.abs(c.frame.width() * c.slotHeight - c.frame.height() * c.slotWidth) < Math.max(c.slotWidth, c.slotHeight));
        s.exec("tap crop_done");
        MainEditActivity e = (MainEditActivity) s.activity();
        Bitmap after = AppConfig.thumbnails.get(slot);
        // The crop makes a new bitmap object instead of redrawing the old one.
        assertNotSame(before, after);
        assertEquals(c.slotWidth, after.getWidth());
        assertEquals(c.slotHeight, after.getHeight());
        assertSame(after, shown(e, slot));
    }

    @Test
    public void cropOnePhotoAndReplaceAnother() throws Throwable {
        Start s = GetDataActivityTest.toCategories();
        s.exec("tapitem ListVideo 1");
        s.exec("tap makevideo");
        s.exec("tapitem recycle_bucket 0");
        // The first folder holds all 7 images.
        until(s, () -> ((GalleryNewActivity) s.activity()).subRecycler.getChildCount() == 7);
        // Picks the first and the fifth image, then confirms.
        for (String line : new String[]{"tapitem recycle_Sub 0", "tapitem recycle_Sub 4", "tap txt_done"}) s.exec(line);
        MainEditActivity e = (MainEditActivity) s.activity();
        // Waits until both rows exist and both thumbnails have loaded, none null.
        until(s, () -> e.recyclerView.getChildCount() == 2 && AppConfig.thumbnails.size() == 2 && !AppConfig.thumbnails.contains(null));
        String kept = AppConfig.imagePaths.get(0);

        s.exec("tapitem imagerec 0");
        s.exec("tap crop");
        crop(s, 0);

        s.exec("tapitem imagerec 1");
        s.exec("tap replace");
        s.exec("tapitem recycle_bucket 1");
        // The second folder holds 4 images.
        until(s, () -> ((ReplaceImageActivity) s.activity()).subRecycler.getChildCount() == 4);
        s.exec("tapitem recycle_Sub 2");
        // Read before confirming, because the crop screen is gone afterwards.
        String chosen = ((CropActivity) s.activity()).path;
        crop(s, 1);
        // Replacing slot 1 leaves slot 0's path as it was.
        assertEquals(kept, AppConfig.imagePaths.get(0));
        assertEquals(chosen, AppConfig.imagePaths.get(1));
        assertTrue(chosen, chosen.contains("/Camera/"));
    }
}
