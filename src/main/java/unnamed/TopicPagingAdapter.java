/*
 * Shows a paged list of selectable topics with two section headers and a trailing load-more row.
 * The loader's shared headerTopic and footerTopic sentinels are matched by identity and become
 * header rows with view types 2 and 3. All other topics are bound as selectable rows, marked
 * against selectedIds, and report clicks to clickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.paging.LoadState;

import java.util.List;

public class TopicPagingAdapter extends LoadMoreAdapter<Topic, RecyclerView.ViewHolder> {
    public List<Integer> selectedIds;
    public final Consumer<Topic> clickListener;

    public TopicPagingAdapter(List<Integer> selectedIds,
                              LoadMoreAdapter.LoadMoreListener loadMoreListener, Consumer<Topic> clickListener) {
        super(loadMoreListener);
        this.selectedIds = selectedIds;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is never read as a topic and always keeps the base adapter's view
        // type.
        if (position >= getItemCount() - 1) {
            return super.getItemViewType(position);
        }
        Topic topic = getItem(position);
        if (topic == TopicListLoader.headerTopic) {
            return 2;
        } else if (topic == TopicListLoader.footerTopic) {
            return 3;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void bindLoadMoreView(@NonNull RecyclerView.ViewHolder holder, int adapterPosition,
                                 LoadState loadState) {
        super.bindLoadMoreView(holder, adapterPosition, loadState);
        // When the first row is the recently-used header, the load-more row is made invisible but
        // keeps its space; otherwise it is shown.
        if (getItemViewType(0) == 2) {
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int adapterPosition) {
        // Section headers are not SelectTopicViewHolder; they get no binding, since their text is set
        // at creation.
        if (holder instanceof SelectTopicViewHolder) {
            ((SelectTopicViewHolder) holder).bindSelectable(selectedIds, getItem(adapterPosition), clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        // Type 2 titles the recently-used section and type 3 the hot-topics section; every other
        // type gets a selectable topic row.
        if (viewType == 2) {
            return createPartHeader(parent, "最近使用");
        } else if (viewType == 3) {
            return createPartHeader(parent, "热议话题");
        }
        return new SelectTopicViewHolder(parent);
    }

    /**
     * An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The title is
     * set once here, and bindItemView never rebinds it.
     */
    public final RecyclerView.ViewHolder createPartHeader(@NonNull ViewGroup parent, String s) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_at_part_view, parent, false)) {
        };
        TextView text = holder.itemView.findViewById(R.id.text);
        text.setText(s);
        return holder;
    }
}
