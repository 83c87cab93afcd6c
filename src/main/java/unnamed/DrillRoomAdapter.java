/*
 * Feeds a RecyclerView from one mixed list of objects and picks each row type from the item's
 * runtime class: a RoomsData becomes the header, any List the topic strip, anything else a room
 * card. setData replaces the list and the selected topic index together and rebinds every row;
 * clicks reach the caller only through the Listener given to the constructor. The adapter never
 * changes topicIndex itself, so moving the highlight after onTopicSelected needs a new setData
 * call.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zixi.roomlist.RoomsData;
import com.vallenix.android.module.zixi.roomlist.drill.RoomHeaderViewHolder;
import com.vallenix.android.module.zixi.roomlist.drill.RoomViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Drill room list: the header (RoomsData), then the topic tabs (a list of TopicRoom) when there
 * are topics, then one card per room.
 */
public class DrillRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_TOPICS = 2;
    public static final int TYPE_ROOM = 3;

    public interface Listener {
        void onMatchClick();

        void onRoomClick(@NonNull RoomsData.Room room);

        void onConventionClick();

        void onTopicSelected(RoomsData.TopicRoom topicRoom, int topicIndex);

        void onRankClick();

        void onHistoryClick();
    }

    public final Listener listener;
    /**
     * Items must be RoomsData, a List of TopicRoom or RoomsData.Room; any other object is typed
     * TYPE_ROOM and fails the cast in onBindViewHolder.
     */
    public final List<Object> items = new ArrayList<>();
    public int topicIndex;

    public DrillRoomAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<Object> items, int topicIndex) {
        this.items.clear();
        // A null list just empties the adapter.
        if (items != null) {
            this.items.addAll(items);
        }
        this.topicIndex = topicIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof RoomsData) {
            return TYPE_HEADER;
        } else if (item instanceof List) {
            return TYPE_TOPICS;
        }
        return TYPE_ROOM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new RoomHeaderViewHolder(parent, listener);
        } else if (viewType == TYPE_TOPICS) {
            return new TopicViewHolder(parent);
        }
        return new RoomViewHolder(parent, listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Dispatches on the holder class, which onCreateViewHolder chose from the same view type
        // as this item.
        if (holder instanceof RoomHeaderViewHolder) {
            ((RoomHeaderViewHolder) holder).bindData((RoomsData) item);
        } else if (holder instanceof TopicViewHolder) {
            ((TopicViewHolder) holder).bindData((List<RoomsData.TopicRoom>) item, topicIndex, listener);
        } else if (holder instanceof RoomViewHolder) {
            ((RoomViewHolder) holder).bindData((RoomsData.Room) item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One tab per topic in a horizontal strip; the selected one is blue.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout tabs;

        public TopicViewHolder(@NonNull ViewGroup parent) {
            // Built in code with no layout file; the scroll view lets a long row of tabs scroll
            // sideways inside a full-width row.
            super(new HorizontalScrollView(parent.getContext()));
            HorizontalScrollView scrollView = (HorizontalScrollView) itemView;
            scrollView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            scrollView.setHorizontalScrollBarEnabled(false);
            tabs = new LinearLayout(parent.getContext());
            tabs.setOrientation(LinearLayout.HORIZONTAL);
            tabs.setPadding(DimenUtils.dp(15), DimenUtils.dp(10), DimenUtils.dp(15), DimenUtils.dp(10));
            scrollView.addView(tabs);
        }

        public void bindData(List<RoomsData.TopicRoom> topics, int selected, Listener listener) {
            // Holders are reused, so old tabs are cleared before one TextView per topic is added;
            // a topic without a Topic object shows empty text.
            tabs.removeAllViews();
            for (int i = 0; i < topics.size(); i++) {
                RoomsData.TopicRoom topicRoom = topics.get(i);
                TextView tab = new TextView(itemView.getContext());
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(DimenUtils.dp(12), DimenUtils.dp(5), DimenUtils.dp(12), DimenUtils.dp(5));
                tab.setText(topicRoom.getTopic() == null ? "" : topicRoom.getTopic().getTitle());
                // The selected index gets the first colour and all others the second; an index
                // outside the list highlights no tab.
                tab.setTextColor(i == selected ? 0xff3c7cfc : 0xff636e92);
                final int index = i;
                tab.setOnClickListener(v -> {
                    // Tapping the tab already selected does nothing, and a null listener ignores
                    // taps.
                    if (listener != null && index != selected) {
                        listener.onTopicSelected(topicRoom, index);
                    }
                });
                tabs.addView(tab);
            }
        }
    }
}
