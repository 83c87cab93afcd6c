/*
 * Wires CollectFragment's views from an inflated root. Each field is looked up by id, required to
 * exist and cast to its declared type. Two of the views also get debounced click listeners: the
 * submit button calls onClickFollow and the hint calls onClickRetryButton. The constructor is
 * marked to run on the UI thread.
 */
package com.vallenix.android.moment.home.collects;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CollectFragment_ViewBinding implements Unbinder {
    /**
     * The two clickable views are kept from the constructor alongside the target's fields.
     */
    public View followSubmitView;
    public View hintView;

    @UiThread
    public CollectFragment_ViewBinding(final CollectFragment target, View source) {
        // The description string names the field in the error raised when the id is missing from
        // the layout or the view has the wrong type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'",
                RecyclerView.class);
        target.defaultFollowList = Utils.findRequiredViewAsType(source, R.id.default_follow_list, "field 'defaultFollowList'",
                RecyclerView.class);
        // Looked up once as a plain View, so the same instance is both cast into the field and
        // given the click listener.
        this.followSubmitView = Utils.findRequiredView(source, R.id.default_follow_bottom_submit,
                "field 'defaultFollowBottomSubmit' and method 'onClickFollow'");
        target.defaultFollowBottomSubmit = Utils.castView(this.followSubmitView,
                R.id.default_follow_bottom_submit, "field 'defaultFollowBottomSubmit'", TextView.class);
        // Debouncing drops rapid repeat taps, so a quick burst of taps sends one batch follow
        // request.
        this.followSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFollow();
            }
        });
        target.defaultFollowBottomSubmitPanel = Utils.findRequiredView(source, R.id.default_follow_bottom_submit_panel,
                "field 'defaultFollowBottomSubmitPanel'");
        this.hintView = Utils.findRequiredView(source, R.id.hint,
                "field 'hint' and method 'onClickRetryButton'");
        target.hint = Utils.castView(this.hintView,
                R.id.hint, "field 'hint'", TextView.class);
        // A tap on the empty hint reloads the suggested follow list.
        this.hintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRetryButton();
            }
        });
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    }

    @Override
    public void unbind() {

    }
}
