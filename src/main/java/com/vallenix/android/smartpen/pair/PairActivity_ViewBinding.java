/*
 * Finds each of the activity's bound views by id in the given root view and assigns it to the
 * matching public field. The lookup fails, naming the quoted field, when a required view is
 * missing or of the wrong type.
 */
package com.vallenix.android.smartpen.pair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.smartpen.R;

import butterknife.internal.Utils;

public class PairActivity_ViewBinding implements Unbinder {

    public PairActivity target;

    /**
     * Runs on the UI thread after the layout is inflated, because every lookup searches the given
     * view tree.
     */
    @UiThread
    public PairActivity_ViewBinding(PairActivity pairActivity, View view) {
        this.target = pairActivity;
        pairActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        pairActivity.tipTitleView = Utils.findRequiredViewAsType(view, R.id.pair_title, "field 'tipTitleView'", TextView.class);
        pairActivity.tipDescView = Utils.findRequiredViewAsType(view, R.id.pair_tip, "field 'tipDescView'", TextView.class);
        pairActivity.pairIconView = Utils.findRequiredViewAsType(view, R.id.pair_icon, "field 'pairIconView'", ImageView.class);
        pairActivity.pairSearchView = Utils.findRequiredView(view, R.id.pair_search, "field 'pairSearchView'");
        pairActivity.pairProgressView = Utils.findRequiredViewAsType(view, R.id.pair_search_progress, "field 'pairProgressView'", ImageView.class);
        pairActivity.pairTextView = Utils.findRequiredViewAsType(view, R.id.pair_search_text, "field 'pairTextView'", TextView.class);
    }

    /**
     * Only drops the activity reference; the view fields already set on the activity keep their
     * values.
     */
    @Override
    public void unbind() {
        target = null;
    }
}
