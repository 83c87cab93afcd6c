/*
 * Paged RecyclerView adapter for a study history list that mixes date headers, stored as Long
 * items, with UserStudyRoom entries. getItemViewType gives the last position a reserved type, 1 to
 * Long items and 2 to everything else. createItemView builds a GroupViewHolder for type 1 and an
 * ItemViewHolder for any other type, and bindItemView dispatches on the holder class. Tapping an
 * entry routes to the study room report page with the adapter's lectureId and the room id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.coroom.R;
import com.vallenix.android.module.coroom.history.StudyRoomDayTime;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StudyHistoryAdapter extends LoadMoreAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Lecture id sent as userLectureId with every report navigation from this list.
     */
    public long lectureId;

    public StudyHistoryAdapter(long lectureId, LoadMoreAdapter.LoadMoreListener loadMoreListener) {
        super(loadMoreListener);
        this.lectureId = lectureId;
    }

    public static long getLectureId(StudyHistoryAdapter adapter) {
        return adapter.lectureId;
    }

    @Override
    public int getItemViewType(int position) {
        // The last adapter position is reserved for the load-more row and gets its own type
        // whatever item sits there.
        if (position == getItemCount() - 1) {
            return -19870812;
        } else {
            // The item's class decides the layout: Long items are date headers (type 1), and
            // anything else is a room entry (type 2).
            return getItem(position) instanceof Long ? 1 : 2;
        }
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class, so each cast matches what createItemView built for that view
        // type.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind((StudyRoomDayTime.UserStudyRoom) getItem(position));
        } else if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).bind((Long) getItem(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 gets an ItemViewHolder.
        if (viewType == 1) {
            return new GroupViewHolder(parent);
        } else {
            return new ItemViewHolder(parent);
        }
    }

    /**
     * Non-static so onClick can call the enclosing adapter's getItem and read its lectureId.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View container;
        public TextView titleView;
        public TextView orderView;
        public TextView studyTimeView;

        public ItemViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.coroom_study_history_list_item, parent, false));
            container = itemView.findViewById(R.id.study_history_item_container);
            titleView = itemView.findViewById(R.id.study_history_item_title);
            orderView = itemView.findViewById(R.id.study_history_item_order);
            studyTimeView = itemView.findViewById(R.id.study_history_item_study_time);
            itemView.setOnClickListener(this);
        }

        public void bind(StudyRoomDayTime.UserStudyRoom studyDate) {
            // Returns early on a missing item or room and leaves the views untouched.
            if (studyDate == null || studyDate.getCoStudyRoom() == null) {
                return;
            }
            titleView.setText(studyDate.getCoStudyRoom().getRoomName());
            orderView.setText(TimeFormatter.formatFullDateRange(studyDate.getCoStudyRoom().getStartTime(), studyDate.getCoStudyRoom().getEndTime()));
            studyTimeView.setText(TimeFormatter.formatHoursMinutes(studyDate.getStudyTime()));
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Reads the item at click time from the layout position rather than from a value saved
            // in bind.
            Object item = getItem(getLayoutPosition());
            // Navigation happens only for a room entry that has a room; the tracking call below
            // runs on every click.
            if (item instanceof StudyRoomDayTime.UserStudyRoom && ((StudyRoomDayTime.UserStudyRoom) item).getCoStudyRoom() != null) {
                StudyRoomDayTime.UserStudyRoom studyDate = (StudyRoomDayTime.UserStudyRoom) item;
                Router router = Router.getInstance();
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.path("/costudyroom/user/report");
                builder.addParam("userLectureId", StudyHistoryAdapter.getLectureId(StudyHistoryAdapter.this));
                builder.addParam("studyRoomId", studyDate.getCoStudyRoom().getId());
                router.navigate(v.getContext(), builder.build());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;


        public GroupViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.coroom_study_history_list_group_item, parent, false));
            // The group layout's root is itself the TextView, so no lookup is needed.
            dateView = (TextView) itemView;
        }

        public void bind(Long date) {
            dateView.setText(TimeFormatter.formatMonthDay(date));
        }
    }
}
