/*
 * Shows a dialog with two panes, user info and a level directory, chosen by a
 * CampInfoSwitcherView. showDialog binds the home status and then observes the view model's camp
 * status. Each successful status triggers loadSummary, which fetches a summary and builds one
 * expandable tree adapter per tab: all levels and special levels. TreeModel flattens the
 * directory, level and sub-exercise tree into typed rows, and each view holder binds one row type.
 * Tapping a stat dismisses the dialog, and navigateToExercise matches the stat against the
 * status's camp exercises to open the exercise or a sub-exercise detail.
 */
package com.vallenix.android.training_camp.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.training_camp.home.TrainingCampHomeViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.BaseDialog;
import unnamed.CampNavigator;
import unnamed.ClickLogFunction;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.StatisticsLogger;
import unnamed.TrainingCampApi;
import unnamed.TrainingCampDialogs;
import unnamed.ViewHelper2;

public class CampInfoDialog extends BaseDialog {
    public final FragmentActivity activity;
    public View rootView;

    public CampInfoDialog(@NonNull FragmentActivity activity, DialogManager dialogManager) {
        super(activity, dialogManager, null);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole root view dismisses the dialog when tapped, so a tap outside the inner content
        // closes it.
        rootView = getLayoutInflater().inflate(R.layout.camp_info_dialog, null);
        rootView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        setContentView(rootView);
    }

    public void showDialog(final TrainingCampHomeViewModel vm, boolean focusOnLevel) {
        super.show();
        // Binding happens only if show() actually displayed the dialog. Otherwise the views are
        // left untouched and no observer is registered.
        if (!isShowing()) return;
        TrainingCampDialogs.bindHomeStatus(activity, rootView, vm);
        ViewHelper2 helper = new ViewHelper2(rootView);
        CampInfoSwitcherView switcherView = helper.findView(R.id.camp_info_switcher);
        // setItemClickCallback invokes this callback at once with the initial index, so the right
        // pane is visible before any tap. Index 0 shows user info, and any other index shows the
        // level pane and logs the tab switch.
        switcherView.setItemClickCallback(idx -> {
            if (idx < 1) {
                helper.setVisibility(R.id.camp_user_info_part, View.VISIBLE);
                helper.setVisibility(R.id.camp_level_info_part, View.GONE);
            } else {
                helper.setVisibility(R.id.camp_user_info_part, View.GONE);
                helper.setVisibility(R.id.camp_level_info_part, View.VISIBLE);
                StatisticsLogger.trackWithId(10030018L, "source", "tab切换");
            }
        }, focusOnLevel ? 1 : 0);
        // Each successful status emission re-runs loadSummary with the latest course prefix and
        // product id, which rebuilds both adapters. Failed results leave the current view
        // unchanged.
        vm.getCampStatusLiveData().observe(activity, result -> {
            if (!result.isSuccess()) return;
            loadSummary(helper, result.getData());
        });
        if (focusOnLevel) {
            StatisticsLogger.trackWithId(10030018L, "source", "右上角");
        }
    }

    public final void loadSummary(ViewHelper2 helper, CampHomeStatus status) {
        TrainingCampApi.getInstance().getCampInfoSummary(status.getCoursePrefix(), status.getProductId())
                .subscribeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<CampInfoSummary>() {
                    @Override
                    public void onData(CampInfoSummary data) {
                        // The empty-state group is shown only when both the regular and the
                        // special directory lists are empty. If either one has data, the tree
                        // group is shown.
                        if (CollectionUtils2.isEmpty(data.getExerciseDirectories()) && CollectionUtils2.isEmpty(data.getSpecialExerciseDirectories())) {
                            helper.setVisibility(R.id.no_tree_group, View.VISIBLE);
                            helper.setVisibility(R.id.tree_group, View.GONE);
                            return;
                        }
                        helper.setVisibility(R.id.no_tree_group, View.GONE);
                        helper.setVisibility(R.id.tree_group, View.VISIBLE);

                        RecyclerView recyclerView = helper.findView(R.id.level_tree);
                        // Shared by both adapters: tapping a stat closes the dialog first, then
                        // resolves and opens the matching exercise.
                        Consumer<CampInfoSummary.ExerciseSimpleStat> callback = stat -> {
                            CampInfoDialog.this.dismiss();
                            navigateToExercise(stat, status);
                        };
                        // For a finished stat, a ratio of 0.8567 becomes the label followed by
                        // "85.7%". The score-rate label is chosen when the course prefix is
                        // "shenlun" or uiType is 1, and the correct-rate label is used otherwise.
                        // Unfinished stats show a fixed text.
                        ClickLogFunction<CampInfoSummary.ExerciseSimpleStat, String> formatter = stat -> {
                            if (stat.isFinished()) {
                                return String.format(Locale.CHINESE,
                                        "%s%.1f%%",
                                        TextUtils.equals(status.getCoursePrefix(), "shenlun") || status.uiType == 1 ? "得分率" : "正确率",
                                        stat.getCorrectRatio() * 100);
                            }
                            return "未完成";
                        };
                        // Each adapter owns its own TreeModel, and both are kept for the life of
                        // this callback. Switching tabs therefore swaps adapters without losing
                        // each tab's expanded rows.
                        RecyclerView.Adapter allCampAdapter = new TreeAdapter(data, true, callback, formatter);
                        RecyclerView.Adapter specialAdapter = new TreeAdapter(data, false, callback, formatter);

                        View allLevel = rootView.findViewById(R.id.all_levels);
                        View specialLevels = rootView.findViewById(R.id.special_levels);

                        // The all-levels tab is the initial selection. The two click handlers
                        // below keep the adapter and the selected state of the two tab views in
                        // step.
                        recyclerView.setAdapter(allCampAdapter);
                        allLevel.setSelected(true);
                        allLevel.setOnClickListener(v -> {
                            recyclerView.setAdapter(allCampAdapter);
                            allLevel.setSelected(true);
                            specialLevels.setSelected(false);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        specialLevels.setOnClickListener(v -> {
                            recyclerView.setAdapter(specialAdapter);
                            allLevel.setSelected(false);
                            specialLevels.setSelected(true);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                });
    }

    public final void navigateToExercise(CampInfoSummary.ExerciseSimpleStat stat, CampHomeStatus status) {
        // A fresh instance used as an identity sentinel: `exercise != def` is true only when the
        // filter found a real match.
        final CampExercise def = new CampExercise();
        CampExercise exercise = Observable.fromIterable(status.getCampExercises())
                .filter(campExercise -> campExercise.getExerciseId() == stat.getExerciseId())
                .defaultIfEmpty(def).blockingFirst();
        // A top-level camp exercise with the same id opens directly, and the parent-based search
        // below is skipped.
        if (exercise != def) {
            CampNavigator.openExercise(activity, status, exercise);
            return;
        }
        // Only stats nested under another stat, the type-3 rows whose parent was set by
        // TreeModel.flattenStats, can resolve through a parent. A level directly under a directory
        // stops here.
        if (!(stat.getParent() instanceof CampInfoSummary.ExerciseSimpleStat)) {
            return;
        }
        final CampInfoSummary.ExerciseSimpleStat parent = (CampInfoSummary.ExerciseSimpleStat) stat.getParent();
        CampExercise parentExercise = Observable.fromIterable(status.getCampExercises())
                .filter(campExercise -> campExercise.getExerciseId() == parent.getExerciseId())
                .defaultIfEmpty(def).blockingFirst();


        // The sub-exercise lookup needs the parent exercise's sub-exercise list, so an empty list
        // ends the search without navigating.
        if (CollectionUtils2.isEmpty(parentExercise.getSubExercises()))
            return;

        final CampExercise.SubExercise defSubExercise = new CampExercise.SubExercise();
        CampExercise.SubExercise subExercise = Observable.fromIterable(parentExercise.getSubExercises())
                .filter(subEx -> subEx.getExerciseId() == stat.getExerciseId())
                .defaultIfEmpty(defSubExercise).blockingFirst();
        if (subExercise != defSubExercise) {
            // The second argument differs by finish state, 1998 for a finished sub-exercise and
            // 2000 otherwise. If no sub-exercise id matches, nothing opens.
            CampNavigator.openExerciseDetail(activity, status, subExercise.getExerciseId(), subExercise.isFinished() ? 1998 : 2000, 2);
        }
    }

    /** Flattens the directory tree into rows of (item, view type); only expanded items show their children. */
    public static class TreeModel {
        public final List<CampInfoSummary.Directory> directories;
        /**
         * Holds the directories and stats the user has expanded. Membership is decided by the
         * elements' equals and hashCode, and it starts empty, so the first rows contain only
         * directories.
         */
        public final Set<BaseData> expandedItems = new HashSet<>();

        /**
         * Rebuilt from scratch by toggleExpanded rather than edited in place, so row positions are
         * valid only until the next toggle.
         */
        public List<Pair<BaseData, Integer>> rows;

        public TreeModel(List<CampInfoSummary.Directory> directories) {
            this.directories = directories;
            rows = flattenDirectories(directories, expandedItems);
        }

        /**
         * Besides adding rows, this sets each stat's parent. ExerciseViewHolder and
         * navigateToExercise read that link, so it must run before those rows are bound or tapped.
         * The recursion uses view type 3 and the stat as parent for every nested level, so nested
         * sub-exercises also become type-3 rows.
         */
        public static void flattenStats(List<Pair<BaseData, Integer>> rows, List<CampInfoSummary.ExerciseSimpleStat> stats, Set<BaseData> expandedItems, BaseData parent, int viewType) {
            if (CollectionUtils2.isEmpty(stats)) return;
            for (CampInfoSummary.ExerciseSimpleStat stat : stats) {
                stat.setParent(parent);
                rows.add(new Pair<>(stat, viewType));
                if (expandedItems.contains(stat)) {
                    flattenStats(rows, stat.getOptimizationExercises(), expandedItems, stat, 3);
                }
            }
        }

        /**
         * Walks directories in order. A directory with levels L1 and L2 that is expanded, followed
         * by a collapsed D2, yields D1 (1), L1 (2), L2 (2), D2 (1). Collapsed items contribute
         * only their own row.
         */
        public static List<Pair<BaseData, Integer>> flattenDirectories(List<CampInfoSummary.Directory> data, Set<BaseData> expandedItems) {
            List<Pair<BaseData, Integer>> rows = new LinkedList<>();
            for (CampInfoSummary.Directory directory : data) {
                rows.add(new Pair<>(directory, 1));
                if (expandedItems.contains(directory)) {
                    flattenStats(rows, directory.getContainsExercises(), expandedItems, directory, 2);
                }
            }
            return rows;
        }

        public List<Pair<BaseData, Integer>> getRows() {
            return rows;
        }

        public boolean isExpanded(BaseData i) {
            return expandedItems.contains(i);
        }

        /**
         * Adds or removes the item from the expanded set and then re-flattens the whole tree, so
         * children appear or vanish on the next bind.
         */
        public void toggleExpanded(BaseData i) {
            if (expandedItems.contains(i)) {
                expandedItems.remove(i);
            } else {
                expandedItems.add(i);
            }
            rows = flattenDirectories(directories, expandedItems);
        }
    }

    public static class TreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final TreeModel treeModel;
        /**
         * Chooses which directory list feeds the model and which index background LevelViewHolder
         * shows.
         */
        public final boolean isAllLevels;
        public final Consumer<CampInfoSummary.ExerciseSimpleStat> statClickListener;
        public final ClickLogFunction<CampInfoSummary.ExerciseSimpleStat, String> statTextFormatter;

        private TreeAdapter(CampInfoSummary data, boolean isAllLevels, Consumer<CampInfoSummary.ExerciseSimpleStat> statClickListener, ClickLogFunction<CampInfoSummary.ExerciseSimpleStat, String> statTextFormatter) {
            this.isAllLevels = isAllLevels;
            this.statClickListener = statClickListener;
            this.statTextFormatter = statTextFormatter;
            List<CampInfoSummary.Directory> directories = isAllLevels ? data.getExerciseDirectories() : data.getSpecialExerciseDirectories();
            treeModel = new TreeModel(directories);
        }


        @Override
        public int getItemCount() {
            return treeModel.getRows().size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the integer stored with the row by TreeModel: 1 is a directory, 2
            // is a level and 3 is a sub-exercise.
            return treeModel.getRows().get(position).second;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // Toggles expansion and then refreshes everything, because the row list is replaced
            // wholesale and individual change events cannot be derived.
            Consumer<BaseData> itemClickCallback = data -> {
                treeModel.toggleExpanded(data);
                notifyDataSetChanged();
            };
            Pair<BaseData, Integer> row = treeModel.getRows().get(position);
            // Holder classes match the view types created in onCreateViewHolder, so the casts of
            // row.first follow from the type recorded by TreeModel.
            if (holder instanceof GroupViewHolder) {
                ((GroupViewHolder) holder).bind((CampInfoSummary.Directory) row.first, treeModel.isExpanded(row.first), itemClickCallback);
            }
            if (holder instanceof LevelViewHolder) {
                @DrawableRes int resId = isAllLevels ? R.drawable.camp_info_level_index_bg : R.drawable.camp_info_special_level_index;
                ((LevelViewHolder) holder).bind((CampInfoSummary.ExerciseSimpleStat) row.first, resId, itemClickCallback, statClickListener, statTextFormatter);
            }
            if (holder instanceof ExerciseViewHolder) {
                ((ExerciseViewHolder) holder).bind((CampInfoSummary.ExerciseSimpleStat) row.first, statClickListener, statTextFormatter);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                    return new GroupViewHolder(parent);
                case 2:
                    return new LevelViewHolder(parent);
                case 3:
                    return new ExerciseViewHolder(parent);
            }
            // Any view type other than 1 to 3 gets a blank, unbound view, because onBindViewHolder
            // matches none of the three holder classes.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public GroupViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_info_level_group_item, parent, false));
        }

        public void bind(CampInfoSummary.Directory directory, boolean expanded, Consumer<BaseData> callback) {
            ViewHelper2 helper = new ViewHelper2(itemView);
            // Expansion toggles only when the directory has exercises. An empty directory still
            // records the click but never changes its icon.
            helper.setOnClickListener(R.id.item, v -> {
                if (CollectionUtils2.isNotEmpty(directory.getContainsExercises()))
                    callback.accept(directory);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            helper.setText(R.id.name, directory.getName());
            // The expanded state picks the collapse icon, and the collapsed state picks the expand
            // icon.
            helper.setImageResource(R.id.icon, expanded ?
                    R.drawable.camp_info_level_group_collapse :
                    R.drawable.camp_info_level_group_expend);
        }
    }

    public static class LevelViewHolder extends RecyclerView.ViewHolder {
        public LevelViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_info_level_item, parent, false));
        }

        public void bind(CampInfoSummary.ExerciseSimpleStat stat,
                          @DrawableRes int indexResId,
                          Consumer<BaseData> callback,
                          Consumer<CampInfoSummary.ExerciseSimpleStat> statClickListener,
                          ClickLogFunction<CampInfoSummary.ExerciseSimpleStat, String> statTextFormatter
        ) {
            ViewHelper2 helper = new ViewHelper2(itemView);
            helper.setText(R.id.name, stat.getName());
            helper.setImageResource(R.id.icon, indexResId);
            // Tapping the row expands or collapses its sub-exercises, while tapping the stat text
            // opens the exercise. The row toggles only when sub-exercises exist.
            helper.setOnClickListener(R.id.item, v -> {
                if (CollectionUtils2.isNotEmpty(stat.getOptimizationExercises()))
                    callback.accept(stat);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            helper.setOnClickListener(R.id.stat, v -> {
                statClickListener.accept(stat);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            helper.setText(R.id.stat, statTextFormatter.apply(stat));
            // A show index of zero or less clears the index text instead of showing "0".
            if (stat.getShowIndex() > 0)
                helper.setText(R.id.index, String.valueOf(stat.getShowIndex()));
            else
                helper.setText(R.id.index, null);
        }
    }

    public static class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public ExerciseViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_info_sub_level_item, parent, false));
        }

        public void bind(CampInfoSummary.ExerciseSimpleStat stat,
                          Consumer<CampInfoSummary.ExerciseSimpleStat> callback,
                          ClickLogFunction<CampInfoSummary.ExerciseSimpleStat, String> statTextFormatter
        ) {
            ViewHelper2 helper = new ViewHelper2(itemView);
            helper.setText(R.id.name, stat.getName());
            helper.setOnClickListener(R.id.item, v -> {
                callback.accept(stat);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            helper.setText(R.id.stat, statTextFormatter.apply(stat));
            // Type-3 rows always get a stat as parent from flattenStats, which makes this cast
            // hold for every row this holder binds.
            CampInfoSummary.ExerciseSimpleStat parentStat = (CampInfoSummary.ExerciseSimpleStat) stat.getParent();
            // The label joins the parent's index with the 1-based position among its siblings.
            // Parent index 3 and the second child give "3-2"; without a parent index, the label is
            // just "2".
            if (parentStat.getShowIndex() > 0)
                helper.setText(R.id.index,
                        String.format("%s-%s",
                                parentStat.getShowIndex(),
                                parentStat.getOptimizationExercises().indexOf(stat) + 1
                        )
                );
            else
                helper.setText(R.id.index,
                        String.valueOf(
                                parentStat.getOptimizationExercises().indexOf(stat) + 1
                        )
                );
        }
    }
}
