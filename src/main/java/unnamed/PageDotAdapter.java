/*
 * Draws one rounded view per page and rebinds only the two affected dots when the current page
 * changes. setCurrentPosition updates currentPosition and asks the RecyclerView to rebind the old
 * and the new position. onBindViewHolder then picks the colour and width from whether the bound
 * position is the current one.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ui.RoundCornerButton;

/**
 * Page indicator dots for a pager: the current page's dot is a wide blue pill, the others small grey
 * dots.
 */
public class PageDotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int count;
    /**
     * Starts at 0, so the first dot is drawn as current until setCurrentPosition moves it.
     */
    public int currentPosition;

    public PageDotAdapter(int count) {
        this.count = count;
    }

    public void setCurrentPosition(int position) {
        if (position == currentPosition) {
            return;
        }
        int previous = currentPosition;
        currentPosition = position;
        // Both the previous and the new position are rebound, so the old pill shrinks back to a
        // dot.
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new RoundCornerButton(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoundCornerButton dot = (RoundCornerButton) holder.itemView;
        boolean current = position == currentPosition;
        dot.withRadius(DensityUtils.dp2px(3));
        dot.withBackgroundColor(current ? 0xFF3C7CFC : 0xFFE1E5EB);
        // The current dot is 12dp wide and the others 6dp; all are 6dp high with 2dp margins on
        // each side.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                DensityUtils.dp2px(current ? 12 : 6), DensityUtils.dp2px(6));
        params.leftMargin = DensityUtils.dp2px(2);
        params.rightMargin = DensityUtils.dp2px(2);
        dot.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
