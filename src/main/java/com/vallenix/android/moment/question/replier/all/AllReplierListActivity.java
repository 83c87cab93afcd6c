/*
 * Shows a screen that pairs a horizontal strip of tag images with a tabbed pager whose pages come
 * from ReplierPagerAdapter. onCreate logs a page event, builds the pager and tabs at once in
 * initViewPager, then calls loadTags to start an asynchronous fetch. When that fetch succeeds,
 * showTags runs on the main thread and installs a TagAdapter over the returned list. Tapping a tag
 * image logs an event and routes to the per-tag list, passing the tag object itself. The three
 * view fields must be bound before initViewPager runs, because it uses them directly.
 */
package com.vallenix.android.moment.question.replier.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.question.replier.data.ReplierTag;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ReplierPagerAdapter;
import unnamed.MainThreadScheduler;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;
import unnamed.ApiSubscriber;
import com.bumptech.glide.Glide;
import unnamed.Router;
import unnamed.ReplierApi;
import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils;

@Route("/moment/replier/list/all")
public class AllReplierListActivity extends BaseActivity {

    @BindView(R.id.tags)
    public RecyclerView tagsView;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * Route parameter that picks the opening page: 1 opens page 0, 2 opens page 1, and any other
     * value, such as 0, leaves the pager on its default first page.
     */
    @RequestParam
    public int answerer;

    public ReplierPagerAdapter pagerAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.moment_replier_list_all_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged on each onCreate, so a recreated activity, for example after rotation, logs the
        // event again.
        StatisticsLogger.trackWithId(30090003L);

        // The pager is ready before any tags arrive; loadTags returns at once and the tag strip
        // stays empty until the response comes back.
        initViewPager();
        loadTags();
    }

    public final void initViewPager() {
        // Uses the activity's fragment manager, so the page fragments belong to this activity.
        pagerAdapter = new ReplierPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // The page is chosen after setAdapter because ViewPager ignores setCurrentItem without an
        // adapter; for example, answerer 2 selects index 1.
        if (answerer == 1) {
            viewPager.setCurrentItem(0);
        } else if (answerer == 2) {
            viewPager.setCurrentItem(1);
        }

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Only selecting the second tab, at position 1, is logged; selecting the first
                // logs nothing.
                if (tab.getPosition() == 1) {
                    StatisticsLogger.trackWithId(30090005L);
                }
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
            }
        });
    }

    public final void loadTags() {
        // The request runs on an IO thread and its result arrives on the main thread, which
        // showTags needs because it touches views.
        ReplierApi.getInstance().getReplierTags()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<List<ReplierTag>>>() {
                    @Override
                    public void onNext(BaseRsp<List<ReplierTag>> rsp) {
                        // The base onNext runs for every response before the success check.
                        super.onNext(rsp);
                        // A null or unsuccessful response is ignored, and the tag strip is left
                        // without an adapter.
                        if (rsp != null && rsp.isSuccess()) {
                            showTags(rsp.getData());
                        }
                    }
                });
    }

    /**
     * Replaced by a new adapter on every showTags call.
     */
    public TagAdapter tagAdapter;

    public final void showTags(List<ReplierTag> tags) {
        // Horizontal and not reversed, so tags run from the start edge in list order.
        tagsView.setLayoutManager(new LinearLayoutManager(getSelf(), LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new TagAdapter(tags);
        tagsView.setAdapter(tagAdapter);
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the list it is given by reference; the constructor does not copy it.
     */
    public static class TagAdapter extends RecyclerView.Adapter<TagViewHolder> {
        public List<ReplierTag> replierTags;

        public TagAdapter(List<ReplierTag> replierTags) {
            this.replierTags = replierTags;
        }

        @Override
        public int getItemCount() {
            // A list that CollectionUtils.isEmpty reports as empty gives zero rows, so
            // onBindViewHolder never indexes into it.
            if (CollectionUtils.isEmpty(replierTags)) {
                return 0;
            } else {
                return replierTags.size();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
            Glide.with(holder.tagPic.getContext())
                    .load(replierTags.get(position).getPicUrl())
                    .into(holder.tagPic);

            // Set on each bind, so it replaces any earlier listener on a recycled view; on a tap
            // it reads the tag at the bound position.
            holder.tagPic.setOnClickListener(view -> {
                StatisticsLogger.trackWithId(30090004L);
                RouteRequest request =
                        new RouteRequest
                                .RouteRequestBuilder()
                                .url("/moment/replier/list/tag")
                                .addParam("replierTag", replierTags.get(position))
                                .build();
                Router.getInstance().open(view.getContext(), request);
                // Reports the click to the Sensors analytics helper after routing.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @NonNull
        @Override
        public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_question_replier_tag_item, parent, false);
            return new TagViewHolder(view);
        }
    }

    /**
     * Finds its image with findViewById rather than ButterKnife, so it has no generated binding
     * class.
     */
    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public ImageView tagPic;

        public TagViewHolder(View itemView) {
            super(itemView);

            tagPic = itemView.findViewById(R.id.tag_pic);
        }
    }
}
