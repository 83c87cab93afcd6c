/*
 * Fills the avatar, rank, score and name fields of a single ranking row holder; each lookup is
 * required and throws if the id is missing or has the wrong type. It keeps no reference to the
 * holder, so unbind has nothing to clear.
 */
package com.vallenix.android.module.interview_jams.rank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class RankListAdapter$RankItemViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public RankListAdapter$RankItemViewHolder_ViewBinding(RankListAdapter.RankItemViewHolder target, View source) {
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SelectableRoundedImageView.class);
        target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
