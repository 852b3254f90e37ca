/*
 * Drives the rating and feedback dialogs inside a Settings activity. rate() taps stars in the
 * given order and then confirms. The test then checks which follow-up appears (the feedback dialog
 * or a store-page intent) and the answer stored in VariableStore and the "RatingApps" preferences.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity.
     */
    final Activity activity = Robolectric.buildActivity(Settings.class).setup().get();

    /**
     * Shows a fresh dialog, taps each star in turn, confirms with yes, and asserts that the dialog
     * closed.
     */
    RateDialog rate(int... stars) {
        RateDialog d = new RateDialog(activity);
        d.show();
        // Star views are looked up by resource name at run time, e.g. "star_5" for five stars.
        for (int star : stars) d.findViewById(activity.getResources().getIdentifier("star_" + star, "id", activity.getPackageName())).performClick();
        d.yesButton.performClick();
        assertFalse(d.isShowing());
        return d;
    }

    /** The last star tapped decides: five opens the store page, fewer (even after five) opens feedback; both store the answer. */
    @Test
    public void fiveStarsGoToStoreFewerToFeedback() {
        VariableStore store = new VariableStore(activity);
        assertEquals("", store.getString("rate"));
        // Five tapped, then four: the last tap counts, so this goes to feedback.
        rate(5, 4);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
        // Feedback stays in the app, so no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("true", store.getString("rate"));
        assertTrue(activity.getSharedPreferences("RatingApps", 0).getBoolean("RateAllow", false));
        // Dismissed so that the next round's getLatestDialog reflects only what rate(1, 5) opens.
        ShadowDialog.getLatestDialog().dismiss();
        rate(1, 5);
        assertFalse(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
        // The store page is addressed by this app's own package id.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Submit refuses an empty comment and stays; with text it thanks and closes. */
    @Test
    public void feedbackNeedsAComment() {
        FeedbackDialog d = new FeedbackDialog(activity);
        d.show();
        d.submitButton.performClick();
        assertEquals("Please Write Your Comment", ShadowToast.getTextOfLatestToast());
        // An empty comment leaves the dialog open after the toast.
        assertTrue(d.isShowing());
        d.commentInput.setText("Nice");
        d.submitButton.performClick();
        assertEquals("Thank you for your helpful feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
    }
}
