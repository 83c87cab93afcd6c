/*
 * A panel of filter options that pads its content below the anchor's tab divider and edits the
 * selection flags of a shared FilterData in place. Taps on the anchor's three tabs call
 * showFilterType. show then runs adjustLayoutPadding, which calls updateTab to rebuild the item
 * list for the chosen category. onItemClick keeps each group consistent between its all option and
 * its specific options. The submit button joins each list's selected ids into comma strings for
 * the FilterSubmitListener. filterData must be set before the dialog is shown, because updateTab
 * reads it without a check.
 */
package com.vallenix.android.ke.search.filter;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.guide.GuideUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.LectureFilterAdapter;
import unnamed.StringUtils2;
import androidx.core.content.res.ResourcesCompat;

/**
 * 检索条件
 * 包括课程、授课方式、价格
 */
public class LectureFilterDialog extends BaseDialog implements LectureFilterAdapter.ItemClickListener {
    public ConstraintLayout rootLayout;
    /**
     * Flat list given to the adapter, holding String headers mixed with FilterItem options in
     * display order. onItemClick indexes it with adapter positions.
     */
    public List<Object> items = new ArrayList<>();
    public LectureFilterAdapter adapter;
    /**
     * These tabs live inside the anchor view and are separate from the cat_* views bound in the
     * dialog's own layout.
     */
    public TextView courseTab, teachingTab, priceTab;
    public View anchorView, tabDivider;

    @BindView(R.id.cat_course)
    public TextView catCourse;
    @BindView(R.id.cat_teaching)
    public TextView catTeaching;
    @BindView(R.id.cat_price)
    public TextView catPrice;
    @BindView(R.id.filter_type_container)
    public View filterContainer;
    @BindView(R.id.filter_list)
    public RecyclerView recyclerView;
    @BindView(R.id.reset)
    public View resetBtn;
    @BindView(R.id.submit)
    public View submitBtn;

    public Activity activity;
    public FilterData filterData;
    /**
     * Category currently shown; toggleTab compares against it to decide between closing and
     * switching.
     */
    public FilterType filterType;
    public FilterSubmitListener listener;

    public LectureFilterDialog(@NonNull Activity activity, DialogManager dialogManager,
                               @NonNull View anchorView, FilterSubmitListener listener) {
        super(activity, dialogManager, null, R.style.Dialog_Transparent);
        this.activity = activity;
        this.anchorView = anchorView;
        this.listener = listener;

        // The anchor must contain the tab divider and the three cat_* tabs, because the results
        // are used directly.
        tabDivider = anchorView.findViewById(R.id.tab_divider);
        courseTab = anchorView.findViewById(R.id.cat_course);
        teachingTab = anchorView.findViewById(R.id.cat_teaching);
        priceTab = anchorView.findViewById(R.id.cat_price);

        courseTab.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(activity);
            showFilterType(FilterType.COURSE);
        });
        teachingTab.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(activity);
            showFilterType(FilterType.TEACHING_TYPE);
        });
        priceTab.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(activity);
            showFilterType(FilterType.PRICE);
        });
    }

    /**
     * show also runs adjustLayoutPadding, which builds the list for this type.
     */
    public final void showFilterType(FilterType type) {
        filterType = type;
        show();
    }

    /**
     * Order matters: all tabs first get the fold icon and their selection colours, then the active
     * tab gets the expand icon and its own text colour on top. The switch needs filterType to be
     * set, since a null type would throw.
     */
    public void updateTab(FilterType filterType) {
        this.filterType = filterType;
        Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ke_cat_expand, null);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        resetTabIcons();
        refreshTabColors();

        items.clear();
        switch (filterType) {
            case COURSE:
                // 目标考试
                if (CollectionUtils2.isNotEmpty(filterData.getTargetExamTypes())) {
                    items.add("目标考试");
                    items.addAll(filterData.getTargetExamTypes());
                }

                // Lecture types get a header only when target exams are also present, so when they
                // stand alone they form one unlabelled group.
                if (CollectionUtils2.isNotEmpty(filterData.getTargetExamTypes()) && CollectionUtils2.isNotEmpty(filterData.getLectureTypes())) {
                    items.add("课程类型");
                }

                // 课程类型
                if (CollectionUtils2.isNotEmpty(filterData.getLectureTypes())) {
                    items.addAll(filterData.getLectureTypes());
                }

                courseTab.setCompoundDrawables(null, null, drawable, null);
                courseTab.setTextColor(0xFF3C464F);
                break;
            case TEACHING_TYPE:
                // 授课方式
                if (CollectionUtils2.isNotEmpty(filterData.getTeachChannelTypes())) {
                    items.addAll(filterData.getTeachChannelTypes());
                }
                teachingTab.setCompoundDrawables(null, null, drawable, null);
                teachingTab.setTextColor(0xFF3C464F);
                break;
            case PRICE:
                // 价格
                if (CollectionUtils2.isNotEmpty(filterData.getPriceTypes())) {
                    items.addAll(filterData.getPriceTypes());
                }
                priceTab.setCompoundDrawables(null, null, drawable, null);
                priceTab.setTextColor(0xFF3C464F);
                break;
        }

        // The same list instance is handed over, so onItemClick can read items with adapter
        // positions.
        adapter.setItems(items);
    }

    public final void toggleTab(FilterType filterType) {
        // Tapping the open category closes the panel; tapping another category redraws the panel
        // in place.
        if (this.filterType == filterType) {
            dismiss();
        } else {
            updateTab(filterType);
        }
    }

    @Override
    public void onItemClick(FilterData.FilterItem item, int position) {
        // 找到该组的第一个位置
        int start = position;
        while (--start >= 0 && adapter.getItemViewType(start) != 1);
        // The backward scan stops on a view type 1 row or at -1, so start lands just after the
        // previous header or at 0. Example: for [header, all, a, b, header, c], a click at 2 stops
        // at 0 and gives start 1, and the forward scan stops at 4 and gives end 3.
        ++start;
        // 找到该组最后的位置
        int end = position;
        int maxCount = adapter.getItemCount();
        while (++end < maxCount && adapter.getItemViewType(end) != 1);
        --end;

        // Choosing all always selects it, even if it is already selected, and clears every other
        // choice in the group.
        if (item.isAll()) {
            item.setSelect(true);
            adapter.notifyItemChanged(position);

            for (int i = start; i <= end; ++i) {
                if (items.get(i) instanceof FilterData.FilterItem) {
                    FilterData.FilterItem tmp = (FilterData.FilterItem)items.get(i);
                    if (tmp != item && tmp.isSelect()) {
                        tmp.setSelect(false);
                        adapter.notifyItemChanged(i);
                    }
                }
            }

        } else {
            // A specific option toggles, and when it becomes selected the group's first entry is
            // cleared if it is a selected all option. Clearing the last specific option does not
            // reselect all, which leaves the group with no choice and an empty id string.
            item.setSelect(!item.isSelect());
            adapter.notifyItemChanged(position);

            if (item.isSelect() && items.get(start) instanceof FilterData.FilterItem) {
                FilterData.FilterItem tmp = (FilterData.FilterItem)items.get(start);
                if (tmp.isAll() && tmp.isSelect()) {
                    tmp.setSelect(false);
                    adapter.notifyItemChanged(start);
                }
            }
        }
    }

    /**
     * On the first show this runs twice, once from onCreate inside super.show and once afterwards.
     * The guard covers calls made before the content exists.
     */
    public final void adjustLayoutPadding() {
        if (rootLayout == null) {
            return;
        }

        // The divider's bottom edge from GuideUtils.getViewRect becomes the top padding, so the
        // options start at that edge.
        RectF rect = GuideUtils.getViewRect(tabDivider, 0);
        rootLayout.setPadding(0, (int)rect.bottom, 0, 0);

        updateTab(filterType);
    }

    /**
     * Example: with all (id 0), 3 and 7 selected, the result is "3,7". With only all selected, or
     * with a null list, it is empty, which the view model reads as no filter.
     */
    public final String joinSelectedIds(List<FilterData.FilterItem> list) {
        if (list == null) {
            return "";
        }

        List<Integer> selectedIds = new ArrayList<>();
        for (FilterData.FilterItem i : list) {
            if (i.isSelect() && !i.isAll()) {
                selectedIds.add(i.getId());
            }
        }

        if (!selectedIds.isEmpty()) {
            return StringUtils2.join(selectedIds, ",");
        } else {
            return "";
        }

    }

    /**
     * 根据 filter 数据，刷新 Tab 状态
     */
    public void refreshTabColors() {
        if (filterData == null) {
            return;
        }
        // The course tab covers two lists, so a choice in either one highlights it. hasSelection
        // ignores id 0, so a selected all option leaves a tab unhighlighted.
        boolean hasSelectedCourse = hasSelection(filterData.getTargetExamTypes()) || hasSelection(filterData.getLectureTypes());
        courseTab.setTextColor(hasSelectedCourse ? 0xFF3C7CFC : 0xFFAEB6C2);

        boolean hasSelectedTeaching = hasSelection(filterData.getTeachChannelTypes());
        teachingTab.setTextColor(hasSelectedTeaching ? 0xFF3C7CFC : 0xFFAEB6C2);

        boolean hasSelectedPrice = hasSelection(filterData.getPriceTypes());
        priceTab.setTextColor(hasSelectedPrice ? 0xFF3C7CFC : 0xFFAEB6C2);
    }

    public final boolean hasSelection(List<FilterData.FilterItem> items) {
        if (items == null) {
            return false;
        }

        for (FilterData.FilterItem item : items) {
            if (item.getId() != 0 && item.isSelect()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootLayout = (ConstraintLayout)getLayoutInflater().inflate(R.layout.ke_lecture_filter_dialog, null));
        ButterKnife.bind(this, this);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 rows take all three columns, so headers sit on their own row.
                return adapter.getItemViewType(position) == 1 ? 3 : 1;
            }
        });

        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new LectureFilterAdapter(this);
        recyclerView.setAdapter(adapter);

        // Tapping outside the options closes the panel without submitting. Selections already
        // changed stay in filterData, and the tab colours show them.
        rootLayout.setOnClickListener(v -> {
            resetTabIcons();
            refreshTabColors();
            dismiss();
        });
        catCourse.setOnClickListener(v -> toggleTab(FilterType.COURSE));
        catTeaching.setOnClickListener(v -> toggleTab(FilterType.TEACHING_TYPE));
        catPrice.setOnClickListener(v -> toggleTab(FilterType.PRICE));
        resetBtn.setOnClickListener(v -> resetSelection());
        submitBtn.setOnClickListener(v -> {
            // Dismiss comes first, so the panel closes even when there is no data to submit.
            dismiss();
            if (filterData == null) {
                return;
            }

            resetTabIcons();
            refreshTabColors();

            listener.onSubmit(joinSelectedIds(filterData.getTargetExamTypes()),
                    joinSelectedIds(filterData.getLectureTypes()),
                    joinSelectedIds(filterData.getTeachChannelTypes()),
                    joinSelectedIds(filterData.getPriceTypes()));
        });
        // 拦截点击，避免传到外层布局而关闭弹窗
        filterContainer.setOnClickListener(v -> {});

        // onCreate runs once per dialog instance, so only the first show fades in.
        filterContainer.setAlpha(0);
        filterContainer.animate().alpha(1f);

        adjustLayoutPadding();
    }

    @Override
    public void show() {
        super.show();
        adjustLayoutPadding();
    }


    /**
     * Each option cell gets 20dp of horizontal offset in total (15+5, 10+10, 5+15), so the three
     * columns keep equal widths. The outer edges get 15dp, and each gap between columns is 5+10 =
     * 15dp.
     */
    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        public final int largeSpace = DensityUtils.dpToPx(15);
        public final int smallSpace = DensityUtils.dpToPx(10);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            RecyclerView.LayoutManager lmg = parent.getLayoutManager();
            if (lmg instanceof GridLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager)lmg;
                int spanCount = manager.getSpanCount();
                GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();

                int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                // Row indexes come from the span lookup, so headers count as rows. The last row
                // gets extra bottom space, and the first row gets extra top space that overrides
                // the top set below.
                int maxRow = lookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount);
                int currentRow = lookup.getSpanGroupIndex(pos, spanCount);
                // The span index restarts at 0 after a full-width header, so each option row
                // starts in the left column.
                int index = lookup.getSpanIndex(pos, spanCount);
                index %= 3;

                if (manager.getItemViewType(view) == 1) {
                    outRect.right = largeSpace;
                    outRect.left = largeSpace;
                    outRect.top = 2 * largeSpace;
                } else {
                    if (index == 0) {
                        outRect.left = largeSpace;
                        outRect.right = smallSpace >> 1;
                    } else if (index == 1) {
                        outRect.left = smallSpace;
                        outRect.right = smallSpace;
                    } else {
                        outRect.left = smallSpace >> 1;
                        outRect.right = largeSpace;
                    }
                    outRect.top = largeSpace;
                }
                if (currentRow == maxRow) {
                    outRect.bottom = 2 * largeSpace;
                }

                if (currentRow == 0) {
                    outRect.top = 2 * largeSpace;
                }
            }
        }
    };

    public final void resetTabIcons() {
        // Bounds must be set by hand because setCompoundDrawables uses a drawable's bounds as
        // given.
        Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ke_cat_fold, null);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        courseTab.setCompoundDrawables(null, null, drawable, null);
        teachingTab.setCompoundDrawables(null, null, drawable, null);
        priceTab.setCompoundDrawables(null, null, drawable, null);
    }

    public final void resetSelection() {
        // Before onCreate has run, this returns without touching the flags, so data given to a
        // dialog that was never shown keeps its selections.
        if (filterData == null || rootLayout == null) {
            return;
        }

        if (filterData.getTargetExamTypes() != null) {
            for (FilterData.FilterItem item : filterData.getTargetExamTypes()) {
                // Each list falls back to its all option: the id 0 item is selected and every
                // other item is cleared. The search itself changes only when submit is pressed.
                item.setSelect(item.getId() == 0);
            }
        }

        if (filterData.getLectureTypes() != null) {
            for (FilterData.FilterItem item : filterData.getLectureTypes()) {
                item.setSelect(item.getId() == 0);
            }
        }

        if (filterData.getTeachChannelTypes() != null) {
            for (FilterData.FilterItem item : filterData.getTeachChannelTypes()) {
                item.setSelect(item.getId() == 0);
            }
        }

        if (filterData.getPriceTypes() != null) {
            for (FilterData.FilterItem item : filterData.getPriceTypes()) {
                item.setSelect(item.getId() == 0);
            }
        }

        adapter.notifyDataSetChanged();
        refreshTabColors();
    }

    public void setFilterData(FilterData filterData) {
        // The dialog keeps this reference and writes selection flags into it, so the caller's
        // object sees the same changes.
        this.filterData = filterData;
        resetSelection();
    }

    public interface FilterSubmitListener {
        void onSubmit(String targetExamTypes, String lectureTypes, String teachChannelTypes, String priceTypes);
    }

    public enum FilterType {
        COURSE, TEACHING_TYPE, PRICE
    }
}
