/*
 * Inflates the sort header shown above a topic's contents and writes its title: the plain "all
 * content" label when no topic is given, or that label followed by the post count in full-width
 * brackets.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;

import java.util.Locale;

/**
 * Title row above a topic's contents, with the topic's post count.
 */
public class TopicHeaderViewHolder extends RecyclerView.ViewHolder {

    public TopicHeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_topic_detail_sort_header, parent, false));
    }

    public void bind(Topic topic) {
        TextView title = itemView.findViewById(R.id.topic_content_title);
        // Locale.CHINA keeps the digits the same on every device, e.g. 42 posts gives 全部内容（42）.
        title.setText(topic == null ? "全部内容" : String.format(Locale.CHINA, "全部内容（%d）", topic.getPostNum()));
    }
}
