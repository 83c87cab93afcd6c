/*
 * Binds one bar of a score chart that sits in a horizontal list. bind sizes the item from the
 * parent's width and lays out a range view inside the score bar, with a height and offset scaled
 * from the entity's start and end against the chart's max and min. It then runs the entry and
 * selection animations. The three animation helpers and animateHeight share one interpolator type.
 * The entity is the state shared with the rest of the chart: its animPlayed flag keeps the grow
 * animation to a single run, and its selected flag drives the highlight and the diff label.
 */
package com.vallenix.android.one_to_one.ui.kline;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.one_to_one.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;

import unnamed.AnimationInterpolator;
import unnamed.DensityUtils;

public class KLineItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.score_diff)
    public TextView scoreDiffView;
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.score_bar)
    public ViewGroup scoreBar;
    @BindView(R.id.score_range)
    public View scoreRangeView;
    /**
     * Each dp value is converted to pixels once per holder. chartPaddingTop, topMarginPx and
     * bottomMarginPx are subtracted from the parent height to get the drawable chart height, and
     * the two margins are added back onto the range offsets.
     */
    public final int chartPaddingTop = DensityUtils.dp2px(27);
    public final int topMarginPx = DensityUtils.dp2px(20);
    public final int bottomMarginPx = DensityUtils.dp2px(10);
    public final int defaultScoreHeight = DensityUtils.dp2px(20);
    public final int minScoreHeight = DensityUtils.dp2px(5);
    public final int minItemWidth = DensityUtils.dp2px(50);
    /**
     * The list the item was created for; bind reads its width and height, so it must already be
     * laid out or every size collapses toward the minimums.
     */
    public ViewGroup parent;

    public KLineItemViewHolder(@NonNull ViewGroup parent) {
        // Inflates with attachToRoot false, because RecyclerView attaches item views itself.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.k_line_item_view, parent, false), parent);
    }

    public KLineItemViewHolder(@NonNull View itemView, ViewGroup parent) {
        super(itemView);
        this.parent = parent;
        ButterKnife.bind(this, itemView);
    }

    public final Animation createAlphaAnimation(float fromAlpha, float toAlpha, int duration) {
        Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setInterpolator(new AnimationInterpolator());
        alphaAnimation.setDuration(duration);
        return alphaAnimation;
    }

    /**
     * Moves the view from height pixels above its resting place down into it; fill-after holds the
     * final, untranslated position.
     */
    public final Animation createSlideUpAnimation(int height, int duration) {
        Animation slideUpAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, -height,
                Animation.ABSOLUTE, 0f);
        slideUpAnimation.setInterpolator(new AnimationInterpolator());
        slideUpAnimation.setDuration(duration);
        slideUpAnimation.setFillAfter(true);
        slideUpAnimation.setFillEnabled(true);
        return slideUpAnimation;
    }

    /**
     * Moves the view from height pixels below its resting place up into it.
     */
    public final Animation createSlideDownAnimation(int height, int duration) {
        Animation slideDownAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, height,
                Animation.ABSOLUTE, 0f);
        slideDownAnimation.setInterpolator(new AnimationInterpolator());
        slideDownAnimation.setDuration(duration);
        slideDownAnimation.setFillAfter(true);
        slideDownAnimation.setFillEnabled(true);
        return slideDownAnimation;
    }

    /**
     * Writes the animated value into the view's layout height on every frame, so the view is
     * really re-laid out rather than only drawn scaled.
     */
    public final void animateHeight(View view, int from, int to, int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            int value = (Integer) valueAnimator1.getAnimatedValue();
            // With ConstraintLayout params a height of 0 means match-constraint, so the first
            // frame is clamped to 1px to keep the view from briefly stretching to its constraints.
            if (value == 0) {
                value = 1;
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);
        });
        valueAnimator.setInterpolator(new AnimationInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Must run after the parent has a size. max and min set the vertical scale shared by all
     * items, position is reported back on tap, and totalCount decides the item width.
     */
    public void bind(double max, double min, KLineView.Entity entity, int position, OnItemSelectedListener onItemSelectedListener, int totalCount) {
        if (totalCount == 1) {
            // A lone item takes half the parent width (at least 50dp) and gets quarter-width side
            // margins, so it is centered; for a 400px parent that gives 200px wide with 100px
            // margins.
            int itemWidth = Math.max(parent.getWidth() / 2, minItemWidth);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.MATCH_PARENT);
            lp.leftMargin = parent.getWidth() / 4;
            lp.rightMargin = parent.getWidth() / 4;
            itemView.setBackgroundResource(R.drawable.k_line_item_only_one_bg);
            itemView.setLayoutParams(lp);
        } else {
            // Items split the parent width evenly but never go below 50dp, so long lists become
            // scrollable; for example, 4 items in 400px get 100px each.
            int itemWidth = Math.max(parent.getWidth() / totalCount, minItemWidth);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(lp);
        }

        // A negative start or end means the entry has no range; equal values count as rising, so
        // the label reads "+0".
        boolean hasRangeData = entity.getStart() >= 0 && entity.getEnd() >= 0;
        boolean isScoreUp = hasRangeData && entity.getEnd() >= entity.getStart();
        double diff = hasRangeData ? entity.getEnd() - entity.getStart() : 0;

        DecimalFormat df = new DecimalFormat("#.#");
        // DecimalFormat adds the minus sign itself for falling ranges: start 80 and end 75 give
        // "-5", while start 60 and end 72.5 give "+12.5".
        scoreDiffView.setText((isScoreUp ? "+" : "") + df.format(diff));
        titleView.setText(entity.getTitle());

        int chartHeight = parent.getHeight() - chartPaddingTop - topMarginPx - bottomMarginPx;
        int height = defaultScoreHeight;
        if (hasRangeData) {
            // The range height is in proportion to the score span, with 5dp as the floor. For
            // example, with a 300px chart, max 100, min 0, start 60 and end 72, the height is 300
            // * 12 / 100 = 36px.
            height = Math.max((int)(chartHeight * (Math.abs(entity.getEnd() - entity.getStart()) / Math.abs(max - min))), minScoreHeight);
        }
        ConstraintLayout.LayoutParams lp =  new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, height);
        lp.startToStart = scoreBar.getId();
        lp.endToEnd = scoreBar.getId();
        lp.leftMargin = DensityUtils.dp2px(15);
        lp.rightMargin = DensityUtils.dp2px(15);
        lp.height = height;
        // Rising ranges are offset from the bottom of the score bar, falling ranges from its top.
        if (!hasRangeData) {
            // Without data, the bar is centered in the score bar at the default 20dp height with a
            // neutral background.
            lp.topToTop = scoreBar.getId();
            lp.bottomToBottom = scoreBar.getId();
            scoreRangeView.setBackgroundResource(R.drawable.k_line_item_score_range_bg_default);
        } else if (isScoreUp) {
            lp.bottomToBottom = scoreBar.getId();
            // The bottom offset is the lower score's distance above min; with the numbers above it
            // is 300 * 60 / 100 = 180px, plus bottomMarginPx.
            lp.bottomMargin = (int) (chartHeight * ((Math.min(entity.getStart(), entity.getEnd()) - min) / Math.abs(max - min))) + bottomMarginPx;
            scoreRangeView.setBackgroundResource(R.drawable.k_line_item_score_range_bg_up);
        } else {
            lp.topToTop = scoreBar.getId();
            // The top offset is the higher score's distance below max; with start 80 and end 75 it
            // is 300 * 20 / 100 = 60px, plus topMarginPx.
            lp.topMargin = (int) (chartHeight * ((max - Math.max(entity.getStart(), entity.getEnd())) / Math.abs(max - min))) + topMarginPx;
            scoreRangeView.setBackgroundResource(R.drawable.k_line_item_score_range_bg_down);
        }
        scoreRangeView.setLayoutParams(lp);

        // The diff label shows only for a selected entry with data. Rising diffs rise into place
        // and falling ones drop, each fading in over 300ms; because the sets are built with
        // sharing on, the set's own interpolator is applied to both children.
        if (entity.isSelected() && hasRangeData) {
            scoreDiffView.setVisibility(View.VISIBLE);
            if (isScoreUp) {
                scoreDiffView.setTextColor(Color.parseColor("#FF7260"));
                Animation slideDownAnimation = createSlideDownAnimation(DensityUtils.dp2px(12.5f), 300);
                Animation alphaAnimation = createAlphaAnimation(0, 1, 300);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(slideDownAnimation);
                animationSet.addAnimation(alphaAnimation);
                scoreDiffView.startAnimation(animationSet);
            } else {
                scoreDiffView.setTextColor(Color.parseColor("#6B86FF"));
                Animation slideUpAnimation = createSlideUpAnimation(DensityUtils.dp2px(12.5f), 300);
                Animation alphaAnimation = createAlphaAnimation(0, 1, 300);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(slideUpAnimation);
                animationSet.addAnimation(alphaAnimation);
                scoreDiffView.startAnimation(animationSet);
            }
        } else {
            scoreDiffView.setVisibility(View.GONE);
        }

        // The entry animation runs once per entity, not once per holder, so rebinding after a
        // selection change or recycling does not replay it.
        if (!entity.isAnimPlayed()) {
            if (!hasRangeData) {
                Animation alphaAnimation = createAlphaAnimation(0, 1, 666);
                scoreRangeView.startAnimation(alphaAnimation);
            } else {
                animateHeight(scoreRangeView, 0, height, 666);
            }
            entity.setAnimPlayed(true);
        }
        // The activated state lets the bar and title resources show their selected styling.
        scoreBar.setActivated(entity.isSelected());
        titleView.setActivated(entity.isSelected());
        // Tapping an already-selected item only records the click. Otherwise the entity is marked
        // selected and the listener gets the position captured at bind time; this holder does not
        // clear other entities' flags.
        itemView.setOnClickListener(v -> {
            if (entity.isSelected()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            entity.setSelected(true);
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Called when an item that was not selected is tapped.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
