/*
 * Adapter that shows a list of topics, each in a HotSearchViewHolder bound to the topic at its
 * position; setTopics swaps the whole list.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.search.hot.HotSearchViewHolder;
import com.vallenix.android.moment.topic.Topic;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null whenever the RecyclerView asks for the item count, because size() is called
     * on it directly.
     */
    public List<Topic> topics;

    public HotSearchAdapter(List<Topic> topics) {
        this.topics = topics;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    /**
     * Delegates to the default, so every row reports the same view type.
     */
    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    /**
     * Replaces the reference and redraws every row; there is no diffing.
     */
    public void setTopics(List<Topic> newValue) {
        this.topics = newValue;
        notifyDataSetChanged();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates HotSearchViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ((HotSearchViewHolder)holder).bind(topics.get(i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HotSearchViewHolder(viewGroup);
    }

}
