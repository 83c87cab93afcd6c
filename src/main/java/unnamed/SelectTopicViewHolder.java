/*
 * A row of a topic picker list: it inflates the item layout and binds one topic's title and post
 * count, greying both out when the topic is among the disabled ids. A tap on an enabled row hands
 * the topic to the callback, and a tap on a disabled row shows a toast instead. Either way, the
 * click is reported to the analytics SDK.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectTopicViewHolder extends RecyclerView.ViewHolder {
    /**
     * @param parent 获取 item layout 用
     */
    public SelectTopicViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.moment_select_topic_item, parent, false));
    }

    /**
     * 绑定话题数据
     *
     * @param topic    话题
     * @param consumer 点击话题后的回调
     */
    public void bind(Topic topic, Consumer<Topic> consumer) {
        // An empty list means no topic is disabled.
        bindSelectable(new ArrayList<>(), topic, consumer);
    }

    /**
     * 绑定话题数据，已选择过的话题不可点选
     *
     * @param disabledTopicIds 已经选择的 topicIds
     * @param topic            话题
     * @param selected         点击话题后的回调
     */
    public void bindSelectable(List<Integer> disabledTopicIds, Topic topic, Consumer<Topic> selected) {
        boolean isEnable = true;
        // Null or empty disabledTopicIds leaves every topic enabled.
        if (!CollectionUtils.isEmpty(disabledTopicIds) && disabledTopicIds.contains(topic.getId())) {
            // 已选择过的话题不可再选
            isEnable = false;
        }
        // An effectively final copy is needed for capture inside the click lambda.
        boolean clickable = isEnable;
        // A new helper wraps itemView on every bind, and the text, enabled state and click
        // listener are all set again, so a recycled row keeps nothing from its earlier topic.
        ViewHelper2 helper = new ViewHelper2(itemView);
        // The formatter also receives the enabled flag, so the title text may differ for disabled
        // topics.
        helper.setText(R.id.title, TopicTextFormatter.formatTitle(topic, isEnable));
        helper.setEnabled(R.id.title, isEnable);
        // Locale.CHINESE fixes the digit formatting of the count regardless of device locale.
        helper.setText(R.id.post_num, String.format(Locale.CHINESE, "%d 讨论", topic.getPostNum()));
        helper.setEnabled(R.id.post_num, isEnable);
        // Disabled rows stay clickable so they can show a tip instead of silently ignoring the
        // tap. The tracking call runs in both cases.
        helper.setOnClickListener(R.id.item, v -> {
            if (clickable) {
                selected.accept(topic);
            } else {
                ToastUtils.show(R.string.moment_same_topic_tip);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
