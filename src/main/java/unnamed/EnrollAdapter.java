/*
 * Adapter listing the enrolled mock exams from a JamEnrollInfo. Each row is an EnrollItemView that
 * receives the course, its item and both click consumers when it is bound.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.gwy.mkds.data.JamEnrollInfo;
import com.vallenix.android.gwy.mkds.data.JamEnrollItem;
import com.vallenix.android.gwy.mkds.enroll.EnrollItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * One EnrollItemView per enrolled mock exam; the listeners get the main button and the position
 * text clicks.
 */
public class EnrollAdapter extends RecyclerView.Adapter<EnrollAdapter.EnrollViewHolder> {
    /**
     * Passed unchanged to every row when it is bound.
     */
    public final String tiCourse;
    public final List<JamEnrollItem> items;
    public final Consumer<JamEnrollItem> actionListener;
    public final Consumer<JamEnrollItem> positionTextClickListener;

    public EnrollAdapter(String tiCourse, JamEnrollInfo info, Consumer<JamEnrollItem> actionListener,
                         Consumer<JamEnrollItem> positionTextClickListener) {
        this.tiCourse = tiCourse;
        // A missing info or list becomes an empty list, so getItemCount is 0 and nothing is shown.
        // The list is stored as returned, not copied here.
        this.items = info != null && info.getEnrollList() != null ? info.getEnrollList() : new ArrayList<>();
        this.actionListener = actionListener;
        this.positionTextClickListener = positionTextClickListener;
    }

    public List<JamEnrollItem> getItems() {
        return items;
    }

    @NonNull
    @Override
    public EnrollViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EnrollItemView view = new EnrollItemView(parent.getContext());
        // Full width and wrap-content height; RecyclerView needs RecyclerView.LayoutParams on its
        // children.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EnrollViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EnrollViewHolder holder, int position) {
        // Every row shares the same two consumers, and each one is called with that row's item.
        holder.itemView.bindWithListeners(tiCourse, items.get(position), actionListener, positionTextClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class EnrollViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides the inherited itemView field with an EnrollItemView-typed reference to the same
         * view, so binding needs no cast.
         */
        public final EnrollItemView itemView;

        public EnrollViewHolder(@NonNull EnrollItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
