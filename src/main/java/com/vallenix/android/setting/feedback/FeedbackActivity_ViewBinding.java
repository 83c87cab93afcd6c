package com.vallenix.android.setting.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.setting.R;
import unnamed.ViewFinder;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        // Each field must exist in the layout with the given type; the description string names
        // the field when the lookup fails.
        target.titleBar = ViewFinder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // All six fields are assigned here before onCreate uses them, so their order does not
        // matter.
        target.feedbackText = ViewFinder.findRequiredViewAsType(source, R.id.feedback_text, "field 'feedbackText'", EditText.class);
        target.imageList = ViewFinder.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
        target.addPhoto = ViewFinder.findRequiredViewAsType(source, R.id.add_photo, "field 'addPhoto'", TextView.class);
        target.contactText = ViewFinder.findRequiredViewAsType(source, R.id.contact_text, "field 'contactText'", EditText.class);
        target.submitFeedback = ViewFinder.findRequiredViewAsType(source, R.id.submit_feedback, "field 'submitFeedback'", Button.class);
    }
}
