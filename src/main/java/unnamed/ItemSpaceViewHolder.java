/*
 * Inflates a spacer row and sizes it from a PartItemSpace each time it is bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.yard.answercard.item.PartItemSpace;

/**
 * A blank gap between answer card rows; its height (in dp) comes with the item.
 */
public class ItemSpaceViewHolder extends RecyclerView.ViewHolder {
    public ItemSpaceViewHolder(ViewGroup parent) {
        // The parent is passed with attachToRoot false, so the view gets the RecyclerView's layout
        // params without being added yet; bind relies on those params being present.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_yard_part_item_space_view, parent, false));
    }

    public void bind(PartItemSpace space) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // The height is given in dp and converted to pixels; for example, 8 dp on a 3x screen
        // gives 24 px.
        params.height = DimenUtils.dpToPx(space.height);
        // The params must be set again for the new height to trigger a layout.
        itemView.setLayoutParams(params);
    }
}
