/*
 * Shows itemCount small round buttons, one of them highlighted. setSelectedIndex redraws only the
 * old and new positions, and each bind sets the button's size, spacing and colour.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ui.RoundCornerButton;

public class SelectedIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int itemCount;
    /**
     * Starts at 0, so the first item is highlighted before any call.
     */
    public int selectedIndex;
    public SelectedIndexAdapter(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * The index is not range-checked. Both positions are rebound so their colours update, and if
     * index equals the old value, that item is notified twice.
     */
    public void setSelectedIndex(int index) {
        int previousIndex = this.selectedIndex;
        this.selectedIndex = index;
        this.notifyItemChanged(previousIndex);
        this.notifyItemChanged(index);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        RoundCornerButton button = ((RoundCornerButton)holder.itemView);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                DensityUtils.dipToPx(6.0F), DensityUtils.dipToPx(6.0F)
        );
        // Buttons are 7 dp apart; the first has no left margin, so the row starts flush.
        layoutParams.leftMargin = index == 0 ? 0 : DensityUtils.dipToPx(7.0F);
        button.setLayoutParams(layoutParams);
        button.withBackgroundColor(index == selectedIndex ? 0xff9ea5bb : 0x429ea5bb);
        button.withRadius(DensityUtils.dipToPx(3.0F));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RoundCornerButton button = new RoundCornerButton(parent.getContext());
        return new RecyclerView.ViewHolder(button) {};
    }
}
