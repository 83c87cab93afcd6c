/*
 * Binds NoteView's two annotated fields to their views by id and clears them again later. The
 * constructor looks up each required view with its expected type. unbind nulls both fields and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.vallenix.android.question.common.view.solution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import butterknife.internal.Utils;

public class NoteView_ViewBinding implements Unbinder {
    public NoteView target;

    @UiThread
    public NoteView_ViewBinding (NoteView target, View source) {
        this.target = target;
        target.contentView = Utils.findRequiredViewAsType(source, R.id.question_note_content, "field 'contentView'", TextView.class);
        target.imageContainer = Utils.findRequiredViewAsType(source, R.id.question_note_image, "field 'imageContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteView target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentView = null;
        target.imageContainer = null;
    }
}
