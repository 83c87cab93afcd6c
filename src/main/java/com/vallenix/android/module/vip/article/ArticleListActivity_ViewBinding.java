/*
 * Looks up each view that ArticleListActivity needs from the given root view, assigns it to the
 * matching activity field, and clears those fields again on unbind. The constructor must run once
 * the layout holding all these ids is in place, because every lookup is required. Unbind may run
 * only once per binding.
 */
package com.vallenix.android.module.vip.article;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.module.vip.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class ArticleListActivity_ViewBinding implements Unbinder {
    public ArticleListActivity target;

    @UiThread
    public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
        this.target = target;

        // Utils.findRequiredView throws an IllegalStateException naming the field when the id is
        // absent, so a layout missing any of these ids fails here rather than later with a null
        // field. The AsType variants also fail when the view is not of the given class.
        target.playAllContainer = Utils.findRequiredView(source, R.id.play_all_container, "field 'playAllContainer'");
        target.playAll = Utils.findRequiredViewAsType(source, R.id.play_all, "field 'playAll'", TextView.class);
        target.totalArticleCount = Utils.findRequiredViewAsType(source, R.id.total_article_count, "field 'totalArticleCount'", TextView.class);
        target.toKnowVip = Utils.findRequiredView(source, R.id.to_know_vip, "field 'toKnowVip'");
        target.playListIcon = Utils.findRequiredView(source, R.id.play_list_icon, "field 'playListIcon'");
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.articleTimeLineContainer = Utils.findRequiredViewAsType(source, R.id.article_time_line_container, "field 'articleTimeLineContainer'", FrameLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.floatingAudioView = Utils.findRequiredViewAsType(source, R.id.floating_audio_view, "field 'floatingAudioView'", FloatingAudioView.class);
        target.pullRefreshContainer = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'pullRefreshContainer'", PtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        ArticleListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are nulled, so a second unbind call sees null
        // above and throws instead of silently repeating.
        this.target = null;

        target.playAllContainer = null;
        target.playAll = null;
        target.totalArticleCount = null;
        target.toKnowVip = null;
        target.playListIcon = null;
        target.container = null;
        target.articleTimeLineContainer = null;
        target.titleBar = null;
        target.recyclerView = null;
        target.floatingAudioView = null;
        target.pullRefreshContainer = null;
    }
}
