/*
 * Shows one recommended topic card in a RecyclerView feed and turns taps on it into navigation.
 * The constructor inflates the item layout and binds the view fields. bind then fills those views
 * from a Topic each time the row is shown, picking either a title-with-description layout or a
 * single-title layout. It also installs click listeners that capture that topic, the page id, the
 * hosting fragment and an optional TopicClickHolder whose consumer is told about card taps.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.Consumer;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.TopicTextFormatter;

public class TopicViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.bg)
    public View bg;

    @BindView(R.id.top)
    public View top;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.sub_title)
    public TextView subTitle;

    @BindView(R.id.title_no_sub)
    public TextView titleNoSub;

    @BindView(R.id.read_num)
    public TextView readNum;

    @BindView(R.id.discuss_num)
    public TextView discussNum;

    @BindView(R.id.see_all)
    public View seeAll;

    @BindView(R.id.add_post)
    public View addPost;

    public TopicViewHolder(ViewGroup parent) {
        // The item is inflated with attachToRoot false because the RecyclerView attaches item
        // views itself; binding then looks up the views inside this layout.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_topic_recommend_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(Fragment fragment, Topic topic, TopicClickHolder holder, String pageId) {
        String topicName = topic.getName();
        // Names longer than 10 characters are cut to their first 10 plus "...", so a 14-character
        // name becomes 13 characters. Empty or null names skip this step and reach the formatter
        // unchanged.
        if (!TextUtils.isEmpty(topicName) && topicName.length() > 10) {
            topicName = topic.getName().subSequence(0, 10) + "...";
        }
        String topicText = String.valueOf(TopicTextFormatter.format(topicName, null));
        // With a description, the title and subtitle pair is shown and the single title is hidden.
        // INVISIBLE rather than GONE keeps the space of the hidden views in the layout.
        if (!TextUtils.isEmpty(topic.getDesc())) {
            title.setVisibility(View.VISIBLE);
            subTitle.setVisibility(View.VISIBLE);
            titleNoSub.setVisibility(View.INVISIBLE);

            title.setText(topicText);
            subTitle.setText(topic.getDesc());
        } else {
            title.setVisibility(View.INVISIBLE);
            subTitle.setVisibility(View.INVISIBLE);
            titleNoSub.setVisibility(View.VISIBLE);

            titleNoSub.setText(topicText);
        }
        top.setVisibility(topic.getIsStickTop() ? View.VISIBLE : View.GONE);
        // A fixed Chinese locale formats the counts the same way whatever the device locale is.
        readNum.setText(String.format(Locale.CHINESE, "浏览 %d", topic.getReadNum()));
        discussNum.setText(String.format(Locale.CHINESE, "讨论 %d", topic.getPostNum()));

        // Listeners are set again on every bind, so a recycled row acts on the topic it now shows
        // rather than an earlier one.
        seeAll.setOnClickListener(v -> {
            Router.getInstance().open(v.getContext(), "/moment/topic/hot");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        bg.setOnClickListener(v -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path(String.format(Locale.CHINESE, "/moment/topic/%d", topic.getId()));
            builder.param("source", "feed流");
            Router.getInstance().open(itemView.getContext(), builder.build());
            StatisticsLogger.trackWithId(30080001L);
            // The consumer is optional; without a holder, a card tap only navigates and logs.
            if (holder != null) {
                holder.getConsumer().accept(topic);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        // The create-post screen is opened through the fragment with request code 1982, passing
        // the topic and the page id given to bind.
        addPost.setOnClickListener(v -> {
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.requestCode(1982);
            builder.path("/moment/post/create");
            builder.param("topic", topic);
            builder.param("pageId", pageId);
            router.route(fragment, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static class TopicClickHolder {
        public final Consumer<Topic> consumer;

        public TopicClickHolder(Consumer<Topic> consumer) {
            this.consumer = consumer;
        }

        public Consumer<Topic> getConsumer() {
            return consumer;
        }
    }
}
