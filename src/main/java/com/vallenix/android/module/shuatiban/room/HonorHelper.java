/*
 * Shows a ranking overlay for one exercise round in a live room. loadRank requests rank data for
 * the stored shuatiId and episodeId, and each response goes to showRanks. showRanks inflates a
 * landscape or portrait layout into the container and fills up to three ranked rows, the current
 * user's own row and the average line. The overlay goes away either when it is tapped or through
 * removeRankView; both fade it out over 300 ms. loadAvatar fills every avatar slot.
 */
package com.vallenix.android.module.shuatiban.room;

import androidx.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.transition.Fade;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.shuatiban.R;
import com.vallenix.android.module.shuatiban.common.ExerciseRank;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.DateFormatUtils2;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.Observable;
import unnamed.RankService;
import unnamed.ViewHolderHelper;
import unnamed.ViewUtils;
import unnamed.ViewContextUtils;

public class HonorHelper {
    /**
     * Parent that the overlay is added to and removed from; it also supplies the context,
     * resources and orientation.
     */
    public final ViewGroup container;
    public final long shuatiId;
    public final long episodeId;

    public HonorHelper(ViewGroup viewGroup, long shuatiId, long episodeId) {
        this.container = viewGroup;
        this.shuatiId = shuatiId;
        this.episodeId = episodeId;
    }

    /**
     * Loads avatarUrl, center-cropped, into the ImageView with id avatarId inside view, using the
     * default avatar while loading and on failure. Does nothing when ViewContextUtils.isAttached
     * reports false or the id is not found, so a layout without that slot is simply skipped.
     */
    public final void loadAvatar(View view, @IdRes int avatarId, String avatarUrl) {
        if (!ViewContextUtils.isAttached(view)) {
            return;
        }
        ImageView imageView = (ImageView) view.findViewById(avatarId);
        if (imageView == null) {
            return;
        }
        Glide.with(view).load(avatarUrl).apply(new RequestOptions().centerCrop().error(R.drawable.user_avatar_default).placeholder(R.drawable.user_avatar_default)).into(imageView);
    }

    /**
     * Removes the first view with id rank_container found under the container. Returns true when
     * one was removed, which lets the caller treat a back press as consumed, and false when no
     * overlay is showing.
     */
    public boolean removeRankView() {
        final View findViewById = this.container.findViewById(R.id.rank_container);
        if (findViewById == null) {
            return false;
        }
        // Fade.OUT mode. beginDelayedTransition must run before removeView so that the removal is
        // captured and animated rather than applied at once.
        Fade fade = new Fade(2);
        fade.setDuration(300);
        TransitionManager.beginDelayedTransition(this.container, fade);
        this.container.removeView(findViewById);
        return true;
    }

    public final void showRanks(ExerciseRank.RankInfo rankInfo) {
        int layoutRes;
        // The ids set below are looked up in whichever of the two layouts is inflated.
        boolean isLandscapeOrientation = ViewUtils.isLandscapeOrientation(this.container.getResources().getConfiguration().orientation);
        if (isLandscapeOrientation) {
            layoutRes = R.layout.stb_honor_rank;
        } else {
            layoutRes = R.layout.stb_honor_rank_port;
        }
        // Inflated without attaching so it can be added explicitly on the next line. Each call
        // adds a new overlay, so two responses leave two stacked overlays.
        final View inflate = LayoutInflater.from(this.container.getContext()).inflate(layoutRes, this.container, false);
        this.container.addView(inflate);
        ViewHolderHelper viewHolderHelper = new ViewHolderHelper(inflate);
        // A tap removes this particular inflated view with the same fade as removeRankView, then
        // reports the click to the analytics SDK.
        viewHolderHelper.setOnClickListener(R.id.rank_container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fade fade = new Fade(2);
                fade.setDuration(300);
                TransitionManager.beginDelayedTransition(HonorHelper.this.container, fade);
                HonorHelper.this.container.removeView(inflate);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The first entry is read without a size check, so getRanks() must hold at least one rank;
        // an empty list throws IndexOutOfBoundsException here.
        final ExerciseRank exerciseRank = rankInfo.getRanks().get(0);
        viewHolderHelper.setText(R.id.name1, exerciseRank.getUserInfo().getNickName());
        int correctRate1Id = R.id.correct_rate1;
        // The ratio is scaled to a percent and truncated by the int cast: 0.856 gives 85.6, shown
        // as 85%. The enlarged, colored percent follows the label, and the formatted exercise time
        // sits on a second line.
        viewHolderHelper.setText(correctRate1Id, new SpanUtils().append("正确率：").append(String.format(Locale.CHINA, "%d%%", (int) (exerciseRank.getCorrectRatio() * 100.0f))).setFontProportion(1.1818181f).setForegroundColor(-30976).append("\n").append(DateFormatUtils2.format(exerciseRank.getExerciseTime())).create());
        loadAvatar(inflate, R.id.avatar1, exerciseRank.getUserInfo().getAvatarUrl());
        // Second and third places are optional. With fewer entries the slot is set INVISIBLE (4),
        // which keeps its layout space, and its text and avatar are left unset.
        final ExerciseRank exerciseRank2 = rankInfo.getRanks().size() > 1 ? rankInfo.getRanks().get(1) : null;
        if (exerciseRank2 == null) {
            viewHolderHelper.setVisibility(R.id.rank2, 4);
        } else {
            viewHolderHelper.setVisibility(R.id.rank2, 0);
            viewHolderHelper.setText(R.id.name2, exerciseRank2.getUserInfo().getNickName());
            int correctRate2Id = R.id.correct_rate2;
            viewHolderHelper.setText(correctRate2Id, new SpanUtils().append("正确率：").append(String.format(Locale.CHINA, "%d%%", (int) (exerciseRank2.getCorrectRatio() * 100.0f))).setFontProportion(1.1818181f).setForegroundColor(-30976).append("\n").append(DateFormatUtils2.format(exerciseRank2.getExerciseTime())).create());
            loadAvatar(inflate, R.id.avatar2, exerciseRank2.getUserInfo().getAvatarUrl());
        }
        final ExerciseRank exerciseRank3 = rankInfo.getRanks().size() > 2 ? rankInfo.getRanks().get(2) : null;
        if (exerciseRank3 == null) {
            viewHolderHelper.setVisibility(R.id.rank3, 4);
        } else {
            viewHolderHelper.setVisibility(R.id.rank3, 0);
            viewHolderHelper.setText(R.id.name3, exerciseRank3.getUserInfo().getNickName());
            int correctRate3Id = R.id.correct_rate3;
            viewHolderHelper.setText(correctRate3Id, new SpanUtils().append("正确率：").append(String.format(Locale.CHINA, "%d%%", (int) (exerciseRank3.getCorrectRatio() * 100.0f))).setFontProportion(1.1818181f).setForegroundColor(-30976).append("\n").append(DateFormatUtils2.format(exerciseRank3.getExerciseTime())).create());
            loadAvatar(inflate, R.id.avatar3, exerciseRank3.getUserInfo().getAvatarUrl());
        }
        // rank is the current user's own entry. The any check runs synchronously over the
        // in-memory list through blockingGet and compares user ids.
        final ExerciseRank rank = rankInfo.getRank();
        // Show the current user's row only when the user does not appear in the rank list
        if (Observable.fromIterable(rankInfo.getRanks()).any(item -> item.getUserInfo().getId() == rank.getUserInfo().getId()).blockingGet().booleanValue()) {
            viewHolderHelper.setVisibility(R.id.avatar_i, 4);
            viewHolderHelper.setVisibility(R.id.desc_i, 4);
        } else {
            viewHolderHelper.setVisibility(R.id.avatar_i, 0);
            viewHolderHelper.setVisibility(R.id.desc_i, 0);
            // Own row: a bold, enlarged label, then the time and the rate separated by 10 dp
            // spaces converted to pixels. The rate uses the same truncating percent as the ranked
            // rows.
            viewHolderHelper.setText(R.id.desc_i, new SpanUtils().append("我").setForegroundColor(this.container.getResources().getColor(R.color.fb_black)).setFontProportion(1.2727273f).setBold().appendSpace(DensityUtils.dipToPx(10.0f)).append(DateFormatUtils2.format(rank.getExerciseTime())).appendSpace(DensityUtils.dipToPx(10.0f)).append("正确率：").append(String.format(Locale.CHINA, "%d%%", (int) (rank.getCorrectRatio() * 100.0f))).setFontProportion(1.1818181f).setForegroundColor(-30976).create());
            loadAvatar(inflate, R.id.avatar_i, rank.getUserInfo().getAvatarUrl());
        }
        // The average uses the same truncation plus the user count: avgCorrectRatio 0.72 with 30
        // users reads 72%（30人）.
        viewHolderHelper.setText(R.id.average_correct, new SpanUtils().append("平均正确率：").append(String.format(Locale.CHINESE, "%d%%（%d人）", (int) (rankInfo.getAvgCorrectRatio() * 100.0f), rankInfo.getUserCount())).setForegroundColor(this.container.getResources().getColor(R.color.fb_blue)).setFontProportion(1.1818181f).setBold().create());
    }

    /**
     * The observer is bound to lifecycleHost, and a successful result goes straight to showRanks.
     * Nothing here removes an overlay that is already showing.
     */
    public void loadRank(LifecycleOwner lifecycleHost) {
        RankService.get().getRank(this.shuatiId, this.episodeId).subscribe(new RspObserver<ExerciseRank.RankInfo>(lifecycleHost) {
            @Override
            public void onRspData(@NonNull ExerciseRank.RankInfo rankInfo) {
                HonorHelper.this.showRanks(rankInfo);
            }
        });
    }
}
