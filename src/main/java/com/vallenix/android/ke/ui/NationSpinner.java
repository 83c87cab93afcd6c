/*
 * A spinner whose list of strings opens inline below the field instead of in a popup. Clicking the
 * field toggles the list container and tells an optional PopupListener 100 ms later. setData
 * copies the strings into items, which the RecyclerView adapter shares, and sizes the list for up
 * to five rows. Tapping a row stores it in currSelected, shows it in the field and closes the
 * list; setSelected does the same from code for a value already in items. The views come from
 * R.layout.view_spinner_nation and are bound by ButterKnife during construction.
 */
package com.vallenix.android.ke.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.ke.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils2;
import unnamed.ViewStateHelper;

/**
 * List形式的Spinner,而非PopupWindow
 */

public class NationSpinner extends LinearLayout {

    // ButterKnife
    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.text_curr_selected)
    public TextView currSelectedText;
    @BindView(R.id.icon_arrow)
    public ImageView rightIcon;

    @BindView(R.id.data_list)
    public InnerListView listView;
    @BindView(R.id.list_container)
    public ViewGroup listContainer;
    @BindView(R.id.spinner_container)
    public ViewGroup spinnerContainer;

    /**
     * Null until a row is tapped or setSelected finds a match; isSelected and the row colors read
     * it.
     */
    public String currSelected;
    /**
     * The same list object is handed to the adapter, so clearing and refilling it here changes
     * what the adapter shows.
     */
    public List<String> items = new ArrayList<String>();
    public ItemAdapter adapter;

    /**
     * Null means no notifications; it is checked again when each delayed callback runs, so
     * clearing it in between is honoured.
     */
    public PopupListener popupStatusListener = null;


    public interface PopupListener {
        void onPopupOpened();

        void onPopupClosed();
    }

    public NationSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    public NationSpinner(Context context, AttributeSet set) {
        super(context, set);

        initViews();
    }

    public NationSpinner(Context context) {
        super(context);

        initViews();
    }

    /**
     * Opening and closing both post the callback 100 ms after the visibility change; the arrow
     * drawable is the same in both branches.
     */
    public final void toggleListVisibility() {
        // 切换列表可见性
        if (listContainer.getVisibility() == VISIBLE) {
            listContainer.setVisibility(View.GONE);
            rightIcon.setImageResource(R.drawable.spinner_arrow_gray);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (popupStatusListener != null){
                        popupStatusListener.onPopupClosed();
                    }
                }
            },100);
        } else {
            listContainer.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(R.drawable.spinner_arrow_gray);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (popupStatusListener != null){
                        popupStatusListener.onPopupOpened();
                    }
                }
            },100);
        }
    }

    public String getCurrSelected() {
        return currSelected;
    }

    public int getItemCount() {
        // Safe to call after construction only, because initList creates the adapter from every
        // constructor via initViews.
        return adapter.getItemCount();
    }

    @Override
    public boolean isSelected() {
        // Overrides the View selected state to mean that a non-empty value has been chosen.
        return !StringUtils2.isEmpty(currSelected);
    }

    /**
     * The order matters: inflating must come before ButterKnife.bind, and binding must come before
     * initList and the listeners, because they use the bound fields.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.view_spinner_nation, this, true);
        ButterKnife.bind(this);

        initList();
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                toggleListVisibility();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        currSelectedText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                toggleListVisibility();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void initList() {
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setHasFixedSize(true);

        // The adapter starts with null items, so it reports 0 rows until setData runs.
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * 设置数据
     *
     */
    public void setData(List<String> list) {
        // A null list is ignored and the previous items stay.
        if (list == null) {
            return;
        }
        // Elements are copied into the spinner's own list, so later changes to the caller's list
        // are not seen.
        items.clear();
        items.addAll(list);
        // 滚动条
        if (items.size() > 5) {
            // More than five rows means the list scrolls, so the scrollbar is only shown then.
            listView.setVerticalScrollBarEnabled(true);
        } else {
            listView.setVerticalScrollBarEnabled(false);
        }
        adapter.setItems(items);
        // At most five rows of 45 each, minus 1, e.g. 3 items give 134 and 8 items give 224,
        // before conversion by ViewStateHelper.toDp.
        int height = ViewStateHelper.toDp((items.size() < 5 ? items.size()
                : 5) * 45 - 1);
        listView.getLayoutParams().height = height;
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置hint
     */
    public void setHint(String hint) {
        currSelectedText.setHint(hint);
    }

    /**
     * An inner class so it can read the spinner's currSelected and views when binding and handling
     * clicks.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

        public List<String> items;

        public class ItemViewHolder extends RecyclerView.ViewHolder implements
                View.OnClickListener {
            public TextView textView;
            public View divider;

            public ItemViewHolder(View itemView) {
                super(itemView);

                textView = (TextView) itemView.findViewById(R.id.textview);
                divider = itemView.findViewById(R.id.divider);
                textView.setClickable(true);
                textView.setOnClickListener(this);
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // Closes the list directly instead of through toggleListVisibility, so
                // popupStatusListener is not told of this close.
                currSelected = items.get(getAdapterPosition());
                currSelectedText.setText(currSelected);

                currSelectedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                spinnerContainer.setBackgroundResource(R.color.white_default);
                rightIcon.setImageResource(R.drawable.spinner_arrow_gray);
                listContainer.setVisibility(View.GONE);

                // Rebinds the tapped row so it picks up the selected color.
                ItemAdapter.this.notifyItemChanged(getAdapterPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        }

        @Override
        public int getItemCount() {
            // Reports 0 rows while no list has been set.
            return items != null ? items.size() : 0;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
            TextView textView = viewHolder.textView;
            String item = items.get(position);
            textView.setText(item);
            // Matching is by string equality, so every row equal to the selection is shown in
            // blue.
            if (currSelected != null
                    && item.equals(currSelected)) {
                textView.setTextColor(getResources().getColor(
                        R.color.text_blue));
            } else {
                textView.setTextColor(getResources().getColor(
                        R.color.text_black_light));
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(
                            R.layout.view_spinner_list_item_normal_xianxia,
                            viewGroup, false);
            return new ItemViewHolder(view);
        }
    }

    /**
     * 设置当前被选择项
     *
     * @param item 要选中的项
     */
    public void setSelected(String item) {
        // Only a value present in items is accepted; an unknown or null item leaves the selection
        // unchanged. This is an overload beside View.setSelected(boolean), and the rows are not
        // rebound here.
        for (String data : items) {
            if (data.equals(item)) {
                currSelected = item;
                currSelectedText.setText(item);
                currSelectedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
    }

    /**
     * 设置弹出界面状态监听器
     */
    public void setPopupWindowStatusListener(PopupListener listener) {
        this.popupStatusListener = listener;
    }
}
