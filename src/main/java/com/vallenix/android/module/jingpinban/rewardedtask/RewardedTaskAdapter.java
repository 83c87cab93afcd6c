/*
 * Feeds the reward-task list. The view type is chosen from each item's class: a RewardedPoint
 * becomes the points header, a RewardedTask becomes a task card, and any other BaseData becomes an
 * empty-state row. The adapter keeps a reference to the header it created, so updatePoints can
 * animate the total without a rebind. Task cards report taps and the end of their claim animation
 * through ItemClickListener, which the hosting screen implements. Card styling depends on each
 * task's canReceive, hasCompleted, showProgress and step data, and on whether the card is last in
 * the list.
 */
package com.vallenix.android.module.jingpinban.rewardedtask;

import com.blankj.utilcode.util.ArrayUtils;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.advert.report.ReportAdvertLogic;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.rewardedtask.data.RewardedPoint;
import com.vallenix.android.module.jingpinban.rewardedtask.data.RewardedPoint.RewardedTask;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.HostUrls;
import com.opensource.svgaplayer.SVGACallback;
import unnamed.ShareHost;
import unnamed.SoundPlayer;

public class RewardedTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<BaseData> items;
    public RewardedTaskHeader header;
    public ItemClickListener listener;
    public int courseId;

    /**
     * Interpolates whole numbers by truncating toward zero. Going from 100 to 160 at fraction 0.5
     * gives 130. Going from 160 to 100 at fraction 0.25 gives 160 + (int)(-15.0) = 145.
     */
    public static class IntEvaluator implements TypeEvaluator<Integer> {
        @Override
        public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
            return startValue + (int) ((endValue - startValue) * fraction);
        }
    }

    public RewardedTaskAdapter(ItemClickListener listener, int courseId) {
        this.listener = listener;
        this.courseId = courseId;
    }

    /**
     * A null list reports zero rows, so getItemViewType and onBindViewHolder are never called
     * before setItems.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof RewardedPoint) {
            return HEADER;
        }
        return items.get(position) instanceof RewardedTask ? TASK : NOTASK;
    }

    /**
     * Does nothing until a header holder has been created, for example if the first load has not
     * rendered yet.
     */
    public void updatePoints(int points) {
        if (header != null) {
            header.animatePoints(points);
        }
    }

    /**
     * The whole list is replaced and fully rebound. Every card is restyled from its task, and the
     * header resets its stored points.
     */
    public void setItems(List<BaseData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty-state rows need no binding; the NoTaskViewHolder layout is static.
        BaseData item = items.get(position);
        if (item instanceof RewardedPoint) {
            ((RewardedTaskHeader) holder).bind((RewardedPoint) item);
        } else if (item instanceof RewardedTask) {
            ((RewardedTaskItem) holder).bind((RewardedTask) item, getItemCount());
        }
    }

    /**
     * This is an inner class so its click handler can read the adapter's courseId. points holds
     * the last bound total and is the starting value for animatePoints.
     */
    public class RewardedTaskHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.integral)
        public TextView integral;
        @BindView(R.id.hint)
        public TextView hint;
        @BindView(R.id.exchange)
        public View exchange;
        public int points;

        public RewardedTaskHeader(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_rewarded_task_header, parent, false));
            ButterKnife.bind(this, this.itemView);
        }

        /**
         * Counts up or down from the last bound total, using the default animator duration. points
         * is not updated here; the later full rebind sets it to the server value.
         */
        public void animatePoints(int newPoints) {
            ValueAnimator valueAnimator = ObjectAnimator.ofObject(new IntEvaluator(), points, newPoints);
            valueAnimator.addUpdateListener(valueAnimator1 -> integral.setText(String.valueOf(valueAnimator1.getAnimatedValue())));
            valueAnimator.start();
        }

        /**
         * Both pointsHint and pointsHintArgs must be non-empty to get highlighted text. Otherwise
         * the hint is cleared, so stale text does not remain after a rebind.
         */
        public void bind(RewardedPoint rewardedPoint) {
            final int currentPoints = rewardedPoint.currentPoints;
            this.points = currentPoints;
            integral.setText(String.valueOf(currentPoints));

            if (CollectionUtils2.isNotEmpty(rewardedPoint.pointsHint) && CollectionUtils2
                    .isNotEmpty(rewardedPoint.pointsHintArgs)) {
                SpannableStringBuilder content = ReportAdvertLogic.buildHighlightedText(rewardedPoint.pointsHint, rewardedPoint.pointsHintArgs, Color.WHITE);
                hint.setText(content);
            } else {
                hint.setText(null);
            }

            // For a courseId of 7, the score-mall URL gets ?course_id=7 appended. A courseId of 0
            // or less leaves the URL without a query.
            View.OnClickListener listener = v -> {
                String scoreMallUrl =  HostUrls.getWebHost() + "/example-score-mall/index.html";
                if (courseId > 0) {
                    scoreMallUrl += "?course_id=" + courseId;
                }
                ShareHost.getInstance().openUrl(itemView.getContext(), scoreMallUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };
            this.exchange.setOnClickListener(listener);
            // Tapping the total opens the score-detail page; this URL never carries the course id.
            this.integral.setOnClickListener(v -> {
                ShareHost.getInstance().openUrl(itemView.getContext(), HostUrls.getWebHost() + "/example-score-detail/index.html");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public static class NoTaskViewHolder extends RecyclerView.ViewHolder {
        public NoTaskViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.jpb_rewarded_no_task_item, parent, false));
        }
    }

    /**
     * This is static, so the click listener is passed in through the constructor rather than read
     * from the adapter. The handlers are set once per holder and read task at click time, so they
     * always act on the task most recently bound.
     */
    public static class RewardedTaskItem extends RecyclerView.ViewHolder {
        @BindView(R.id.card_bg)
        public View cardBg;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.award)
        public TextView award;
        @BindView(R.id.rule)
        public TextView rule;
        @BindView(R.id.desc)
        public TextView desc;
        @BindView(R.id.progress)
        public TextView progress;
        @BindView(R.id.step)
        public StepProgressView step;
        @BindView(R.id.action)
        public TextView action;
        @BindView(R.id.hint)
        public TextView hint;
        @BindView(R.id.receive_award)
        public SVGAImageView receiveAward;

        /**
         * Reassigned on every bind; the rule and action click handlers pass it to the listener.
         */
        public RewardedTask task;

        public RewardedTaskItem(@NonNull ViewGroup parent, ItemClickListener listener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_rewarded_task_item, parent, false));
            ButterKnife.bind(this, itemView);
            rule.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTaskClick(task, RewardedTaskItem.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            action.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTaskAction(task, RewardedTaskItem.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Only onFinished matters. It marks the card as claimed and tells the listener, which
            // in the activity reloads the points.
            receiveAward.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    action.setText("已领取");
                    if (listener != null) {
                        listener.onAwardReceived();
                    }
                }

                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onRepeat() {

                }
            });
        }

        /**
         * The action button is hidden rather than removed, so the card keeps its height while the
         * animation plays. bind makes it visible again on the next rebind.
         */
        public void playReceiveAnimation() {
            receiveAward.setVisibility(View.VISIBLE);
            receiveAward.startAnimation();
            SoundPlayer.play(itemView.getContext(), R.raw.jpb_receive_rewarded_sound);
            action.setVisibility(View.INVISIBLE);
        }

        /**
         * Every branch sets visibility and styling explicitly, because holders are recycled across
         * tasks that may be in different states.
         */
        public void bind(RewardedTask rewardedTask, int count) {
            this.task = rewardedTask;
            title.setText(rewardedTask.name);
            // Hides any claim animation left over from the task this holder showed before.
            receiveAward.setVisibility(View.GONE);
            award.setText(rewardedTask.pointsRange);
            // A brief of up to 12 characters is shown inline. A longer or null brief hides the
            // text and shows the rule view instead, whose tap opens the full brief in a dialog
            // through onTaskClick.
            if (rewardedTask.getBrief() != null && rewardedTask.getBrief().length() <= 12) {
                desc.setVisibility(View.VISIBLE);
                desc.setText(rewardedTask.getBrief());
                rule.setVisibility(View.GONE);
            } else {
                desc.setVisibility(View.GONE);
                rule.setVisibility(View.VISIBLE);
            }

            // Tasks with step points show a step bar labelled with each point value instead of the
            // progress text. The step hint is shown only while the reward cannot be claimed yet.
            if (!ArrayUtils.isEmpty(rewardedTask.stepTaskPoints)) {
                step.setVisibility(View.VISIBLE);
                List<String> lables = new ArrayList<>();
                for (int point : rewardedTask.stepTaskPoints) {
                    lables.add(String.valueOf(point));
                }
                // One less than progress is passed, so progress 2 marks the second label and
                // progress 0 passes -1.
                step.setSteps(lables, rewardedTask.progress - 1);
                progress.setVisibility(View.GONE);
                hint.setText(rewardedTask.stepTaskHint);
                if (rewardedTask.canReceive) {
                    hint.setVisibility(View.GONE);
                } else {
                    hint.setVisibility(View.VISIBLE);
                }
            } else {
                step.setVisibility(View.GONE);
                hint.setVisibility(View.GONE);
                // Without steps, the progress text has three states: a completed label with an
                // icon, a highlighted progress/threshold count such as 3/5 when showProgress is
                // true, or empty.
                if (rewardedTask.hasCompleted) {
                    Drawable completeDrawable = itemView.getResources().getDrawable(R.drawable.jpb_progress_step_complete);
                    completeDrawable.setBounds(0, 0, completeDrawable.getMinimumWidth(),
                            completeDrawable.getMinimumHeight());
                    progress.setCompoundDrawables(completeDrawable, null, null, null);

                    progress.setTextColor(0xFFFE7D47);
                    progress.setTextSize(12);
                    progress.setText("已完成");
                    progress.setVisibility(View.VISIBLE);
                } else if (rewardedTask.showProgress) {
                    progress.setCompoundDrawables(null, null, null, null);
                    progress.setTextColor(0xFF8A8F94);
                    progress.setTextSize(11);
                    progress.setVisibility(View.VISIBLE);
                    SpanUtils spanUtils = new SpanUtils();
                    spanUtils.append(String.valueOf(rewardedTask.progress))
                            .setFontProportion(1.8181819F).setForegroundColor(0xFFFE7D47)
                            .setBold()
                            .append("/" + rewardedTask.threshold);
                    progress.setText(spanUtils.create());
                } else {
                    progress.setCompoundDrawables(null, null, null, null);
                    progress.setText("");
                }
            }
            // Undoes the INVISIBLE state that playReceiveAnimation may have left on this recycled
            // holder.
            action.setVisibility(View.VISIBLE);
            action.setBackgroundResource(R.drawable.jpb_rounded_red_btn);
            // canReceive is checked before hasCompleted, so a task flagged as both is shown as
            // claimable.
            if (rewardedTask.canReceive) {
                action.setText("领取奖励");
                cardBg.setBackgroundColor(0xFFFFF6F6);
            } else if (rewardedTask.hasCompleted) {
                action.setText("已领取");
                cardBg.setBackgroundColor(0xFFFFF6F6);
            } else {
                action.setText("去完成");
                action.setBackgroundResource(R.drawable.jpb_rounded_orange_btn);
                cardBg.setBackgroundColor(0xFFF5F7FA);
            }

            int textPadding = DensityUtils.dpToPx(15);
            int bottomPadding = DensityUtils.dpToPx(40);

            // count includes the header and any empty-state row, so with a header and three tasks
            // only the card at layout position 3 gets the rounded bottom and 40dp bottom padding.
            if (getLayoutPosition() == count - 1) {
                itemView.setBackgroundResource(R.drawable.shadow_no_top_radius_15);
                itemView.setPadding(textPadding, textPadding, textPadding, bottomPadding);
            } else {
                itemView.setBackgroundResource(R.drawable.shadow_no_top_bottom_radius_15);
                itemView.setPadding(textPadding, textPadding, textPadding, 0);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            // The most recently created header holder is kept so updatePoints can reach it.
            header = new RewardedTaskHeader(parent);
            return header;
        } else if (viewType == TASK) {
            return new RewardedTaskItem(parent, listener);
        } else {
            return new NoTaskViewHolder(parent);
        }
    }

    /**
     * Implemented by the hosting screen. onTaskClick and onTaskAction come from the rule view and
     * the action button. onAwardReceived fires once a card's claim animation finishes.
     */
    public interface ItemClickListener {
        void onTaskClick(RewardedTask rewardedTask, @NonNull RewardedTaskItem taskItem);

        void onTaskAction(RewardedTask rewardedTask, @NonNull RewardedTaskItem taskItem);

        void onAwardReceived();
    }


    /**
     * These view-type values are only compared against each other, in getItemViewType and
     * onCreateViewHolder.
     */
    private static final int HEADER = 1;
    private static final int TASK = 2;
    private static final int NOTASK = 3;
}
