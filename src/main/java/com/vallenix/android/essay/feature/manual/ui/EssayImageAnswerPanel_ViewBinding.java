/*
 * Finds the panel's image grid, demo icon and demo text by id in the source view, assigns them to
 * the panel's public fields, and nulls them on unbind.
 */
package com.vallenix.android.essay.feature.manual.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;
import butterknife.internal.Utils;

public class EssayImageAnswerPanel_ViewBinding implements Unbinder {
    public EssayImageAnswerPanel target;

    @UiThread
    public EssayImageAnswerPanel_ViewBinding(EssayImageAnswerPanel target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has a different type, so the
        // layout must contain all three views.
        target.myImagesAnswerView = Utils.findRequiredViewAsType(source, R.id.my_images_answer, "field 'myImagesAnswerView'", RecyclerView.class);
        target.demoIconView = Utils.findRequiredViewAsType(source, R.id.demo_icon, "field 'demoIconView'", ImageView.class);
        target.demoTextView = Utils.findRequiredViewAsType(source, R.id.demo_text, "field 'demoTextView'", TextView.class);

    }

    @Override
    public void unbind() {
        EssayImageAnswerPanel target = this.target;
        // Guards against a second unbind, since the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myImagesAnswerView = null;
        target.demoIconView = null;
        target.demoTextView = null;
    }
}
