/*
 * Fills the five view fields of one ranking row holder by looking each id up in the row view.
 * ButterKnife finds this class by the holder's class name plus _ViewBinding when the holder
 * constructor calls ButterKnife.bind.
 */
package com.vallenix.android.module.vip.punchclock.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.punchclock.R;

import butterknife.internal.Utils;

public class PunchRankFragment$PunchTaskViewHolder_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws when an id is absent from the view passed in, so the row layout must
     * contain all five ids; findRequiredViewAsType also casts the found view to the class given.
     * The quoted field names only appear in that error message.
     */
    @UiThread
    public PunchRankFragment$PunchTaskViewHolder_ViewBinding(PunchRankFragment.PunchTaskViewHolder punchTaskViewHolder, View view) {
        punchTaskViewHolder.rootContainer = Utils.findRequiredView(view, R.id.root_container, "field 'rootContainer'");
        punchTaskViewHolder.rankNumTxt = Utils.findRequiredViewAsType(view, R.id.rank_num_txt, "field 'rankNumTxt'", TextView.class);
        punchTaskViewHolder.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", ImageView.class);
        punchTaskViewHolder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        punchTaskViewHolder.rankDays = Utils.findRequiredViewAsType(view, R.id.rank_days, "field 'rankDays'", TextView.class);
    }

    @Override
    public void unbind() {
        // No target reference is kept, so there is nothing to release.
    }
}
