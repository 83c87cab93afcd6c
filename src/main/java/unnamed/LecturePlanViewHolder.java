/*
 * Renders a lecture's study plan inside a list row: the constructor picks a full or an empty
 * layout from hasPlanGroups, and bindLecture fills only the full one. Each plan group becomes a
 * tab; selecting a tab rebuilds a seven-column grid of its plan items through setupPlanGrid and
 * reports one item to planSelectListener. setupPlanGrid trims grids longer than three rows to a
 * window around the focused item and wires the expand toggle that swaps between that window and
 * the whole list. The report button routes to the lecture's report page through openLectureReport.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.lecture.detail.PlanItem;
import com.vallenix.android.one_to_one.lecture.detail.SystemLecture;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import java.util.LinkedList;
import java.util.List;

public class LecturePlanViewHolder extends BaseViewHolder {

    public final ClickLogFunction<PlanItem, Boolean> planSelectListener;

    public LecturePlanViewHolder(@NonNull ViewGroup parent, SystemLecture lecture, ClickLogFunction<PlanItem, Boolean> planSelectListener) {
        super(parent, hasPlanGroups(lecture) ? R.layout.o2o_lecture_plan : R.layout.o2o_lecture_plan_empty);
        this.planSelectListener = planSelectListener;
        // planSelectListener is assigned before bindLecture because setupPlanGrid, called at the
        // end of binding, hands it to each PlanItemAdapter it builds.
        bindLecture(lecture);
    }

    /**
     * True only when progress status exceeds 40, the group list is non-empty and every group holds
     * at least one plan item; all() runs synchronously over the list, so blockingGet returns at
     * once. The constructor and bindLecture both call it, so layout choice and binding agree.
     */
    public static boolean hasPlanGroups(SystemLecture lecture) {
        return lecture.getProgressStatus() > 40
                && CollectionUtils2.isNotEmpty(lecture.getPlanGroups())
                && Observable.fromIterable(lecture.getPlanGroups()).all(g -> CollectionUtils2.isNotEmpty(g.getPlanItems())).blockingGet();
    }

    public final void bindLecture(SystemLecture lecture) {
        // The empty layout gets no binding, matching the layout the constructor chose.
        if (!hasPlanGroups(lecture)) {
            return;
        }
        ViewHelper2 viewHolder = new ViewHelper2(itemView);
        viewHolder.setText(R.id.subtitle, lecture.getPlanHint());
        viewHolder.setOnClickListener(R.id.report, v -> {
            openLectureReport(lecture.getId());
            StatisticsLogger.trackWithId(20018024L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        final RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recycler_view);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Cached left-offset step in pixels, computed on the first getItemOffsets call; -1
            // marks it unset.
            public int cellWidth = -1;

            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (cellWidth < 0) {
                    // measure(0, 0) passes UNSPECIFIED specs, so the cell reports its natural
                    // width. The step spreads the screen width left after 60dp of padding and
                    // seven cells over 42 parts; e.g. a 1080px screen, 180px padding and 100px
                    // cells give (1080 - 180 - 700) / 42 = 4px.
                    view.measure(0, 0);
                    cellWidth = (ScreenUtils.getScreenWidth()
                            - DimenUtils.dp2px(2 * 30)
                            - view.getMeasuredWidth() * 7) / (7 * 6);
                }
                // Each cell is pushed right by its column (position % 7) times the step, so with a
                // 4px step column 6 gets 24px.
                outRect.left = (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() % 7) * cellWidth;
            }
        });
        TabLayout tabLayout = (TabLayout) viewHolder.getView(R.id.tablayout);
        // A single group shows the hint as subtitle, hidden when empty, and no tabs; two or more
        // groups show tabs and hide the subtitle.
        if (lecture.getPlanGroups().size() < 2) {
            viewHolder.setVisibility(R.id.subtitle, (StringUtils.isEmpty(lecture.getPlanHint()) ? View.GONE : View.VISIBLE));
            viewHolder.setVisibility(R.id.tablayout, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.subtitle, View.GONE);
            viewHolder.setVisibility(R.id.tablayout, View.VISIBLE);
        }
        // Tabs are added before the selection listener is registered, so selecting the first tab
        // here never reaches onTabSelected; the grid for group 0 is therefore set up explicitly at
        // the end.
        for (int i = 0; i < lecture.getPlanGroups().size(); i++) {
            SystemLecture.PlanGroup planGroup = lecture.getPlanGroups().get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(planGroup.getSubject() != null ? planGroup.getSubject().getTitle() : "");
            tabLayout.addTab(tab, i == 0);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing the expand view's current selected state keeps the trimmed or full view
                // when switching tabs.
                SystemLecture.PlanGroup group = lecture.getPlanGroups().get(tab.getPosition());
                List<PlanItem> planItems = group.getPlanItems();
                setupPlanGrid(viewHolder, planItems, recyclerView, viewHolder.getView(R.id.expand).isSelected());
                if (CollectionUtils2.isNotEmpty(planItems)) {
                    // Reports the first item flagged selected, falling back to the first item; the
                    // isNotEmpty check keeps get(0) from failing on an empty list.
                    PlanItem selected = Observable.fromIterable(planItems)
                            .filter(planItem -> planItem != null && planItem.isSelected())
                            .blockingFirst(planItems.get(0));
                    planSelectListener.apply(selected);
                }
                StatisticsLogger.trackWithId(20018023L, "subject",
                        group.getSubject() != null ? group.getSubject().getTitle() : "none");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first group starts in the selected state, which shows the trimmed window.
        setupPlanGrid(viewHolder, lecture.getPlanGroups().get(0).getPlanItems(), recyclerView, true);
    }

    public final void setupPlanGrid(ViewHelper2 viewHolder,
                                    List<PlanItem> planList,
                                    RecyclerView recyclerView,
                                    boolean isExpand) {
        // A new seven-column manager replaces any previous one on each call.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 7));
        final List<PlanItem> items = new LinkedList<>();
        // Lists over 21 items, that is more than three rows, get a window of at most three rows.
        if (planList.size() > 3 * 7) {
            int startRow = 0;
            for (int i = 0; i < planList.size(); i++) {
                if (planList.get(i).isFocus()) {
                    // Row of the first focused item; it stays 0 when no item is focused.
                    startRow = i / 7;
                    break;
                }
            }
            int rowCount = ((planList.size() + 7 - 1) / 7);
            // Clamps the start row to [0, rowCount - 3] so the window never runs past the last
            // row. E.g. 40 items with focus at index 30: startRow 4, rowCount 6, min(4, 3) = 3,
            // firstIndex 21, window 21..39 of 19 items.
            int firstIndex = Math.max(0, Math.min(startRow, rowCount - 3)) * 7;
            // 只显示三行，并尽量显示包含焦点项的行
            items.addAll(planList.subList(firstIndex,
                    Math.min(planList.size(), firstIndex + 3 * 7)));
            viewHolder.setVisibility(R.id.expand, View.VISIBLE);
            // The handler captures this call's window and full list, and a later setupPlanGrid
            // call replaces it for the new group. Selected state pairs the window with the expand
            // label and arrow; unselected pairs the full list with the collapse label.
            viewHolder.setOnClickListener(R.id.expand, v -> {
                TextView textView = (TextView) v;
                if (!v.isSelected()) {
                    recyclerView.setAdapter(new PlanItemAdapter(items, planSelectListener));
                    v.setSelected(!v.isSelected());
                    textView.setText("展开全部");
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.expandable_cardview_arrow_expand, 0);
                } else {
                    recyclerView.setAdapter(new PlanItemAdapter(planList, planSelectListener));
                    v.setSelected(!v.isSelected());
                    textView.setText("收起");
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.expandable_cardview_arrow_collapse, 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // With 21 items or fewer the window is the whole list, so both adapter branches below
            // show the same items.
            items.addAll(planList);
            viewHolder.setVisibility(R.id.expand, View.GONE);
        }

        // The toggle is set to match isExpand even when hidden, so the selected state that
        // onTabSelected reads stays consistent with the adapter.
        TextView expandView = (TextView) viewHolder.getView(R.id.expand);
        expandView.setText(isExpand ? "展开全部" : "收起");
        expandView.setSelected(isExpand);
        expandView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpand
                ? R.drawable.expandable_cardview_arrow_expand : R.drawable.expandable_cardview_arrow_collapse, 0);
        if (isExpand) {
            recyclerView.setAdapter(new PlanItemAdapter(items, planSelectListener));
        } else {
            recyclerView.setAdapter(new PlanItemAdapter(planList, planSelectListener));
        }
    }

    public final void openLectureReport(long lectureId) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // The id appears both in the route path and as the lectureId parameter.
        builder.path(String.format("/one2one/lecture/%s/report", lectureId));
        builder.addParam("lectureId", lectureId);
        RouteRequest request = builder.build();
        Router.getInstance().route(itemView.getContext(), request);
    }
}
