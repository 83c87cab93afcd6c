/*
 * Binds ChapterDetailActivity's back icon, title and section list to its fields by id and keeps
 * the activity as target. ButterKnife's required lookups throw if an id is missing or the view has
 * the wrong type.
 */
package com.vallenix.android.module.yiliao.keypoint.chapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.yiliao.R;
import butterknife.internal.Utils;

public class ChapterDetailActivity_ViewBinding implements Unbinder {
    public ChapterDetailActivity target;

    @UiThread
    public ChapterDetailActivity_ViewBinding(ChapterDetailActivity activity, View root) {
        this.target = activity;

        // onCreate uses all three fields right after super.onCreate, so they must be bound by
        // then.
        activity.backIcon = Utils.findRequiredViewAsType(root, R.id.back_icon, "field 'backIcon'", ImageView.class);
        activity.title = Utils.findRequiredViewAsType(root, R.id.title, "field 'title'", TextView.class);
        activity.sectionList = Utils.findRequiredViewAsType(root, R.id.section_list, "field 'sectionList'", RecyclerView.class);
    }

    public void unbind() {
    }
}
