/*
 * Recycler row holder. One constructor inflates a layout id against its parent, and bind is empty
 * for rows that override it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.one_to_one.lecture.detail.PlanItemDetail;

/**
 * A row of the one-to-one lecture list. Rows that show the selected plan item override bind; the
 * others keep what their constructor built.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public BaseViewHolder(@NonNull ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so the root's layout params are resolved against it.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public void bind(PlanItemDetail planItemDetail, int viewType) {
    }
}
