/*
 * Fills CreateQuestionActivity's view fields by looking each id up in a root view, and clears them
 * on unbind. The constructor binds the title bar, title, counter, body and image list, each cast
 * to its field type. unbind nulls the same fields and drops the target, so a second call throws.
 */
package com.vallenix.android.moment.question.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class CreateQuestionActivity_ViewBinding implements Unbinder {
    public CreateQuestionActivity target;

    @UiThread
    public CreateQuestionActivity_ViewBinding(CreateQuestionActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or of another type; the quoted text names the field in
        // that message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", EditText.class);
        target.titleLimitView = Utils.findRequiredViewAsType(source, R.id.title_limit, "field 'titleLimitView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", EditText.class);
        target.imagesView = Utils.findRequiredViewAsType(source, R.id.images, "field 'imagesView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateQuestionActivity target = this.target;
        // A second unbind has no target to clear and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.titleView = null;
        target.titleLimitView = null;
        target.contentView = null;
        target.imagesView = null;
    }
}
