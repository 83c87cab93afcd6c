/*
 * Wires the fragment's fields to views found in its inflated root by id: a container, a
 * pull-to-refresh frame, a RecyclerView list, a banner, a count text view and two plain views for
 * a filter tip. Each lookup is required, so a layout that lacks one of these ids, or holds a view
 * of another class under it, fails inside the constructor rather than leaving a field null.
 */
package com.vallenix.android.moment.home.zhaokao;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoBannerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class ZhaokaoFragment_ViewBinding implements Unbinder {
    @UiThread
    public ZhaokaoFragment_ViewBinding(ZhaokaoFragment zhaokaoFragment, View root) {
        zhaokaoFragment.rootContainer = Utils.findRequiredViewAsType(root, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
        zhaokaoFragment.ptrFrameLayout = Utils.findRequiredViewAsType(root, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        zhaokaoFragment.recyclerView = Utils.findRequiredViewAsType(root, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        zhaokaoFragment.bannerView = Utils.findRequiredViewAsType(root, R.id.banner_view, "field 'bannerView'", ZhaokaoBannerView.class);
        zhaokaoFragment.numInfo = Utils.findRequiredViewAsType(root, R.id.num_info, "field 'numInfo'", TextView.class);
        // The two filter-tip fields take untyped lookups, so any View class under these ids is
        // accepted.
        zhaokaoFragment.filterTipMask = Utils.findRequiredView(root, R.id.filter_tip_mask, "field 'filterTipMask'");
        zhaokaoFragment.filterTipGroup = Utils.findRequiredView(root, R.id.filter_tip_group, "field 'filterTipGroup'");
    }

    @Override
    public void unbind() {

    }
}
