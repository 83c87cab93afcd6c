/*
 * Implements a dropdown selector: a text field and an arrow inside a container that opens a popup
 * list of position entries when either the container or the field is tapped. setData copies
 * entries into the view's own list and sizes the popup list to at most six rows. Tapping a row
 * puts its name in the field, closes the popup, and reports the chosen entry with the view's level
 * to the selection listener. Showing and dismissing the popup swap the container's and arrow's
 * blue and gray drawables, and a status listener learns the list height about 100 ms after each
 * show. Every constructor calls initViews, which creates the views, popup and adapter that the
 * other methods rely on.
 */
package com.vallenix.android.gwy.mkds.position;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.gwy.mkds.R;
import com.vallenix.android.gwy.mkds.data.JamEnrollPositionMeta;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils2;
import unnamed.ViewStateHelper;

public class MkdsPositionSpinner extends LinearLayout {
    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.text_keyword)
    public EditText editText;
    @BindView(R.id.icon_arrow)
    public ImageView rightIcon;
    public SpinnerPopupWindow popupWindow;
    public RecyclerView recyclerView;
    public PositionAdapter adapter;
    /**
     * Row height before conversion by ViewStateHelper.toDp; used both for the list height in
     * setData and for the offset sent to onShow.
     */
    public int itemHeight = 45;
    public int verticalOffset = 10;
    /**
     * Owned list that setData clears and refills; the same instance is handed to the adapter, so
     * rows and findPositionById read the same entries.
     */
    public List<JamEnrollPositionMeta> items = new ArrayList<>();
    public ItemSelectedListener itemSelectedListener = null;
    public PopupWindowStatusListener popupStatusListener = null;
    /**
     * Opaque tag passed back unchanged to both listeners so one handler can serve several
     * spinners.
     */
    public int level;
    /**
     * Null until a row is picked or setSelectedPosition finds a matching id.
     */
    public JamEnrollPositionMeta selectedPosition;

    public MkdsPositionSpinner(Context context) {
        super(context);
        initViews();
    }

    public MkdsPositionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Returns 0 until setData has given the adapter a list.
     */
    public int getItemCount() {
        return adapter.getItemCount();
    }

    public MkdsPositionSpinner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public int getLevel() {
        return level;
    }

    public JamEnrollPositionMeta getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public boolean isSelected() {
        return selectedPosition != null;
    }

    /**
     * Only the text is cleared; selectedPosition keeps its value.
     */
    public void clearText() {
        editText.getText().clear();
    }

    public void initViews() {
        // Inflating with attachToRoot true places the layout inside this view, and binding
        // afterwards fills container, editText and rightIcon, which createPopup and the click
        // listeners below need.
        LayoutInflater.from(getContext()).inflate(R.layout.mkds_spinner_view, this, true);
        ButterKnife.bind(this);
        createPopup();
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showPopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showPopup();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void createPopup() {
        // No parent is given because the content lives in a separate popup window, not in this
        // view's hierarchy.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mkds_spinner_dialog, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        adapter = new PositionAdapter();
        recyclerView.setAdapter(adapter);
        // Width follows the anchor's parent window; height wraps the list, whose own height is
        // fixed in setData.
        popupWindow = new SpinnerPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it, which goes through the overridden dismiss.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public final void showPopup() {
        if (popupWindow == null) {
            return;
        }

        // Shifts the popup up by 3 dp so it overlaps the container's bottom edge; the override
        // also switches to the blue styling.
        popupWindow.showAsDropDown(container, 0, -ViewStateHelper.toDp(3));

        if (popupStatusListener != null) {
            // wait for the list to be laid out before reporting its height
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    int height = recyclerView.getHeight();

                    int[] location = new int[2];
                    container.getLocationOnScreen(location);
                    // The container's top on screen plus itemHeight + verticalOffset (45 + 10 =
                    // 55) converted by toDp, for example 300 + toDp(55).
                    int offsetY = location[1] + ViewStateHelper.toDp(itemHeight + verticalOffset);
                    popupStatusListener.onShow(level, height, offsetY);
                }
            }, 100);
        }
    }

    /**
     * Inner class so its overrides can restyle the spinner's container and arrow whenever the
     * popup opens or closes.
     */
    public class SpinnerPopupWindow extends PopupWindow {
        public SpinnerPopupWindow(View contentView, int width, int height, boolean focusable) {
            super(contentView, width, height, focusable);
        }

        @Override
        public void dismiss() {
            // Runs for every dismissal, including the one after a row tap, so the gray styling and
            // onDismiss always follow.
            super.dismiss();
            container.setBackgroundResource(R.drawable.mkds_spinner_bg_gray);
            rightIcon.setImageResource(R.drawable.spinner_arrow_gray);
            if (popupStatusListener != null) {
                popupStatusListener.onDismiss();
            }
        }

        @Override
        public void showAsDropDown(View anchor, int xoff, int yoff) {
            super.showAsDropDown(anchor, xoff, yoff);
            container.setBackgroundResource(R.drawable.mkds_spinner_bg_blue);
            rightIcon.setImageResource(R.drawable.spinner_arrow_blue);
        }
    }

    public interface ItemSelectedListener {
        /**
         * listen for the specified position change
         *
         * @param level    the position level
         * @param position the position info
         */
        void onItemSelected(int level, JamEnrollPositionMeta position);
    }

    public interface PopupWindowStatusListener {
        /**
         * called shortly after the popup is shown
         *
         * @param level  position level
         * @param height the height of pop up List
         * @param offset the container's top on screen plus itemHeight and verticalOffset
         */
        void onShow(int level, int height, int offset);

        void onDismiss();
    }

    public class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.PositionViewHolder> {

        /**
         * Null until setItems is called; getItemCount treats that as an empty list.
         */
        public List<JamEnrollPositionMeta> items;

        public void setItems(List<JamEnrollPositionMeta> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public PositionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mkds_spinner_list_item_normal, parent, false);
            return new PositionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PositionViewHolder holder, int position) {
            TextView textView = holder.textView;
            View divider = holder.divider;
            textView.setText(items.get(position).getPositionName());
            // Hides the divider only under the last row: with 3 entries, rows 0 and 1 show it and
            // row 2 does not.
            if (position == (items.size() - 1)) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            if (items != null) {
                return items.size();
            } else {
                return 0;
            }
        }

        public class PositionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView textView;
            public View divider;

            public PositionViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.textview);
                divider = itemView.findViewById(R.id.divider);
                textView.setClickable(true);
                textView.setOnClickListener(this);
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The adapter position indexes the spinner's own list, since setData handed that
                // same list to the adapter.
                final JamEnrollPositionMeta item = items.get(getAdapterPosition());
                // The field text is updated and the popup closed even when no selection listener
                // is set.
                editText.setText(item.getPositionName());
                popupWindow.dismiss();
                if (itemSelectedListener != null) {
                    // choosing the current selection again does not notify
                    if (selectedPosition == findPositionById(item.getPositionId())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    selectedPosition = findPositionById(item.getPositionId());
                    itemSelectedListener.onItemSelected(level, selectedPosition);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }
    }

    /**
     * Linear scan that returns the first entry with the id, or null when none matches.
     */
    public final JamEnrollPositionMeta findPositionById(long id) {
        for (JamEnrollPositionMeta positionMeta : items) {
            if (positionMeta.getPositionId() == id) {
                return positionMeta;
            }
        }
        return null;
    }

    public void setData(List<JamEnrollPositionMeta> items) {
        // Null input is ignored, leaving the previous entries and list height in place.
        if (items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        adapter.setItems(this.items);
        // Caps visible rows at six: 10 entries give toDp(6 * 45 - 1) = toDp(269), 3 entries give
        // toDp(134), and longer lists scroll inside that height.
        int maxHeight = this.items.size() < 6 ? this.items.size() : 6;

        int height = ViewStateHelper.toDp(maxHeight * itemHeight - 1);
        recyclerView.getLayoutParams().height = height;
        adapter.notifyDataSetChanged();
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setItemSelectedListener(ItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPopupWindowStatusListener(PopupWindowStatusListener listener) {
        this.popupStatusListener = listener;
    }

    /**
     * Searches the current entries, so it needs setData first; it does not notify the selection
     * listener.
     */
    public void setSelectedPosition(long positionId) {
        String positionName = "";
        for (JamEnrollPositionMeta positionMeta : items) {
            if (positionMeta.getPositionId() == positionId) {
                positionName = positionMeta.getPositionName();
                selectedPosition = positionMeta;
                break;
            }
        }
        // With no match, both the text and the previous selection stay; a match with an empty name
        // sets the selection but leaves the text unchanged.
        if (!StringUtils2.isEmpty(positionName)) {
            editText.setText(positionName);
        }
    }
}
