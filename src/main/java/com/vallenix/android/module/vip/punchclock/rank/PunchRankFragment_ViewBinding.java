/*
 * Fills the fragment's four bound views (award banner, period text, list and receive button) by id
 * from the given root view. ButterKnife finds this class by the fragment's class name plus
 * _ViewBinding.
 */
package com.vallenix.android.module.vip.punchclock.rank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.punchclock.R;

import butterknife.internal.Utils;

public class PunchRankFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup throws when its id is missing from the view passed in, so that view must contain
     * all four ids; awardBanner is cast to AwardDesBannerView.
     */
    @UiThread
    public PunchRankFragment_ViewBinding(PunchRankFragment punchRankFragment, View view) {
        punchRankFragment.awardBanner = Utils.findRequiredViewAsType(view, R.id.award_banner, "field 'awardBanner'", AwardDesBannerView.class);
        punchRankFragment.rankPeriod = Utils.findRequiredViewAsType(view, R.id.rank_period, "field 'rankPeriod'", TextView.class);
        punchRankFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        punchRankFragment.drawAward = Utils.findRequiredViewAsType(view, R.id.draw_award, "field 'drawAward'", TextView.class);
    }

    @Override
    public void unbind() {
        // No target reference is kept, so there is nothing to release.
    }
}
