/*
 * Binds the holder's title view by id from the item view. findRequiredViewAsType throws if the
 * view is missing or of another type, and unbind changes nothing.
 */
package com.vallenix.android.module.prime_manual.select.search.paper;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.ubb.UbbView;

import butterknife.internal.Utils;

public class SearchPaperViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SearchPaperViewHolder_ViewBinding(SearchPaperViewHolder target, View source) {
        target.paperTitleView = Utils.findRequiredViewAsType(source, R.id.paper_title_view, "field 'paperTitleView'", UbbView.class);
    }

    @Override
    public void unbind() {

    }
}
