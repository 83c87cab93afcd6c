/*
 * Connects PicSearchFeedbackActivity's fields and click handlers to the views of its layout. The
 * constructor looks up each view by id, casts it into the matching activity field, and attaches a
 * listener to each clickable view that calls the handler for that view. The clickable views are
 * also kept in this object so unbind can remove their listeners. unbind then drops every
 * reference, and it may run only once per binding.
 */
package com.vallenix.android.ti.search.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PicSearchFeedbackActivity_ViewBinding
    implements Unbinder
{

    /**
     * Activity being bound; null after unbind, which is how a second unbind is detected.
     */
    public PicSearchFeedbackActivity target;
    /**
     * Clickable views kept so unbind can detach their listeners; the activity fields alone are
     * cleared and cannot do this.
     */
    public View viewIvDeleteImg1;
    public View viewIvUpload1;
    public View viewIvDeleteImg2;
    public View viewIvUpload2;
    public View viewBtnFeedback;

    @UiThread
    public PicSearchFeedbackActivity_ViewBinding(PicSearchFeedbackActivity picsearchfeedbackactivity, View source)
    {
        target = picsearchfeedbackactivity;
        // The description string names the field and the handler so that a missing or mistyped
        // view can be reported against them.
        View view = Utils.findRequiredView(source, R.id.iv_upload1, "field 'ivUpload1' and method 'onIvUpload1Clicked'");
        picsearchfeedbackactivity.ivUpload1 = Utils.castView(view, R.id.iv_upload1, "field 'ivUpload1'", ImageView.class);
        viewIvUpload1 = view;
        // Butter Knife's debouncing listener drops a repeated tap that comes straight after the
        // first, so a double tap cannot open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                picsearchfeedbackactivity.onIvUpload1Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_img1, "field 'ivDeleteImg1' and method 'onIvDeleteImg1Clicked'");
        picsearchfeedbackactivity.ivDeleteImg1 = Utils.castView(view, R.id.iv_delete_img1, "field 'ivDeleteImg1'", ImageView.class);
        viewIvDeleteImg1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                picsearchfeedbackactivity.onIvDeleteImg1Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_upload2, "field 'ivUpload2' and method 'onIvUpload2Clicked'");
        picsearchfeedbackactivity.ivUpload2 = Utils.castView(view, R.id.iv_upload2, "field 'ivUpload2'", ImageView.class);
        viewIvUpload2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                picsearchfeedbackactivity.onIvUpload2Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_img2, "field 'ivDeleteImg2' and method 'onIvDeleteImg2Clicked'");
        picsearchfeedbackactivity.ivDeleteImg2 = Utils.castView(view, R.id.iv_delete_img2, "field 'ivDeleteImg2'", ImageView.class);
        viewIvDeleteImg2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                picsearchfeedbackactivity.onIvDeleteImg2Clicked();
            }
        });
        // The three text fields are looked up and cast in one call because they have no click
        // handlers.
        picsearchfeedbackactivity.etQuestionTrunk = Utils.findRequiredViewAsType(source, R.id.et_question_trunk, "field 'etQuestionTrunk'", EditText.class);
        picsearchfeedbackactivity.etQuestionSource = Utils.findRequiredViewAsType(source, R.id.et_question_source, "field 'etQuestionSource'", EditText.class);
        picsearchfeedbackactivity.etQuestionOther = Utils.findRequiredViewAsType(source, R.id.et_question_other, "field 'etQuestionOther'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onViewClicked'");
        picsearchfeedbackactivity.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", Button.class);
        viewBtnFeedback = view;
        // Submit goes through the same debouncing, which keeps a fast double tap from starting two
        // uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                picsearchfeedbackactivity.onViewClicked();
            }
        });
        // The loading overlay is bound as a plain View; the activity only changes its visibility.
        picsearchfeedbackactivity.loading = Utils.findRequiredView(source, R.id.fl_loading, "field 'loading'");
    }

    @Override
    public void unbind()
    {
        PicSearchFeedbackActivity picsearchfeedbackactivity = target;
        if (picsearchfeedbackactivity == null)
        {
            // A second unbind fails fast rather than calling through listener fields that are
            // already null.
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // target is cleared first so the binding counts as used even if a later step throws.
            target = null;
            picsearchfeedbackactivity.ivUpload1 = null;
            picsearchfeedbackactivity.ivDeleteImg1 = null;
            picsearchfeedbackactivity.ivUpload2 = null;
            picsearchfeedbackactivity.ivDeleteImg2 = null;
            picsearchfeedbackactivity.etQuestionTrunk = null;
            picsearchfeedbackactivity.etQuestionSource = null;
            picsearchfeedbackactivity.etQuestionOther = null;
            picsearchfeedbackactivity.btnFeedback = null;
            picsearchfeedbackactivity.loading = null;
            // Each listener is removed before the view reference is dropped, so the views no
            // longer point back to the activity.
            viewIvUpload1.setOnClickListener(null);
            viewIvUpload1 = null;
            viewIvDeleteImg1.setOnClickListener(null);
            viewIvDeleteImg1 = null;
            viewIvUpload2.setOnClickListener(null);
            viewIvUpload2 = null;
            viewIvDeleteImg2.setOnClickListener(null);
            viewIvDeleteImg2 = null;
            viewBtnFeedback.setOnClickListener(null);
            viewBtnFeedback = null;
            return;
        }
    }

}
