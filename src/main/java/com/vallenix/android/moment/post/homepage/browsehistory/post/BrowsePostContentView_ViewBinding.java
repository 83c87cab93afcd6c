/*
 * Fills the text and image-strip fields of a BrowsePostContentView from views found by id under
 * the given root, and clears them again on unbind.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.post;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class BrowsePostContentView_ViewBinding implements Unbinder {
    public BrowsePostContentView target;

    @UiThread
    public BrowsePostContentView_ViewBinding(BrowsePostContentView target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.images, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // unbind drops its target reference before clearing the fields, so a second call finds a
        // null target and returns without doing anything.
        BrowsePostContentView target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.content = null;
        target.recyclerView = null;
    }
}
