/*
 * Fills the @BindView fields of a WritingInputDialog from the views under a source view, and
 * clears them again on unbind. ButterKnife.bind in the dialog's onCreate creates this class after
 * the content layout is set, so each id used here must exist in that content. A missing view makes
 * the lookup fail with the quoted field description. The binding keeps the dialog as its target
 * until unbind, which may run only once.
 */
package com.vallenix.android.question.common.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.speech.SpeechInputView;

import butterknife.internal.Utils;

public class WritingInputDialog_ViewBinding implements Unbinder {
    private WritingInputDialog target;

    @UiThread
    public WritingInputDialog_ViewBinding(WritingInputDialog target, View source) {
        this.target = target;

        // Fields typed as plain View use findRequiredView. The others also have the found view
        // cast to and checked against the given class.
        target.closeView = Utils.findRequiredViewAsType(source, R.id.input_close, "field 'closeView'", ImageView.class);
        target.confirmView = Utils.findRequiredView(source, R.id.input_confirm, "field 'confirmView'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.editView = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'editView'", EditText.class);
        target.speechInputView = Utils.findRequiredViewAsType(source, R.id.input_speech_input, "field 'speechInputView'", SpeechInputView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.input_status, "field 'statusView'", TextView.class);
        target.lenView = Utils.findRequiredViewAsType(source, R.id.input_len, "field 'lenView'", TextView.class);
        target.cameraView = Utils.findRequiredView(source, R.id.input_camera, "field 'cameraView'");
        target.speechView = Utils.findRequiredViewAsType(source, R.id.input_speech, "field 'speechView'", ImageView.class);
        target.scenceRoot = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'scenceRoot'", ViewGroup.class);
        target.senceView = Utils.findRequiredView(source, R.id.content, "field 'senceView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clears the target first so that a second unbind throws instead of running twice. It then
        // nulls every bound field so the dialog stops holding its views.
        WritingInputDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.closeView = null;
        target.confirmView = null;
        target.titleView = null;
        target.editView = null;
        target.speechInputView = null;
        target.statusView = null;
        target.lenView = null;
        target.cameraView = null;
        target.speechView = null;
        target.scenceRoot = null;
        target.senceView = null;
    }
}
