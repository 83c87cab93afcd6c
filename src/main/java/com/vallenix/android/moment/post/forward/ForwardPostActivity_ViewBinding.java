/*
 * Fills the three annotated views of ForwardPostActivity and keeps the activity so that unbind can
 * clear them again. unbind nulls the stored target first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.vallenix.android.moment.post.forward;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;

import butterknife.internal.Utils;

public class ForwardPostActivity_ViewBinding implements Unbinder {

    public ForwardPostActivity target;

    @UiThread
    public ForwardPostActivity_ViewBinding(ForwardPostActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", BlockEditText.class);
        // The panel is read as a plain View, so no type check is made on it.
        target.momentForwardOriginPostPanel = Utils.findRequiredView(source, R.id.moment_forward_origin_post_panel, "field 'momentForwardOriginPostPanel'");
    }

    @Override
    public void unbind() {
        ForwardPostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.content = null;
        target.momentForwardOriginPostPanel = null;
    }
}
