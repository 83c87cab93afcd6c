/*
 * Shows study-data categories of an Overall as a horizontal row of tiles, with the chart for the
 * selected tile below. bindOverall rebuilds the category list from the Overall, finds the tile to
 * preselect by its type, sets a fresh adapter and calls select with init set to true. select
 * records the index, refreshes the tile highlight, binds the chart that matches the category type,
 * and reports a ClickResult to the listener. Tile taps go back through select with init set to
 * false. The categories list and the selected index are shared by bindOverall, select and
 * CategoryAdapter.
 */
package com.vallenix.android.module.jingpinban.overall.categorychat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.common.Overall;
import com.vallenix.android.module.jingpinban.databinding.JpbCategoryChatViewBinding;
import com.vallenix.android.module.jingpinban.databinding.JpbOverallCategoryBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.Consumer;
import unnamed.ViewHelper2;

/**
 * The study data categories of a 精品班 lecture (forecast score, jam scores, live lessons, answered
 * questions, or interview ability) as tiles, with the chart of the selected one below. A tap on a
 * tile selects it and is reported to the listener; the first selection when bound is reported as an
 * init click.
 */
public class CategoryChatView extends FrameLayout {
    public final JpbCategoryChatViewBinding binding;
    /**
     * Rebuilt on every bindOverall. Its order sets the tile positions that select and the adapter
     * index into.
     */
    public final List<CategoryPosWithChat> categories = new ArrayList<>();
    /**
     * Index into categories, not a category type.
     */
    public int selected;
    public int mode;
    public Consumer<ClickResult> listener;

    public CategoryChatView(@NonNull Context context) {
        this(context, null);
    }

    public CategoryChatView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = JpbCategoryChatViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.categories.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    /**
     * Shows the categories of overall; mode tells where the view sits (1 on the overall page, 0 in
     * the detail dialog), selectedCategory is the one to show first (null for the first category).
     */
    public void bindOverall(Overall overall, long lectureId, int mode, CategoryPosWithChat selectedCategory,
                            Consumer<ClickResult> listener) {
        this.mode = mode;
        this.listener = listener;
        categories.clear();
        // With a null Overall nothing is bound and the listener is never called.
        if (overall == null) {
            return;
        }
        // The interview show type yields one tile, type 0. Any other show type yields four tiles,
        // types 1 to 4. These type numbers drive the switch in select.
        if (overall.showType == Overall.SHOW_TYPE_MIANSHI) {
            categories.add(new CategoryPosWithChat(0, "面试能力", formatScore(overall.getInterviewFactorAbilityScore()),
                    "mydata.interview.ability", overall));
        } else {
            categories.add(new CategoryPosWithChat(1, "预测分", formatScore(overall.getForecastScore()),
                    "mydata.forecast.score", overall));
            categories.add(new CategoryPosWithChat(2, "模考成绩", formatScore(overall.latestJamScore),
                    "mydata.jam.score", overall));
            // The live-lesson tile carries no value text.
            categories.add(new CategoryPosWithChat(3, "直播课", "", "mydata.master.live", overall));
            categories.add(new CategoryPosWithChat(4, "做题量", String.valueOf(overall.getAnswerQuestionCount()),
                    "mydata.answer.count", overall));
        }
        // Preselection matches by type rather than position, because the same types sit at
        // different positions for different show types. For example, type 3 in the four-tile list
        // resolves to index 2. When nothing matches, the first tile is kept.
        selected = 0;
        if (selectedCategory != null) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).type == selectedCategory.type) {
                    selected = i;
                }
            }
        }
        // A new adapter is set on every bind, and the first select passes init as true so the
        // listener can tell it apart from a tap.
        binding.categories.setAdapter(new CategoryAdapter());
        select(selected, true);
    }

    /**
     * Whole values lose their decimals and other values get one decimal place. For example, 80.0
     * gives "80" and 72.5 gives "72.5". The format uses the default locale.
     */
    public static String formatScore(float score) {
        return score == (int) score ? String.valueOf((int) score) : String.format("%.1f", score);
    }

    public void select(int index, boolean init) {
        // Out-of-range indexes are ignored. This includes -1, which getAdapterPosition returns for
        // a holder that is no longer in the adapter.
        if (index < 0 || index >= categories.size()) {
            return;
        }
        selected = index;
        // All tiles are rebound, because both the old and the new selected tile change their
        // selected state.
        if (binding.categories.getAdapter() != null) {
            binding.categories.getAdapter().notifyDataSetChanged();
        }
        CategoryPosWithChat category = categories.get(index);
        ViewHelper2 vh = new ViewHelper2(binding.getRoot());
        Overall overall = category.overall;
        OverallChartUtils.OverallChartData data = new OverallChartUtils.OverallChartData(category.title);
        // Type 0 binds the ability chart straight from the stat. The other types build chart data,
        // or pass null when their stat is missing, so that bindChart hides the chart area.
        switch (category.type) {
            case 0:
                OverallChartUtils.bindAbilityChart(vh, overall.userInterviewAbilityStat);
                break;
            case 1:
                bindChart(vh, overall.getForecastScoreStat() == null ? null
                        : OverallChartUtils.buildForecastChart(data, overall.getForecastScoreStat()));
                break;
            case 2:
                bindChart(vh, overall.userJamScoreStat == null ? null
                        : OverallChartUtils.buildJamChart(data, overall.userJamScoreStat));
                break;
            case 3:
                bindChart(vh, overall.masterLiveStat == null ? null
                        : OverallChartUtils.buildMasterLiveChart(data, overall.masterLiveStat));
                break;
            // Covers type 4, the answered-question count, and any other type.
            default:
                bindChart(vh, overall.getAnswerQuestionStat() == null ? null
                        : OverallChartUtils.buildAnswerChart(data, overall.getAnswerQuestionStat()));
                break;
        }
        // The listener hears every successful selection, including the initial one, with the init
        // flag passed through.
        if (listener != null) {
            listener.accept(new ClickResult(init, category));
        }
    }

    public void bindChart(ViewHelper2 vh, OverallChartUtils.OverallChartData data) {
        // A null chart hides both the line-chart container and the ability chart.
        if (data == null) {
            binding.chartContainer.setVisibility(View.GONE);
            binding.abilityChart.setVisibility(View.GONE);
            return;
        }
        OverallChartUtils.bindChart(vh, data);
    }

    public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            JpbOverallCategoryBinding tile = JpbOverallCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(tile.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JpbOverallCategoryBinding tile = JpbOverallCategoryBinding.bind(holder.itemView);
            CategoryPosWithChat category = categories.get(position);
            tile.title.setText(category.title);
            tile.data.setText(category.data);
            tile.getRoot().setSelected(position == selected);
            // The position is read at click time instead of being captured at bind time, because a
            // captured position can be stale after the data changes.
            tile.getRoot().setOnClickListener(v -> select(holder.getAdapterPosition(), false));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }

    /** One category tile and the data its chart comes from. */
    public static class CategoryPosWithChat {
        /**
         * 0 is interview ability, 1 is forecast score, 2 is jam score, 3 is live lessons and 4 is
         * answered questions. select switches on this value.
         */
        public final int type;
        public final String title;
        /**
         * Text shown on the tile under its title.
         */
        public final String data;
        public final String eventName;
        public final Overall overall;

        public CategoryPosWithChat(int type, String title, String data, String eventName, Overall overall) {
            this.type = type;
            this.title = title;
            this.data = data;
            this.eventName = eventName;
            this.overall = overall;
        }
    }

    public static class ClickResult {
        /**
         * True only for the selection made by bindOverall, and false for tile taps.
         */
        public final boolean isInitClick;
        public final CategoryPosWithChat categoryPosWithChat;

        public ClickResult(boolean isInitClick, CategoryPosWithChat categoryPosWithChat) {
            this.isInitClick = isInitClick;
            this.categoryPosWithChat = categoryPosWithChat;
        }
    }
}
