package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.videomaker.app.videoeditor.music.R;

/**
 * Feedback dialog with a comment field and two buttons. The submit label turns main_color while
 * the field holds text and white when the field is empty. Only the comment's length is read: an
 * empty comment gives a prompt toast and keeps the dialog open, and any text gives a thank-you
 * toast and closes it.
 */
public class FeedbackDialog extends Dialog {

    public Context context;
    public EditText commentInput;
    public TextView notNowButton, submitButton;

    public FeedbackDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.dialog_feedback);

        // The window gets the tr color as its background instead of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tr)));
        notNowButton = (TextView) findViewById(R.id.txt_notnow);
        submitButton = (TextView) findViewById(R.id.txt_submit);
        commentInput = (EditText) findViewById(R.id.edit_views);

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence is the whole current text, so a length of 0 means the field is
                // empty. Until the first edit, the label keeps the color set in the layout.
                if(charSequence.length() == 0){
                    submitButton.setTextColor(getContext().getResources().getColor(R.color.white));
                }else {
                    submitButton.setTextColor(getContext().getResources().getColor(R.color.main_color));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the field again at submit time rather than trusting the label color.
                if(commentInput.getText().length() == 0){
                    Toast.makeText(getContext(), "Please Write Your Comment", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getContext(), "Thank you for your helpful feedback", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        });
    }


}
