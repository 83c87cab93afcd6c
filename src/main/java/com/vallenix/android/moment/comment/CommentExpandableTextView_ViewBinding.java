/*
 * Extends the base binding. super binds the inherited views first, then this class binds the label
 * and the arrow. unbind clears these two before handing off to super.unbind. A second unbind
 * throws at the null check.
 */
package com.vallenix.android.moment.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.expandable.AbstractExpandableTextView_ViewBinding;

import butterknife.internal.Utils;

public class CommentExpandableTextView_ViewBinding extends AbstractExpandableTextView_ViewBinding {
    public CommentExpandableTextView target;

    @UiThread
    public CommentExpandableTextView_ViewBinding(CommentExpandableTextView target, View source) {
        super(target, source);

        this.target = target;

        target.expandCollectView = Utils.findRequiredViewAsType(source, R.id.expand_collect_view, "field 'expandCollectView'", TextView.class);
        target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrow_view, "field 'arrowView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommentExpandableTextView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the own target before super.unbind means a repeat call fails here before
        // reaching the base class.
        this.target = null;

        target.expandCollectView = null;
        target.arrowView = null;

        super.unbind();
    }
}
