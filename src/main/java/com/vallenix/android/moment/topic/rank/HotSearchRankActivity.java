/*
 * Fetches up to 20 hot topics once in onCreate and shows them in a vertical list. The anonymous
 * adapter reads the outer topics field on every call, so swapping that field and calling
 * notifyDataSetChanged is all a refresh needs. Until the answer arrives, or if it has no data, the
 * list stays empty.
 */
package com.vallenix.android.moment.topic.rank;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeraApi;
import unnamed.TopicRankViewHolder;

/**
 * Ranking of hot searches: MomentApi.getTopicHotQueries, one TopicRankViewHolder row each.
 */
@Route("/moment/search/topic_rank")
public class HotSearchRankActivity extends BaseActivity {

    /**
     * Starts empty, so getItemCount is 0 before the response arrives; the whole list is replaced,
     * not appended to, when data comes.
     */
    public List<Topic> topics = new ArrayList<>();
    public RecyclerView.Adapter<TopicRankViewHolder> adapter = new RecyclerView.Adapter<TopicRankViewHolder>() {
        @NonNull
        @Override
        public TopicRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TopicRankViewHolder(parent, R.layout.moment_topic_rank_item);
        }

        @Override
        public void onBindViewHolder(@NonNull TopicRankViewHolder holder, int position) {
            // The zero-based position is passed along with the topic, so the first row receives 0.
            holder.bind(topics.get(position), position);
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.moment_hot_search_rank_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView listView = findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        // Requests 20 entries in a single call; no further pages are fetched.
        HeraApi.createService().getTopicHotQueries(20)
                .subscribe(new ApiObserverNew<BaseRsp<List<Topic>>>(this) {
                    @Override
                    public void onData(BaseRsp<List<Topic>> rsp) {
                        if (rsp.getData() != null) {
                            topics = rsp.getData();
                            // A full refresh, since the whole backing list was swapped.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
