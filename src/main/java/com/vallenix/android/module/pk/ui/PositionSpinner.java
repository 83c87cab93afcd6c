/*
 * Builds a dropdown from an inflated field and a popup that holds a RecyclerView. Clicking the
 * field or its text opens the popup below the field; tapping a row writes the row's name into the
 * text, closes the popup and reports the choice. setData, the adapter and the row clicks all share
 * the items list. selectedPosition remembers the last choice, so picking it again reports nothing.
 * The border and arrow turn blue while the popup is open and grey once it closes, and the optional
 * status listener hears both events.
 */
package com.vallenix.android.module.pk.ui;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.data.JamEnrollPositionMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewStateHelper;

/**
 * Dropdown of one level of positions for PK: a text field plus a popup list; choosing a row fills
 * the text and reports the choice with this spinner's level.
 */
public class PositionSpinner extends LinearLayout {
    public LinearLayout container;
    public EditText editText;
    public ImageView rightIcon;
    public PopupWindow popupWindow;
    public RecyclerView recyclerView;
    public PositionAdapter adapter;
    /**
     * Row height in dp, which setData multiplies by the row count to size the list.
     */
    public int itemHeight = 45;
    public List<JamEnrollPositionMeta> items = new ArrayList<>();
    public ItemSelectedListener itemSelectedListener;
    public PopupWindowStatusListener popupStatusListener;
    /**
     * Set by the owner through setLevel and passed back with every choice, so one listener can
     * tell several spinners apart.
     */
    public int level;
    /**
     * Compared by identity: a different object with the same name counts as a new choice.
     */
    public JamEnrollPositionMeta selectedPosition;

    public PositionSpinner(Context context) {
        this(context, null);
    }

    public PositionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mkds_spinner_view, this, true);
        container = findViewById(R.id.container);
        editText = findViewById(R.id.text_keyword);
        rightIcon = findViewById(R.id.icon_arrow);
        createPopup();
        View.OnClickListener show = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        };
        container.setOnClickListener(show);
        editText.setOnClickListener(show);
    }

    public final void createPopup() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mkds_spinner_dialog, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PositionAdapter();
        recyclerView.setAdapter(adapter);
        // The last argument makes the popup focusable, so the back key can close it and fire the
        // dismiss listener.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Every way of closing, whether a row click, an outside touch or back, passes through
        // here, so the grey look and the dismissed callback are restored in one place.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                container.setBackgroundResource(R.drawable.mkds_spinner_bg_gray);
                rightIcon.setImageResource(R.drawable.spinner_arrow_gray);
                if (popupStatusListener != null) {
                    popupStatusListener.onPopupDismissed();
                }
            }
        });
    }

    public final void showPopup() {
        // The negative offset lifts the popup 3 dp so it overlaps the field's bottom edge.
        popupWindow.showAsDropDown(container, 0, -ViewStateHelper.toDp(3));
        container.setBackgroundResource(R.drawable.mkds_spinner_bg_blue);
        rightIcon.setImageResource(R.drawable.spinner_arrow_blue);
        if (popupStatusListener != null) {
            // Position and list height are read 100 ms later, after the popup has had a chance to
            // lay out, so the reported height reflects the shown list.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    container.getLocationOnScreen(location);
                    popupStatusListener.onPopupShown(location[0], location[1] + container.getHeight(), recyclerView.getHeight());
                }
            }, 100);
        }
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /** True once a position has been chosen. */
    @Override
    public boolean isSelected() {
        return selectedPosition != null;
    }

    public void clearText() {
        // Clears only the text; selectedPosition stays set, so isSelected remains true and picking
        // the same item again still reports nothing.
        editText.getText().clear();
    }

    public void setItemSelectedListener(ItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setPopupWindowStatusListener(PopupWindowStatusListener listener) {
        this.popupStatusListener = listener;
    }

    /** Replaces the choices; null keeps the current ones. At most six rows show, longer lists scroll. */
    public void setData(List<JamEnrollPositionMeta> items) {
        if (items == null) {
            return;
        }
        // Copies the rows into the held list instead of keeping the caller's list.
        // selectedPosition is not reset, so an earlier choice still counts for isSelected.
        this.items.clear();
        this.items.addAll(items);
        // Example: 10 items give min(10, 6) = 6 rows and 6*45-1 = 269 dp, so the other four
        // scroll; 2 items give 89 dp.
        int rows = Math.min(this.items.size(), 6);
        recyclerView.getLayoutParams().height = ViewStateHelper.toDp(rows * itemHeight - 1);
        adapter.notifyDataSetChanged();
    }

    public interface ItemSelectedListener {
        void onItemSelected(int level, JamEnrollPositionMeta position);
    }

    public interface PopupWindowStatusListener {
        /** Called shortly after the popup shows: its left and top on screen and its height. */
        void onPopupShown(int x, int y, int height);

        void onPopupDismissed();
    }

    public class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.PositionViewHolder> {
        @NonNull
        @Override
        public PositionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mkds_spinner_list_item_normal, parent, false);
            return new PositionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PositionViewHolder holder, int position) {
            holder.textView.setText(items.get(position).getPositionName());
            // The last row hides its divider, so no line is drawn under the final item.
            holder.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class PositionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView textView;
            public View divider;

            public PositionViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.textview);
                divider = itemView.findViewById(R.id.divider);
                textView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                JamEnrollPositionMeta item = items.get(getAdapterPosition());
                // The text is set and the popup closed even on a repeat choice, so picking the
                // shown item again simply closes the list.
                editText.setText(item.getPositionName());
                popupWindow.dismiss();
                // A repeat pick of the same object stops here, so the listener fires only when the
                // choice changes.
                if (selectedPosition == item) {
                    return;
                }
                selectedPosition = item;
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(level, item);
                }
            }
        }
    }
}
