/*
 * Adapts paper labels to rows of a load-more list: rows are inflated from the shenlun label
 * layout, and each bind passes the row's label and the shared click function to the holder; paging
 * is left to the base class and its listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.tiku.common.paper.data.Label;
import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.module.shenlun.papers.label.LabelViewHolder;

/**
 * Rows of a paper label list; a tap hands the label to the click function.
 */
public class LabelsAdapter extends LoadMoreAdapter<Label, LabelViewHolder> {
    public final ResultFunction<Label, Label> itemClickFunc;

    public LabelsAdapter(LoadMoreListener loadMoreListener, ResultFunction<Label, Label> itemClickFunc) {
        super(loadMoreListener);
        this.itemClickFunc = itemClickFunc;
    }

    @Override
    public LabelViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; the list adds the row
        // itself.
        return new LabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shenlun_label_item, parent, false));
    }

    @Override
    public void bindItemView(@NonNull LabelViewHolder holder, int position) {
        holder.bind(getItem(position), itemClickFunc);
    }
}
