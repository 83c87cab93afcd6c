/*
 * Renders each plan item as a round numbered button whose colours show one of three states:
 * selected, focused or plain. Selection is stored in the PlanItem objects themselves, so the
 * adapter and whoever holds the list see the same state. A click on an unselected item clears
 * every other selected item, marks the tapped one and calls the listener. Every click is sent to
 * the click tracker, including a click on the item already selected.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.lecture.detail.PlanItem;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * The numbered plan items of a lecture's plan grid, one of them selected; tapping another item
 * moves the selection to it and reports it to the listener.
 */
public class PlanItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<PlanItem> items;
    /**
     * The Boolean that apply returns is ignored here.
     */
    public final ClickLogFunction<PlanItem, Boolean> selectListener;

    public PlanItemAdapter(List<PlanItem> items, ClickLogFunction<PlanItem, Boolean> selectListener) {
        this.items = items;
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PlanItem item = items.get(position);
        ViewHelper2 viewHelper = new ViewHelper2(holder.itemView);
        viewHelper.setText(R.id.name, item.getTitle());
        // The title is set but hidden, so only the order number is visible.
        viewHelper.setVisibility(R.id.name, View.GONE);
        viewHelper.setText(R.id.order, String.valueOf(item.getIndex()));
        RoundCornerButton button = holder.itemView.findViewById(R.id.order);
        Resources res = holder.itemView.getResources();
        // Selected takes priority over focused. An item that is both shows the lecture colour.
        if (item.isSelected()) {
            button.withBackgroundColor(res.getColor(R.color.o2o_lecture_color));
            button.setTextColor(Color.WHITE);
        } else if (item.isFocus()) {
            button.withBackgroundColor(res.getColor(R.color.fb_black));
            button.setTextColor(Color.WHITE);
        } else {
            button.withBackgroundColor(Color.TRANSPARENT);
            // Plain items are told apart by text colour: live lecture items get the lecture colour
            // and all others black.
            button.setTextColor(res.getColor(item.getType() == PlanItem.TYPE_LECTURE_LIVE ? R.color.o2o_lecture_color : R.color.fb_black));
        }
        // The listener is replaced on each bind, so it always refers to the item now bound.
        holder.itemView.setOnClickListener(view -> {
            if (!item.isSelected()) {
                // Clears every selected item, not just the first, so at most one item stays
                // selected. Each cleared row is redrawn.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        items.get(i).setSelected(false);
                        notifyItemChanged(i);
                    }
                }
                item.setSelected(true);
                // Uses the holder's current adapter position rather than the position from bind,
                // which may be stale after the list changes.
                notifyItemChanged(holder.getAdapterPosition());
                // The listener may be null, in which case the selection still moves.
                if (selectListener != null) {
                    selectListener.apply(item);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_lecture_plan_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
