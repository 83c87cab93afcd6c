/*
 * Connects the single title view of a paper search row to its view holder's field, throwing with
 * the field name in the message if the layout lacks that id or the view there is not a UbbView.
 */
package com.vallenix.android.ti.search.home.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import com.vallenix.android.ubb.UbbView;

import butterknife.internal.Utils;

public class SearchPaperAdapter$SearchPaperViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SearchPaperAdapter$SearchPaperViewHolder_ViewBinding(SearchPaperAdapter.SearchPaperViewHolder target, View view) {
        target.paperTitleView = Utils.findRequiredViewAsType(view, R.id.paper_title_view, "field 'paperTitleView'", UbbView.class);
    }

    @Override
    public void unbind() {

    }
}
