/*
 * Header for the ranking list, showing up to three podium slots and the detail's own-user rank.
 * The three-argument constructor, to which the other two delegate, inflates
 * punch_rank_top_header_view into this view and binds the fields through ButterKnife. bindDetail
 * is the only public entry point: it fills the podium from the detail's full rank list, then the
 * own-rank block, and hides each part that has no data.
 */
package com.vallenix.android.module.vip.punchclock.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.module.vip.punchclock.data.PunchRankDetail;
import com.vallenix.android.module.vip.punchclock.data.UserPunchRanking;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.UserNameUtils;

public class TopRankHeaderView extends RelativeLayout {
    @BindView(R.id.avatar1)
    public ImageView avatar1;
    @BindView(R.id.avatar2)
    public ImageView avatar2;
    @BindView(R.id.avatar3)
    public ImageView avatar3;
    @BindView(R.id.nick1)
    public TextView nick1;
    @BindView(R.id.nick2)
    public TextView nick2;
    @BindView(R.id.nick3)
    public TextView nick3;
    @BindView(R.id.total_punch1)
    public TextView totalPunch1;
    @BindView(R.id.total_punch2)
    public TextView totalPunch2;
    @BindView(R.id.total_punch3)
    public TextView totalPunch3;
    @BindView(R.id.rank_top_container)
    public View rankTopContainer;
    @BindView(R.id.my_rank_container)
    public View myRankContainer;
    @BindView(R.id.my_avatar)
    public ImageView myAvatar;
    @BindView(R.id.my_rank)
    public TextView myRank;
    @BindView(R.id.my_total_punch)
    public TextView myTotalPunch;
    @BindView(R.id.rank_1_container)
    public View rank1Container;
    @BindView(R.id.rank_2_container)
    public View rank2Container;
    @BindView(R.id.rank_3_container)
    public View rank3Container;

    public TopRankHeaderView(Context context) {
        this(context, null);
    }

    public TopRankHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopRankHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as root adds the layout's views as children, which
        // ButterKnife.bind(this) then searches.
        LayoutInflater.from(context).inflate(R.layout.punch_rank_top_header_view, this);
        ButterKnife.bind(this);
    }

    /**
     * The own-rank block shows only when the detail carries a userRank, and prints the raw rank
     * with no cut-off like the list rows' limit of 100.
     */
    private void setMyRank(PunchRankDetail punchRankDetail) {
        UserPunchRanking myRankings = punchRankDetail.userRank;
        if (myRankings != null) {
            myRankContainer.setVisibility(VISIBLE);
            Glide.with(myAvatar)
                    .load(myRankings.userInfo.avatarUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.user_avatar_default))
                    .into(myAvatar);
            myRank.setText(String.valueOf(myRankings.rank));
            myTotalPunch.setText(myRankings.punchClockDays + getContext().getString(R.string.punch_day_unit));
        } else {
            myRankContainer.setVisibility(GONE);
        }
    }

    private void setTop3Rank(PunchRankDetail detail) {
        // A null or empty list hides the whole podium area.
        if (detail.allRank == null || detail.allRank.size() == 0) {
            rankTopContainer.setVisibility(GONE);
            return;
        }
        rankTopContainer.setVisibility(VISIBLE);
        // INVISIBLE rather than GONE keeps a slot's space when that place is missing; each slot
        // becomes visible only when a ranking with its rank turns up.
        rank1Container.setVisibility(INVISIBLE);
        rank2Container.setVisibility(INVISIBLE);
        rank3Container.setVisibility(INVISIBLE);
        // Scans the whole list, not just its first three entries; other ranks are skipped, and if
        // two entries share a rank the later one wins.
        for (UserPunchRanking top3Rank : detail.allRank) {
            if (top3Rank.rank == 1) {
                rank1Container.setVisibility(VISIBLE);
                Glide.with(avatar1)
                        .load(top3Rank.userInfo.avatarUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.user_avatar_default))
                        .into(avatar1);
                nick1.setText(UserNameUtils.getUserName(top3Rank.userInfo));
                totalPunch1.setText(buildPunchDaysText(top3Rank.punchClockDays));
            } else if (top3Rank.rank == 2) {
                rank2Container.setVisibility(VISIBLE);
                Glide.with(avatar2)
                        .load(top3Rank.userInfo.avatarUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.user_avatar_default))
                        .into(avatar2);
                nick2.setText(UserNameUtils.getUserName(top3Rank.userInfo));
                totalPunch2.setText(buildPunchDaysText(top3Rank.punchClockDays));
            } else if (top3Rank.rank == 3) {
                rank3Container.setVisibility(VISIBLE);
                Glide.with(avatar3)
                        .load(top3Rank.userInfo.avatarUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.user_avatar_default))
                        .into(avatar3);
                nick3.setText(UserNameUtils.getUserName(top3Rank.userInfo));
                totalPunch3.setText(buildPunchDaysText(top3Rank.punchClockDays));
            }
        }
    }

    /**
     * Builds text such as "12" at 14 sp in one colour followed by the day unit at 12 sp in
     * another; each size and colour call applies to the text appended just before it, and true
     * makes the size count as sp.
     */
    public final CharSequence buildPunchDaysText(int days) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(String.valueOf(days));
        spanUtils.setFontSize(14, true);
        spanUtils.setForegroundColor(getResources().getColor(R.color.punch_ff8700));
        spanUtils.append(getResources().getString(R.string.punch_day_unit));
        spanUtils.setFontSize(12, true);
        spanUtils.setForegroundColor(getResources().getColor(R.color.punch_8a9095));
        return spanUtils.create();
    }

    public void bindDetail(PunchRankDetail detail) {
        // The two steps read separate fields of the detail and touch separate views, so their
        // order does not change the result.
        setTop3Rank(detail);
        setMyRank(detail);
    }
}
