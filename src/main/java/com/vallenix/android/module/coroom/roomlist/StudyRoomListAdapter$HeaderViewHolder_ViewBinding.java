/*
 * Assigns HeaderViewHolder's title bar, subtitle and four entry views by looking up their ids in
 * the inflated header layout. The holder's constructor runs this binding before it attaches click
 * listeners to these fields, so each lookup has to succeed first. unbind does nothing, so the
 * holder keeps its view references.
 */
package com.vallenix.android.module.coroom.roomlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.coroom.R;

import butterknife.internal.Utils;

public class StudyRoomListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public StudyRoomListAdapter$HeaderViewHolder_ViewBinding(StudyRoomListAdapter.HeaderViewHolder target, View source) {
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.room_list_toolbar, "field 'titleBar'", TitleBar.class);
        target.zixiHistoryEntry = Utils.findRequiredView(source, R.id.study_history_entry, "field 'zixiHistoryEntry'");
        target.zixiConventionEntry = Utils.findRequiredView(source, R.id.convention_entry, "field 'zixiConventionEntry'");
        target.zixiRankEntry = Utils.findRequiredView(source, R.id.rank_entry, "field 'zixiRankEntry'");
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.room_list_header_subtitle, "field 'subTitle'", TextView.class);
        target.quicklyStudyEntry = Utils.findRequiredView(source, R.id.quickly_study_entry, "field 'quicklyStudyEntry'");
    }

    @Override
    public void unbind() {

    }
}
