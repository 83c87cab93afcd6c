/*
 * Abstract RecyclerView view holder that is also an AdapterItemBinder, so each list row can bind
 * its own adapter item.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 *
 * ViewHolder 基类
 **/

public abstract class BaseListViewHolder extends RecyclerView.ViewHolder implements AdapterItemBinder {
    public BaseListViewHolder(View itemView) {
        super(itemView);
    }
}
