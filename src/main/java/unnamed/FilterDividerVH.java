/*
 * Holds the divider row's view and nothing else; there is no data to bind.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The divider row between two groups of the course filter.
 */
public class FilterDividerVH extends RecyclerView.ViewHolder {
    public FilterDividerVH(@NonNull View itemView) {
        super(itemView);
    }
}
