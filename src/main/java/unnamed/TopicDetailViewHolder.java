/*
 * Inflates the topic page's header layout and fills it from a Topic on each bind. The picture is
 * loaded only when there is a URL, the name is wrapped in '#' marks, and the two counts and the
 * description are written as text. A null topic leaves the row showing whatever it held before.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;

import java.util.Locale;

/**
 * Top row of a topic page: picture, "#name#", read and post counts, description.
 */
public class TopicDetailViewHolder extends RecyclerView.ViewHolder {

    public TopicDetailViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_topic_detail_header, parent, false));
    }

    public void bind(Topic topic) {
        if (topic == null) {
            return;
        }
        ImageView pic = itemView.findViewById(R.id.topic_pic);
        // TextUtils.isEmpty treats both null and an empty string as no picture, so the view is
        // hidden and Glide is never asked to load.
        pic.setVisibility(TextUtils.isEmpty(topic.getPicUrl()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(topic.getPicUrl())) {
            Glide.with(pic).load(topic.getPicUrl()).into(pic);
        }
        ((TextView) itemView.findViewById(R.id.topic_name)).setText(String.format("#%s#", topic.getName()));
        ((TextView) itemView.findViewById(R.id.topic_count)).setText(
                String.format(Locale.CHINA, "%d阅读  %d讨论", topic.getReadNum(), topic.getPostNum()));
        // The text is set before the visibility check, so a hidden description holds the current
        // empty value rather than one left over from an earlier topic.
        TextView desc = itemView.findViewById(R.id.topic_desc);
        desc.setText(topic.getDesc());
        desc.setVisibility(TextUtils.isEmpty(topic.getDesc()) ? View.GONE : View.VISIBLE);
    }
}
