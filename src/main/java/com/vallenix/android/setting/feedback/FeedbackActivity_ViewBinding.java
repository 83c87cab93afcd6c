/*
 * Binds FeedbackActivity's six view fields from the layout and clears them again. The constructor
 * assigns each field through a lookup that fails fast if the id is absent or the view has the
 * wrong type. The activity can therefore use these fields without null checks between binding and
 * unbind.
 */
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
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        // Each lookup throws naming the field if the view is missing or not of the given class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.feedbackText = Utils.findRequiredViewAsType(source, R.id.feedback_text, "field 'feedbackText'", EditText.class);
        target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
        target.addPhoto = Utils.findRequiredViewAsType(source, R.id.add_photo, "field 'addPhoto'", TextView.class);
        target.contactText = Utils.findRequiredViewAsType(source, R.id.contact_text, "field 'contactText'", EditText.class);
        target.submitFeedback = Utils.findRequiredViewAsType(source, R.id.submit_feedback, "field 'submitFeedback'", Button.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // unbind may run only once, and a second call throws. Afterwards every bound field on the
        // activity is null, so the activity must not touch them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.feedbackText = null;
        target.imageList = null;
        target.addPhoto = null;
        target.contactText = null;
        target.submitFeedback = null;
    }
}
