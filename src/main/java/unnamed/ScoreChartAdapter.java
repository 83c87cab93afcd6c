/*
 * Binds daily statistics as bar-chart rows in a RecyclerView, with invisible placeholder rows
 * added until the count reaches minItemCount. A full bind sizes each bar from the stat's ratio and
 * shows the selected or normal look based on selectedIndex. A tap moves selectedIndex, calls
 * onSelectedListener and notifies the old and new rows with payload 1. The payload bind turns
 * payload 1 into crossfade animations instead of a full rebind. refreshRange sends payload 0,
 * which plays a show animation and then pops up the value on the selected row.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.taskstatistics.StatisticsFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ScoreChartAdapter extends RecyclerView.Adapter {

    /**
     * Downward translation of the value pop while hidden; a selected row uses 0.
     */
    public static final int POP_OFFSET = DensityUtils.dp2px(15.0F);
    /**
     * Upper and lower clamps applied by getColumnHeight.
     */
    public static final int MAX_COLUMN_HEIGHT = DensityUtils.dp2px(135.0F);
    public static final int MIN_COLUMN_HEIGHT = DensityUtils.dp2px(16.0F);

    /**
     * Never null after construction, because the constructor substitutes an empty list.
     */
    public List<StatisticsFragment.DailyStat> dailyStats;
    /**
     * Positions at or past dailyStats.size() up to this count are bound as invisible placeholders.
     */
    public int minItemCount;
    /**
     * Starts at the last stat, or at -1 for an empty list, in which case no row matches.
     */
    public int selectedIndex;
    public final Consumer<Integer> onSelectedListener;

    public ScoreChartAdapter(List<StatisticsFragment.DailyStat> dailyStats, int minItemCount, Consumer<Integer> onSelectedListener) {
        if (dailyStats == null) {
            dailyStats = new ArrayList<>();
        }

        this.dailyStats = dailyStats;
        this.minItemCount = minItemCount;
        this.onSelectedListener = onSelectedListener;
        this.selectedIndex = dailyStats.size() - 1;
    }

    @Override
    public int getItemCount() {
        // For example, 3 stats with minItemCount 7 give 7 rows, and positions 3 to 6 are
        // placeholders.
        return Math.max(dailyStats.size(), minItemCount);
    }

    /**
     * Scales MAX_COLUMN_HEIGHT by ratio, truncating, then clamps. Ratio 0.5 gives half the
     * maximum, ratio 1.2 gives the maximum, and a tiny, zero or negative ratio gives
     * MIN_COLUMN_HEIGHT.
     */
    public final int getColumnHeight(float ratio) {
        int maxHeight = MAX_COLUMN_HEIGHT;
        int min = MIN_COLUMN_HEIGHT;
        int height = (int) (maxHeight * ratio);
        if (height > maxHeight) {
            return maxHeight;
        }

        return Math.max(height, min);
    }

    public void refreshRange(int start, int end) {
        // Stops at the end of dailyStats, so placeholder positions in the range are skipped.
        // Payload 0 selects the show animation in the payload bind.
        for (int i = start; i < dailyStats.size() && i <= end; i++) {
            notifyItemChanged(i, 0);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View root = holder.itemView;
        TextView dateText = root.findViewById(R.id.date_text);
        View columnNormal = root.findViewById(R.id.column);
        View columnSelect = root.findViewById(R.id.column_selected);
        TextView timePop = root.findViewById(R.id.select_pop);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        // The first row has no left margin and every later row is pulled left, so neighbouring
        // rows overlap.
        params.leftMargin = DensityUtils.dp2px(position == 0 ? 0.0F : -20.0F);
        root.setLayoutParams(params);
        if (position < dailyStats.size()) {
            StatisticsFragment.DailyStat item = dailyStats.get(position);
            dateText.setVisibility(View.VISIBLE);
            columnSelect.setVisibility(View.VISIBLE);
            timePop.setVisibility(View.VISIBLE);
            columnNormal.setVisibility(View.VISIBLE);
            boolean isSelected = position == selectedIndex;
            dateText.setText(TimeUtils2.formatDateShort(item.getDayTime()));
            dateText.setTextColor(isSelected ?
                    root.getResources().getColor(R.color.jpb_detail_score_chart_date_text_select) : root.getResources().getColor(R.color.jpb_detail_score_chart_date_text_normal));
            // Both bars get the same height and differ only in alpha, so a selection change can
            // crossfade between them without relayout.
            ViewGroup.LayoutParams normalParams = columnNormal.getLayoutParams();
            normalParams.height = getColumnHeight(item.getRatio());
            columnNormal.setLayoutParams(normalParams);
            columnNormal.setAlpha(isSelected ? 0 : 1);
            ViewGroup.LayoutParams selectParams = columnSelect.getLayoutParams();
            selectParams.height = getColumnHeight(item.getRatio());
            columnSelect.setLayoutParams(selectParams);
            columnSelect.setAlpha(isSelected ? 1 : 0);
            timePop.setText(item.getValue());
            // Values of six or more characters drop from 12 to 10 so they fit the pop.
            if (item.getValue().length() >= 6) {
                timePop.setTextSize(10);
            } else {
                timePop.setTextSize(12);
            }
            timePop.setAlpha(position == selectedIndex ? 1 : 0);
            timePop.setTranslationY(position == selectedIndex ? 0 : POP_OFFSET);
            // Repeated taps on the selected row change nothing but are still tracked. Otherwise
            // the old and new rows receive payload 1, so they animate instead of rebinding.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int oldIndex = selectedIndex;
                    if (oldIndex != position) {
                        selectedIndex = position;
                        if (onSelectedListener != null) {
                            onSelectedListener.accept(position);
                        }
                        notifyItemChanged(oldIndex, 1);
                        notifyItemChanged(selectedIndex, 1);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the placeholder taking up its slot in the chart.
            dateText.setVisibility(View.INVISIBLE);
            columnSelect.setVisibility(View.INVISIBLE);
            timePop.setVisibility(View.INVISIBLE);
            columnNormal.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_detail_score_chart_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only stat rows that carry payloads take the animation path, and only the first payload
        // is read. Everything else falls back to the full bind.
        if (position < dailyStats.size() && !CollectionUtils.isEmpty(payloads)) {
            // payload 1: selection changed; any other payload: play the show animation
            if (1 == (int) payloads.get(0)) {
                // Evaluated after the click handler has updated selectedIndex, so the new row
                // animates in and the old row animates out.
                boolean isSelected = selectedIndex == position;
                AnimatorSet animatorSet = new AnimatorSet();
                View columnNormal = holder.itemView.findViewById(R.id.column);
                View columnSelect = holder.itemView.findViewById(R.id.column_selected);
                ObjectAnimator columnSelectShowAnimator =
                        (ObjectAnimator) AnimatorInflater.loadAnimator(columnNormal.getContext(), R.animator.jpb_detail_alpha_visible);
                ObjectAnimator columnNormalHideAnimator =
                        (ObjectAnimator) AnimatorInflater.loadAnimator(columnNormal.getContext(), R.animator.jpb_detail_alpha_invisible);
                // The visible animator targets the bar that should end up showing: the selected
                // bar on the newly selected row and the normal bar on the old one. The invisible
                // animator targets the other bar.
                columnSelectShowAnimator.setTarget(isSelected ? columnSelect : columnNormal);
                columnNormalHideAnimator.setTarget(!isSelected ? columnSelect : columnNormal);
                TextView dateText = (TextView) holder.itemView.findViewById(R.id.date_text);
                ObjectAnimator dateTextColorAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(dateText.getContext(), isSelected ?
                        R.animator.jpb_detail_date_text_color_select : R.animator.jpb_detail_date_text_color_unselect);
                dateTextColorAnimator.setTarget(dateText);

                TextView timePop = (TextView) holder.itemView.findViewById(R.id.select_pop);
                // The pop rises on the selected row and drops on the deselected row, mirroring
                // POP_OFFSET in the full bind.
                AnimatorSet popAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(timePop.getContext(), isSelected ?
                        R.animator.jpb_detail_score_chart_pop_up : R.animator.jpb_detail_score_chart_pop_down);
                popAnimator.setTarget(timePop);
                animatorSet.playTogether(
                        columnSelectShowAnimator,
                        columnNormalHideAnimator,
                        dateTextColorAnimator,
                        popAnimator
                );
                animatorSet.start();
            } else {
                // Reached for payload 0 from refreshRange.
                Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.jpb_detail_chart_item_show);
                TextView timePop = (TextView) holder.itemView.findViewById(R.id.select_pop);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Hides the pop before the bars animate, so the value never shows over a
                        // bar that is still growing.
                        timePop.setAlpha(0);
                        timePop.setTranslationY(POP_OFFSET);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The selection is rechecked at the end because a tap during the animation
                        // may have moved it elsewhere.
                        if (ScoreChartAdapter.this.selectedIndex == position) {
                            AnimatorSet popAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(timePop.getContext(),
                                    R.animator.jpb_detail_score_chart_pop_up);
                            popAnimator.setTarget(timePop);
                            popAnimator.start();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The same Animation object drives both bars, so they stay in step whichever one
                // is visible.
                holder.itemView.findViewById(R.id.column).startAnimation(animation);
                holder.itemView.findViewById(R.id.column_selected).startAnimation(animation);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }
}
