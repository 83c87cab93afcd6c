/*
 * Links EntryActivity's view fields to views in its inflated layout and clears them again. The
 * constructor finds each id under the source view, checks its type and assigns it to the matching
 * public field. A missing view or a wrong type fails with the quoted field name. unbind nulls
 * every field and then the target reference, so the activity stops pointing at the views and a
 * second unbind call throws.
 */
package com.vallenix.android.smartpen.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class EntryActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null here means the bindings were already
     * released.
     */
    public EntryActivity target;

    @UiThread
    public EntryActivity_ViewBinding(EntryActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.normalModeView = Utils.findRequiredViewAsType(source, R.id.exercise_normal, "field 'normalModeView'", RoundCornerButton.class);
        target.smartpenModeView = Utils.findRequiredViewAsType(source, R.id.exercise_smartpen, "field 'smartpenModeView'", RoundCornerButton.class);
        target.startView = Utils.findRequiredViewAsType(source, R.id.exercise_start, "field 'startView'", RoundCornerButton.class);
        target.smartpenInfoGroup = Utils.findRequiredViewAsType(source, R.id.smartpen_info_group, "field 'smartpenInfoGroup'", Group.class);
        target.bookDescView = Utils.findRequiredViewAsType(source, R.id.smartpen_book_desc, "field 'bookDescView'", TextView.class);
        target.smartpenStateImageView = Utils.findRequiredViewAsType(source, R.id.smartpen_state_icon, "field 'smartpenStateImageView'", ImageView.class);
        target.smartpenStateTextView = Utils.findRequiredViewAsType(source, R.id.smartpen_state_tip, "field 'smartpenStateTextView'", TextView.class);
        target.smartpenConnGroup = Utils.findRequiredViewAsType(source, R.id.smartpen_conn_group, "field 'smartpenConnGroup'", Group.class);
        // Bound as a plain View with no type check, since the activity only sets click listeners
        // on it.
        target.connView = Utils.findRequiredView(source, R.id.smartpen_conn_bg, "field 'connView'");
        target.connImageView = Utils.findRequiredViewAsType(source, R.id.smartpen_conn_progress, "field 'connImageView'", ImageView.class);
        target.connTextView = Utils.findRequiredViewAsType(source, R.id.smartpen_conn_text, "field 'connTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        EntryActivity target = this.target;
        // Guards against unbinding twice. The second call finds the target already null and fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so this binding holds no reference
        // to the activity once unbind returns.
        this.target = null;

        target.titleBar = null;
        target.normalModeView = null;
        target.smartpenModeView = null;
        target.startView = null;
        target.smartpenInfoGroup = null;
        target.bookDescView = null;
        target.smartpenStateImageView = null;
        target.smartpenStateTextView = null;
        target.smartpenConnGroup = null;
        target.connView = null;
        target.connImageView = null;
        target.connTextView = null;
    }
}
