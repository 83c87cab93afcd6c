/*
 * ButterKnife.bind creates this class to fill each @BindView field of RoomHeaderViewHolder by
 * looking up its id in the inflated header view. The findRequired lookups fail with an error
 * naming the field when the id is absent or has the wrong type. unbind leaves every field as it
 * is.
 */
package com.vallenix.android.module.zixi.roomlist.drill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.zixi.R;

import butterknife.internal.Utils;

public class RoomHeaderViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public RoomHeaderViewHolder_ViewBinding(RoomHeaderViewHolder target, View source) {
        // Only titleBar and subTitle are cast to a specific type. The four entry fields stay plain
        // Views because they only receive click listeners and visibility changes.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.room_list_toolbar, "field 'titleBar'", TitleBar.class);
        target.zixiHistoryEntry = Utils.findRequiredView(source, R.id.study_history_entry, "field 'zixiHistoryEntry'");
        target.zixiConventionEntry = Utils.findRequiredView(source, R.id.convention_entry, "field 'zixiConventionEntry'");
        target.zixiRankEntry = Utils.findRequiredView(source, R.id.rank_entry, "field 'zixiRankEntry'");
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.room_list_header_subtitle, "field 'subTitle'", TextView.class);
        target.quicklyStudyEntry = Utils.findRequiredView(source, R.id.quickly_study_entry, "field 'quicklyStudyEntry'");
    }

    /**
     * Nothing is cleared here, so the fields keep their views after unbinding.
     */
    @Override
    public void unbind() {

    }
}
