/*
 * Shows a rating dialog with five stars and one button. Tapping a star restyles the stars, message
 * and button, and sets fiveStars; only the fifth star sets it to true. Pressing the button always
 * records "rate" = "true" in VariableStore and RateAllow = true in the "RatingApps" preferences.
 * It then opens the app's store page if fiveStars is set, or shows a FeedbackDialog otherwise, and
 * finally dismisses itself.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.videomaker.app.videoeditor.music.R;

public class RateDialog extends AlertDialog
{
    public Context context;
    public Button yesButton;
    public TextView messageText;
    /**
     * Starts false, and each of the first four stars sets it back to false. If the button is
     * pressed before any star is tapped, the feedback path runs.
     */
    public boolean fiveStars = false;
    public ImageView closeView, star1, star2, star3, star4, star5;
    public VariableStore store;
    public RateDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tr)));
        // Created in onCreate, so the store exists only after the dialog has been created by
        // show().
        store = new VariableStore(getContext());
        messageText = findViewById(R.id.txt_views);
        yesButton = findViewById(R.id.btn_yes);
        closeView = findViewById(R.id.close_rate);
        star1 = findViewById(R.id.star_1);
        star2 = findViewById(R.id.star_2);
        star3 = findViewById(R.id.star_3);
        star4 = findViewById(R.id.star_4);
        star5 = findViewById(R.id.star_5);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fiveStars) {
                    store.putString("rate", "true");
                    // The https store URL is built from this app's package name. NO_HISTORY keeps
                    // the store page out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
                    // opens it as a separate task.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
                    Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        getContext().startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // If nothing handles the https intent, the call is retried with an http
                        // URL and no flags. If that also fails, the ActivityNotFoundException is
                        // not caught and escapes the click handler.
                        getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                    }
                    // Mode 0 is MODE_PRIVATE. apply() queues the write and commit() then writes it
                    // synchronously, so RateAllow is stored before the dialog dismisses.
                    SharedPreferences prefs = getContext().getSharedPreferences("RatingApps", 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("RateAllow", true);
                    editor.apply();
                    editor.commit();
                } else {
                    // Same records as the five-star path, so pressing the button after any star
                    // count marks the app as rated.
                    store.putString("rate", "true");
                    SharedPreferences prefs = getContext().getSharedPreferences("RatingApps", 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("RateAllow", true);
                    editor.apply();
                    editor.commit();

                    // The feedback dialog opens with this dialog's context before this dialog
                    // dismisses itself below.
                    FeedbackDialog feedback = new FeedbackDialog(getContext());
                    feedback.show();
                }
                // Reached after either branch. If the http retry throws, the dialog stays open.
                dismiss();
            }
        });

        // Star N fills stars 1 to N and empties the rest. For example, star 3 sets stars 1–3 to
        // star_fill and stars 4–5 to star_rates.
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fiveStars = false;
                messageText.setText("Oh no! \n Please leave us some feedback.");
                yesButton.setText("Rate now");
                yesButton.setTextColor(getContext().getResources().getColor(R.color.white));
                yesButton.setBackgroundResource(R.drawable.bg_btn);
                star1.setImageResource(R.drawable.star_fill);
                star2.setImageResource(R.drawable.star_rates);
                star3.setImageResource(R.drawable.star_rates);
                star4.setImageResource(R.drawable.star_rates);
                star5.setImageResource(R.drawable.star_rates);
            }
        });
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fiveStars = false;
                messageText.setText("Oh no! \n Please leave us some feedback.");
                yesButton.setText("Rate now");
                yesButton.setTextColor(getContext().getResources().getColor(R.color.white));
                yesButton.setBackgroundResource(R.drawable.bg_btn);
                star1.setImageResource(R.drawable.star_fill);
                star2.setImageResource(R.drawable.star_fill);
                star3.setImageResource(R.drawable.star_rates);
                star4.setImageResource(R.drawable.star_rates);
                star5.setImageResource(R.drawable.star_rates);
            }
        });
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fiveStars = false;
                yesButton.setText("Rate now");
                messageText.setText("Oh no! \n Please leave us some feedback.");
                yesButton.setTextColor(getContext().getResources().getColor(R.color.white));
                yesButton.setBackgroundResource(R.drawable.bg_btn);
                star1.setImageResource(R.drawable.star_fill);
                star2.setImageResource(R.drawable.star_fill);
                star3.setImageResource(R.drawable.star_fill);
                star4.setImageResource(R.drawable.star_rates);
                star5.setImageResource(R.drawable.star_rates);
            }
        });
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the positive message but keeps fiveStars false, so the button still leads
                // to the feedback dialog, not the store.
                yesButton.setText("Rate now");
                messageText.setText("We like you too! \n Thanks for your feddback.");
                yesButton.setTextColor(getContext().getResources().getColor(R.color.white));
                yesButton.setBackgroundResource(R.drawable.bg_btn);
                fiveStars = false;
                star1.setImageResource(R.drawable.star_fill);
                star2.setImageResource(R.drawable.star_fill);
                star3.setImageResource(R.drawable.star_fill);
                star4.setImageResource(R.drawable.star_fill);
                star5.setImageResource(R.drawable.star_rates);
            }
        });
        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only star that sets fiveStars to true; the button's text, color and
                // background switch to the store style.
                fiveStars = true;
                messageText.setText("We like you too! \n Thanks for your feddback.");
                yesButton.setText("Go to play store");
                yesButton.setTextColor(getContext().getResources().getColor(R.color.black));
                yesButton.setBackgroundResource(R.drawable.btn_play1);
                star1.setImageResource(R.drawable.star_fill);
                star2.setImageResource(R.drawable.star_fill);
                star3.setImageResource(R.drawable.star_fill);
                star4.setImageResource(R.drawable.star_fill);
                star5.setImageResource(R.drawable.star_fill);
            }
        });
    }
}
