/*
 * Binds one row of a ranked topic list and wires its two click targets. The row shows the 1-based
 * rank with a badge and colour chosen by position, the cover, title with highlights, flags and
 * counts. Tapping the row opens that topic and logs the click; tapping the rank badge area opens
 * the hot topics page.
 */
package unnamed;

import android.util.SparseArray;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class TopicRankViewHolder extends RecyclerView.ViewHolder {
    /**
     * Only ranks 1 to 3 have their own badge; any other rank falls back to the gray drawable when
     * binding.
     */
    public static final SparseArray<Integer> RANK_BACKGROUNDS;

    static {
        SparseArray<Integer> backgrounds = new SparseArray<>();
        RANK_BACKGROUNDS = backgrounds;
        backgrounds.put(1, R.drawable.moment_topic_item_rank_1);
        backgrounds.put(2, R.drawable.moment_topic_item_rank_2);
        backgrounds.put(3, R.drawable.moment_topic_item_rank_3);
    }

    public TopicRankViewHolder(ViewGroup viewGroup, int layoutId) {
        // Inflated without attaching to the parent, since RecyclerView attaches the item view
        // itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
    }

    public void bind(final Topic topic, int position) {
        ViewHelper2 helper = new ViewHelper2(this.itemView);
        helper.loadImage(R.id.cover, topic.getPicUrl(), R.drawable.moment_place_holder);
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden pin tag takes no space.
        helper.setVisibility(R.id.top, topic.getIsStickTop() ? 0 : 8);
        // Position is 0-based and the shown rank 1-based: position 0 shows "1".
        helper.setText(R.id.rank, String.valueOf(position + 1));
        // Positions 0 to 2 get -1, which is opaque white; every later position gets the other
        // fixed colour.
        helper.setTextColor(R.id.rank, position >= 3 ? -10260846 : -1);
        // For example, position 3 looks up rank 4, which is absent, so the gray badge is used.
        helper.setBackgroundResource(R.id.rank, RANK_BACKGROUNDS.get(position + 1, R.drawable.moment_topic_item_rank_gray).intValue());
        helper.setText(R.id.title, TopicTextFormatter.format(topic.getName(), topic.getHighlights()));
        helper.setVisibility(R.id.new_tag, topic.getIsNew() ? 0 : 8);
        helper.setText(R.id.subtitle, topic.getDesc());
        // A fixed locale keeps the number formatting the same whatever the device locale is.
        helper.setText(R.id.desc, String.format(Locale.CHINESE, "%d 浏览・%d 讨论", topic.getReadNum(), topic.getPostNum()));
        // topic is final so the listener can capture it; the listener fires after binding, so it
        // uses the topic bound at that time.
        helper.setOnClickListener(R.id.container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
                routeRequestBuilder.uri(String.format(Locale.CHINESE, "/moment/topic/%d", topic.getId()));
                routeRequestBuilder.addParam("source", "话题榜单");
                // With both flags, an existing topic screen on the back stack has the screens
                // above it cleared and receives the new request instead of a second copy being
                // created.
                routeRequestBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Router.getInstance().navigate(context, routeRequestBuilder.build());
                TopicLogger.reportTopicClick(topic, 1, "vallenix.feeds.topic.billboard");
                StatisticsLogger.trackWithId(30080009L);
                // Reports the tap to the analytics auto-track helper after navigation and the two
                // logging calls.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        helper.setOnClickListener(R.id.rank_bg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the hot topics list regardless of which row's badge area was tapped.
                Router.getInstance().navigateByPath(view.getContext(), "/moment/topic/hot");
                StatisticsLogger.trackWithId(30080003L);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
