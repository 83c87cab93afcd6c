/*
 * Fills the seven view fields of RankListFragment from its root view, looking each up by id and
 * casting it where a type is given, including the two ViewStubs the fragment inflates later. It
 * keeps no reference to the fragment.
 */
package com.vallenix.android.module.jingpinban.rank;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class RankListFragment_ViewBinding implements Unbinder {
    @UiThread
    public RankListFragment_ViewBinding(RankListFragment rankListFragment, View view) {
        rankListFragment.loading = Utils.findRequiredView(view, R.id.loading, "field 'loading'");
        rankListFragment.hint = Utils.findRequiredViewAsType(view, R.id.hint, "field 'hint'", TextView.class);
        rankListFragment.rankTitleBar = Utils.findRequiredViewAsType(view, R.id.rank_title_container, "field 'rankTitleBar'", ViewStub.class);
        rankListFragment.selfOrder = Utils.findRequiredViewAsType(view, R.id.rank_self_order, "field 'selfOrder'", ViewStub.class);
        rankListFragment.ptrFrameLayout = Utils.findRequiredViewAsType(view, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        rankListFragment.recycler = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'recycler'", RecyclerView.class);
        rankListFragment.selfRankHint = Utils.findRequiredViewAsType(view, R.id.self_rank_hint, "field 'selfRankHint'", TextView.class);
    }

    /**
     * Does nothing: no fragment is kept, so the fields keep their views and repeated calls have no
     * effect.
     */
    public void unbind() {
    }
}
