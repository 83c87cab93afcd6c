package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;

/**
 * Paged tasks of a 精品班 statistics page, grouped under their day.
 */
public class StatisticsListAdapter extends LoadMoreAdapter<StatisticsItem, RecyclerView.ViewHolder> {
    /**
     * These two view types must not clash with the type values that the LoadMoreAdapter base uses
     * for its footer.
     */
    public static final int TYPE_DAY = 1;
    public static final int TYPE_TASK = 2;

    public final long lectureId;

    /**
     * The lecture id is kept so that each task row can be bound with it.
     */
    public StatisticsListAdapter(LoadMoreListener loadMoreListener, long lectureId) {
        super(loadMoreListener);
        this.lectureId = lectureId;
    }

    /**
     * This must be called to attach the adapter. It installs a vertical linear layout and sets
     * this adapter on the list.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data belong to the base adapter's load-more footer, so their type is
        // left to it.
        if (position >= getDataSize()) {
            return super.getItemViewType(position);
        }
        return getItem(position).isDay() ? TYPE_DAY : TYPE_TASK;
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DAY) {
            // The day row has no holder logic of its own, so an empty anonymous subclass is
            // enough; ViewHolder is abstract and cannot be created directly.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.jpb_study_calendar_list_date_item, parent, false)) {
            };
        }
        return new TaskViewHolder(parent);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Day rows are found by content and not by view type. This works because the view type was
        // chosen from the same isDay check.
        StatisticsItem item = getItem(position);
        if (item.isDay()) {
            TextView date = holder.itemView.findViewById(R.id.date_range);
            // The short date and the day name are joined with a space into the header text.
            date.setText(TimeUtils2.formatDateShort(item.dayTime) + " " + DateFormatUtils.formatDay(item.dayTime));
        } else {
            ((TaskViewHolder) holder).bindTask(item.task, lectureId);
        }
    }
}
