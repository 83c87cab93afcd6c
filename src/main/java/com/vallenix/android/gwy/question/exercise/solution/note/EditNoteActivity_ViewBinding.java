/*
 * Binds the eight views of EditNoteActivity to its fields by id, failing when a required view is
 * absent, and clears those fields again on unbind.
 */
package com.vallenix.android.gwy.question.exercise.solution.note;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;

import butterknife.internal.Utils;

public class EditNoteActivity_ViewBinding implements Unbinder {
    public EditNoteActivity target;

    /**
     * Looks each view up in source by id; the description names the field in the error raised when
     * the view is missing or of the wrong type.
     */
    @UiThread
    public EditNoteActivity_ViewBinding(EditNoteActivity target, View source) {
        this.target = target;

        target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
        target.save = Utils.findRequiredView(source, R.id.save, "field 'save'");
        target.textInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'textInput'", EditText.class);
        target.textLength = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'textLength'", TextView.class);
        target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
        target.imageCount = Utils.findRequiredViewAsType(source, R.id.image_count, "field 'imageCount'", TextView.class);
        target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", ImageView.class);
        target.choosePhoto = Utils.findRequiredViewAsType(source, R.id.select_photo, "field 'choosePhoto'", ImageView.class);
    }

    /**
     * The target is cleared before the fields, so a second call throws; nulling the fields drops
     * the activity's references to its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        EditNoteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.close = null;
        target.save = null;
        target.textInput = null;
        target.textLength = null;
        target.imageList = null;
        target.imageCount = null;
        target.takePhoto = null;
        target.choosePhoto = null;
    }
}
