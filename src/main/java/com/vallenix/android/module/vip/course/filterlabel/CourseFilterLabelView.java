/*
 * Shows the filter labels of a course subcategory in a grid and reports which ones were picked.
 * The constructor inflates the layout into the parent, binds the views, and sets up the grid and
 * the OK button; it then creates the adapter. loadLabels fetches label groups and flattens them
 * into labels. buildVisibleLabels chooses which of those same item objects the adapter shows, so
 * toggling a shown item also changes labels. OK joins the values of the selected items and passes
 * them to the ResultCallback.
 */
package com.vallenix.android.module.vip.course.filterlabel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.course.data.MemberLectureFilterLabel;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FilterLabelAdapter;
import unnamed.FilterLabelItem;
import unnamed.MemberLectureApi;
import unnamed.StringUtils2;

public class CourseFilterLabelView {

    /**
     * Called by loadLabels when the response has no groups; labels and the adapter are left
     * unchanged.
     */
    public interface EmptyCallback {
        void onEmpty();
    }

    /**
     * Receives the values of the selected items, joined with commas, when OK is pressed.
     */
    public interface ResultCallback {
        void onConfirm(String result);
    }

    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R.id.ok)
    public View okView;
    public FilterLabelAdapter adapter;
    /**
     * Every header (type 0), item (type 1) and divider (type 2) in display order; the adapter
     * shows a subset of these same objects.
     */
    public List<FilterLabelItem> labels = new ArrayList<>();
    public FbActivity activity;
    /**
     * Set once a non-empty response has been applied; nothing here sets it back to false.
     */
    public boolean loaded;

    public CourseFilterLabelView(FbActivity activity, ViewGroup parent,
                                 CourseFilterLabelView.ResultCallback resultCallback) {
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.vip_course_filter_label_dialog, parent);
        ButterKnife.bind(this, parent);
        initViews(resultCallback);
        initAdapter();
    }

    /**
     * A header's selected flag means its group is expanded. The first pass maps each header name
     * to that flag. The second pass keeps every header and divider and, per group, all items if
     * the group is expanded or the first 8 if not, so a collapsed group of 12 shows its header and
     * 8 items. Groups that share a title share the flag of the later header.
     */
    public final List<FilterLabelItem> buildVisibleLabels() {
        Map<String, Boolean> moreChecks = new HashMap<>();
        for (FilterLabelItem label : labels) {
            if (label.type == 0) {
                moreChecks.put(label.name, label.selected);
            }
        }
        List<FilterLabelItem> visibleLabels = new ArrayList<>();
        int visibleLabelItemNum = 0;
        for (FilterLabelItem label : labels) {
            if (label.type != 1) {
                visibleLabels.add(label);
                // a header or divider starts a new group; collapsed groups show at most 8 items
                visibleLabelItemNum = 0;
                continue;
            }
            if (moreChecks.get(label.groupTitle)) {
                visibleLabels.add(label);
            } else if (visibleLabelItemNum < 8) {
                visibleLabels.add(label);
                visibleLabelItemNum++;
            }
        }
        return visibleLabels;
    }

    public final void initViews(CourseFilterLabelView.ResultCallback resultCallback) {
        // Headers and dividers span all 4 columns while each item takes 1, so items sit four to a
        // row.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = adapter.getItemViewType(position);
                if (itemViewType == 0 || itemViewType == 2) {
                    return 4;
                }
                if (itemViewType == 1) {
                    return 1;
                }
                return -1;
            }
        });
        recycleView.setLayoutManager(layoutManager);

        okView.setOnClickListener(v -> {
            // With no labels loaded, the click is only tracked and the callback is not called.
            if (labels == null || labels.size() == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            List<String> resultLabels = new ArrayList<>();
            for (FilterLabelItem label : labels) {
                if (label.selected && label.type == 1) {
                    resultLabels.add(label.value);
                }
            }
            String result = StringUtils2.join(resultLabels, ",");
            resultCallback.onConfirm(result);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Runs asynchronously; an error goes to the default ApiObserverNew handling and changes no
     * state here.
     */
    public void loadLabels(int subcategoryId, CourseFilterLabelView.EmptyCallback emptyCallback) {
        MemberLectureApi.getInstance().getFilterLabels(subcategoryId)
                .subscribe(new ApiObserverNew<BaseRsp<List<MemberLectureFilterLabel>>>(activity) {
                    @Override
                    public void handleError(Throwable t) {
                        super.handleError(t);
                    }

                    @Override
                    public void onData(BaseRsp<List<MemberLectureFilterLabel>> rsp) {
                        // This local list shadows the labels field; setFilterLabels rebuilds the
                        // field from it before the adapter gets the visible subset.
                        List<MemberLectureFilterLabel> labels = rsp.getData();
                        if (labels == null || labels.size() == 0) {
                            emptyCallback.onEmpty();
                            return;
                        }
                        setFilterLabels(labels);
                        adapter.setItems(buildVisibleLabels());
                        adapter.notifyDataSetChanged();
                        loaded = true;
                    }
                });
    }

    /**
     * A click toggles the visible item at the index and redraws that row. It then copies the new
     * state to every item in labels with the same value, so duplicates across groups stay in step.
     */
    public final void initAdapter() {
        adapter = new FilterLabelAdapter(new ArrayList<>());
        adapter.setListener(new FilterLabelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                FilterLabelItem item = adapter.getItems().get(index);
                item.selected = !item.selected;
                adapter.notifyItemChanged(index);
                for (FilterLabelItem label : labels) {
                    if (label.type == 1 && label.value.equals(item.value)) {
                        label.selected = item.selected;
                    }
                }
                // Only a header with more than 8 items changes what is visible, so only then is
                // the visible list rebuilt.
                if (item.type == 0 && item.hasMore) {
                    adapter.setItems(buildVisibleLabels());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recycleView.setAdapter(adapter);
    }

    /**
     * Clears and refills labels from the response. Example: two groups with 3 and 10 items give a
     * header, 3 items, a divider, a header with hasMore and 10 items, 16 entries in all.
     */
    public final void setFilterLabels(List<MemberLectureFilterLabel> filterLabels) {
        labels.clear();
        for (MemberLectureFilterLabel filterLabel : filterLabels) {
            List<MemberLectureFilterLabel.FiltrateLabelVOS> sublabels = filterLabel.filtrateLabelVOS;
            List<FilterLabelItem> categories = new ArrayList<>();
            for (MemberLectureFilterLabel.FiltrateLabelVOS sublabel : sublabels) {
                FilterLabelItem newItem = new FilterLabelItem();
                newItem.name = sublabel.name;
                newItem.value = sublabel.filtrateValue;
                newItem.type = 1;
                newItem.groupTitle = filterLabel.title;
                categories.add(newItem);
            }
            FilterLabelItem titleItem = new FilterLabelItem();
            titleItem.name = filterLabel.title;
            titleItem.type = 0;
            // The same limit of 8 that buildVisibleLabels applies to collapsed groups.
            titleItem.hasMore = categories.size() > 8;
            // With a single group, its header starts selected, so all of its items are shown.
            if (filterLabels.size() == 1) {
                titleItem.selected = true;
            }
            labels.add(titleItem);
            labels.addAll(categories);
            if (filterLabels.indexOf(filterLabel) != filterLabels.size() - 1) {
                FilterLabelItem dividerItem = new FilterLabelItem();
                dividerItem.type = 2;
                labels.add(dividerItem);
            }
        }
    }

}
