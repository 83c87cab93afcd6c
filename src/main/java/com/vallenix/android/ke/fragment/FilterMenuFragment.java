/*
 * Shows a menu of filter options laid out three per row and reports the user's choice. A caller
 * builds the arguments with newArguments. onCreate reads the list and the current filter back,
 * falling back to the first entry, and createContentView keeps the inflater; setupViews then uses
 * both to build the rows. Tapping an option sends its FilterData to the FilterListener, and
 * tapping the surrounding container sends onDismiss. With no listener set, taps do nothing beyond
 * analytics tracking.
 */
package com.vallenix.android.ke.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.TagEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.ViewStateHelper;

public class FilterMenuFragment extends BaseFragment {
    public interface FilterListener {
        void onFilterSelected(FilterData filterData);
        void onDismiss();
    }

    @BindView(R.id.menu_filter_container)
    public ViewGroup container;
    @BindView(R.id.menu_filter_content_area)
    public LinearLayout contentArea;
    public List<FilterData> filterList;
    public FilterData currentFilter;
    public LayoutInflater inflater;
    public FilterListener listener;

    /**
     * Parcelable so that lists of it can travel in the fragment arguments bundle.
     */
    public static class FilterData implements Parcelable {
        public String id;
        public String name;
        public TagEntity.DatasEntity extraData;

        public FilterData(String id, String name, TagEntity.DatasEntity extraData) {
            this.id = id;
            this.name = name;
            this.extraData = extraData;
        }

        public TagEntity.DatasEntity getExtraData() {
            return extraData;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in FilterData(Parcel): id, name, then
            // extraData.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeParcelable(this.extraData, flags);
        }

        public FilterData(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            // Reads in the same order writeToParcel wrote. extraData is loaded with its own
            // class's loader so the nested Parcelable type can be found.
            this.extraData = in.readParcelable(TagEntity.DatasEntity.class.getClassLoader());
        }

        public static final Creator<FilterData> CREATOR = new Creator<FilterData>() {
            @Override
            public FilterData createFromParcel(Parcel source) {
                return new FilterData(source);
            }

            @Override
            public FilterData[] newArray(int size) {
                return new FilterData[size];
            }
        };
    }

    /**
     * The two keys used here must match the ones onCreate reads.
     */
    public static Bundle newArguments(ArrayList<FilterData> filterList, FilterData currentFilter) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("filter.list", filterList);
        bundle.putParcelable("filter.curr", currentFilter);
        return bundle;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // The container is the area around the options, so a tap outside any option closes the
        // menu.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // An empty or missing list shows the fixed empty message, with the flag argument set to
        // false, and builds no rows.
        if (ArrayUtils.isEmptyList(filterList)) {
            ViewStateHelper.showEmptyWithFlag(contentArea, "没有数据", false);
            return;
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each option view carries its FilterData as its tag, set in bindFilterItem.
                FilterData filter = (FilterData) v.getTag();
                if (listener != null) {
                    listener.onFilterSelected(filter);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        // Clears earlier rows so a second setupViews call does not duplicate them.
        contentArea.removeAllViews();
        // Steps three filters per row. With 7 filters the rows start at 0, 3 and 6, and the last
        // row shows one option and two hidden slots.
        for (int i = 0; i < filterList.size(); i += 3) {
            ViewGroup line = (ViewGroup) inflater.inflate(R.layout.menu_filter_line, null);
            TextView op1 = line.findViewById(R.id.menu_filter_line_1);
            TextView op2 = line.findViewById(R.id.menu_filter_line_2);
            TextView op3 = line.findViewById(R.id.menu_filter_line_3);
            bindFilterItem(i, op1, clickListener);
            bindFilterItem(i + 1, op2, clickListener);
            bindFilterItem(i + 2, op3, clickListener);
            contentArea.addView(line);
            // True once i is within three of the end. With 7 filters only i = 6 qualifies, so
            // dividers follow just the rows that start at 0 and 3.
            boolean isLastLine = i >= filterList.size() - 3;
            if (!isLastLine) {
                View divider = inflater.inflate(R.layout.menu_filter_line_divider, null);
                contentArea.addView(divider);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterList = getArguments().getParcelableArrayList("filter.list");
        currentFilter = getArguments().getParcelable("filter.curr");
        // Without a current filter, the first option is treated as selected.
        if (currentFilter == null && !ArrayUtils.isEmptyList(filterList)) {
            currentFilter = filterList.get(0);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for setupViews, which inflates the rows and dividers after this has run.
        this.inflater = inflater;
        return inflater.inflate(R.layout.menu_filter, null);
    }

    /**
     * Fills one of a row's three slots from the filter at index, or hides the slot when index is
     * past the end of the list.
     */
    public final void bindFilterItem(int index, TextView op, View.OnClickListener clickListener) {
        if (index < filterList.size()) {
            FilterData filter = filterList.get(index);
            op.setTag(filter);
            op.setText(filter.name);
            op.setOnClickListener(clickListener);
            // Marks the option as selected when its id equals the current filter's id.
            op.setSelected(filterList.get(index).id.equals(currentFilter.id));
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so a short last row stays
            // aligned with the columns above it.
            op.setVisibility(View.INVISIBLE);
        }
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }
}
