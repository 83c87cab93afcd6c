/*
 * Assigns the time row's title field from the TextView with the title id under the given root,
 * failing if that view is missing or is not a TextView.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.time;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class BrowseTimeViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public BrowseTimeViewHolder_ViewBinding(BrowseTimeViewHolder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
