/*
 * Builds the timeline list inside a given parent view and fills it from ArticleApi on demand. The
 * constructor inflates the list layout into the parent, binds the RecyclerView with a vertical
 * layout, and attaches a fresh adapter that forwards clicks to the caller's listener.
 * loadTimeLines replaces the adapter's entries on success and records in loaded whether the last
 * load succeeded.
 */
package com.vallenix.android.module.vip.article;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.article.data.ArticleTimeLine;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArticleApi;
import unnamed.IntArrayUtils;

public class ArticleTimeLineView {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public FbActivity activity;

    public ArticleTimeLineAdapter timeLineAdapter;

    public  ArticleTimeLineView(FbActivity activity, ViewGroup parent, ArticleTimeLineAdapter.OnTimeLineClickListener listener) {
        this.activity = activity;
        // Inflating with a parent and no attach flag adds the layout to parent, which is why
        // ButterKnife.bind can then find recycler_view by searching parent.
        LayoutInflater.from(activity).inflate(R.layout.vip_article_time_line_list, parent);
        ButterKnife.bind(this, parent);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        timeLineAdapter = new ArticleTimeLineAdapter(new ArrayList<>());
        timeLineAdapter.setListener(listener);
        recyclerView.setAdapter(timeLineAdapter);
    }

    public boolean loaded = false;

    public boolean isLoaded() {
        return loaded;
    }

    public void loadTimeLines(int[] dateKets) {
        ArticleApi.get().listTimeLines(IntArrayUtils.join(dateKets)).subscribe(new ApiObserverNew<BaseRsp<List<ArticleTimeLine>>>(activity) {
            @Override
            public void onData(BaseRsp<List<ArticleTimeLine>> rsp) {
                // loaded becomes true only when a reply is delivered here; before any reply and
                // after an error, isLoaded returns false.
                loaded = true;
                // A null body is stored as an empty list, since getItemCount calls size on it.
                timeLineAdapter.setTimeLines(rsp.getData() != null ? rsp.getData() : new ArrayList<>());
                timeLineAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loaded = false;
            }
        });
    }
}
