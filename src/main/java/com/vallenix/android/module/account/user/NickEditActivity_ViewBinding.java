/*
 * Binds NickEditActivity's title bar, nickname input, finish view and tip text from the layout,
 * failing if any is missing or of the wrong type, and clears them on unbind.
 */
package com.vallenix.android.module.account.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.account.R;
import com.vallenix.android.ui.RichInputCell;

import butterknife.internal.Utils;

public class NickEditActivity_ViewBinding implements Unbinder {
    public NickEditActivity target;

    @UiThread
    public NickEditActivity_ViewBinding(final NickEditActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.nickInput = Utils.findRequiredViewAsType(source, R.id.input_nick, "field 'nickInput'", RichInputCell.class);
        // The finish view is bound as a plain View with no type check; the activity only sets a
        // click listener on it.
        target.finishView = Utils.findRequiredView(source, R.id.text_finish, "field 'finishView'");
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    }

    /**
     * Throws on a second call because target is nulled on the first.
     */
    public void unbind() {
        NickEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.nickInput = null;
        target.finishView = null;
        target.tip = null;
    }
}
