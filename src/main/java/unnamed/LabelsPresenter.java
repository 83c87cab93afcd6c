/*
 * Load-more list of paper labels whose holders build their own row view from the parent; each bind
 * hands the holder the label at that position together with the one openLabel function shared by
 * all rows.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.tiku.common.paper.data.Label;
import com.vallenix.android.ti.paperlist.label.LabelViewHolder;

/**
 * Rows of paper labels; a tap hands the label to openLabel.
 */
public class LabelsPresenter extends LoadMoreAdapter<Label, LabelViewHolder> {
    public final ResultFunction<Label, Label> openLabel;

    public LabelsPresenter(LoadMoreListener loadMoreListener, ResultFunction<Label, Label> openLabel) {
        super(loadMoreListener);
        this.openLabel = openLabel;
    }

    @Override
    public LabelViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new LabelViewHolder(parent);
    }

    @Override
    public void bindItemView(@NonNull LabelViewHolder holder, int position) {
        holder.bind(getItem(position), openLabel);
    }
}
