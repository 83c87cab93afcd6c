/*
 * Assigns the four view fields of PhraseListActivity by looking up their ids in the given root
 * view. Each lookup uses findRequiredViewAsType, which throws an exception naming the field when
 * the view is missing or of the wrong type. The activity layout must therefore contain all four
 * ids with matching view classes.
 */
package com.vallenix.android.im.chat.subpage.phrase.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class PhraseListActivity_ViewBinding
implements Unbinder {
    public PhraseListActivity target;

    @UiThread
    public PhraseListActivity_ViewBinding(PhraseListActivity phraseListActivity, View view) {
        this.target = phraseListActivity;
        // Only the fields are set here; no listeners are attached.
        phraseListActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        phraseListActivity.searchBar = Utils.findRequiredViewAsType(view, R.id.search_bar, "field 'searchBar'", SearchBar.class);
        phraseListActivity.ptrFrameLayout = Utils.findRequiredViewAsType(view, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        phraseListActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
