package com.vallenix.android.moment.post.forward;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;

import unnamed.ViewFinder;

/**
 * Finds the activity's views by id; a view that is missing or of the wrong type fails when the
 * binding is made.
 */
public class ForwardPostActivity_ViewBinding implements Unbinder {

    public ForwardPostActivity target;

    @UiThread
    public ForwardPostActivity_ViewBinding(ForwardPostActivity target, View source) {
        this.target = target;

        target.titleBar = ViewFinder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.content = ViewFinder.findRequiredViewAsType(source, R.id.content, "field 'content'", BlockEditText.class);
        target.momentForwardOriginPostPanel = ViewFinder.findRequiredView(source, R.id.moment_forward_origin_post_panel, "field 'momentForwardOriginPostPanel'");
    }
}
