/*
 * Binds the answer view's no-answer text and image grid by id from the source view into its public
 * fields, and clears both on unbind.
 */
package com.vallenix.android.essay.feature.manual.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;
import butterknife.internal.Utils;

public class EssayMyImageAnswerView_ViewBinding implements Unbinder {
    public EssayMyImageAnswerView target;

    @UiThread
    public EssayMyImageAnswerView_ViewBinding(EssayMyImageAnswerView target, View source) {
        this.target = target;

        // Throws if either view is missing or is of a different type.
        target.noAnswerView = Utils.findRequiredViewAsType(source, R.id.no_answer, "field 'noAnswerView'", TextView.class);
        target.myImagesAnswerView = Utils.findRequiredViewAsType(source, R.id.my_images_answer, "field 'myImagesAnswerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        EssayMyImageAnswerView target = this.target;
        // A repeated unbind throws, because the target field is nulled first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noAnswerView = null;
        target.myImagesAnswerView = null;
    }
}
