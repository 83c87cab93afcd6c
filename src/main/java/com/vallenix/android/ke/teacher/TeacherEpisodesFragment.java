/*
 * Lists a teacher's episodes as a paged list; each row shows the title, time range, average
 * five-grade score with a rating bar, and the number of raters. newInstance passes the teacher id
 * through the arguments. createView inflates the list and keeps the root, then onActivityCreated
 * builds the view model, binds it with the adapter and adds item spacing. Tapping a row routes to
 * that episode's comment list, with the episode and its business ids as extras.
 */
package com.vallenix.android.ke.teacher;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.EpisodeCommentStat;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;

import unnamed.ArrayListAdapter;
import unnamed.DateUtils;
import unnamed.DimenUtils;
import unnamed.EmptyViewConfig;
import unnamed.LoadMoreAdapter;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.TeacherApi;
import unnamed.TeacherIntroTracker;
import unnamed.ViewHelper2;

/**
 * 老师的课程列表.
 *
 */

public class TeacherEpisodesFragment extends FbFragment {
    public View rootView;
    /**
     * This field is shared by createView, which inflates through it, and onActivityCreated, which
     * binds the view model and item adapter to it.
     */
    public final ArrayListAdapter<PrefixEpisode, Integer, EpisodeViewHolder> listAdapter = new ArrayListAdapter<>();

    public static TeacherEpisodesFragment newInstance(long teacherId) {
        Bundle bundle = new Bundle();
        bundle.putLong("teacherId", teacherId);
        TeacherEpisodesFragment fragment = new TeacherEpisodesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, nothing is bound to the list.
        if (getArguments() == null) {
            return;
        }
        long teacherId = getArguments().getLong("teacherId");
        TeacherEpisodeViewModel viewModel = new TeacherEpisodeViewModel(teacherId);
        // Load-more requests from the adapter go straight to the view model's loadMore.
        EpisodeAdapter adapter = new EpisodeAdapter(viewModel::loadMore);
        listAdapter.bind(this, viewModel, adapter);
        listAdapter.setStateHelper(new EmptyViewConfig(rootView, R.drawable.ke_teacher_empty_episode, "暂无课程"));
        ((RecyclerView) rootView.findViewById(R.id.list_view)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // Items get 20dp side insets, 15dp above the first item and 10dp above each later
                // one. No divider is drawn in this list.
                outRect.left = outRect.right = DimenUtils.dp(20);
                outRect.top = DimenUtils.dp(pos == 0 ? 15 : 10);
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = listAdapter.inflate(inflater, container, R.layout.ke_teacher_list);
        return rootView;
    }

    public static class EpisodeAdapter extends LoadMoreAdapter<PrefixEpisode, EpisodeViewHolder> {
        public EpisodeAdapter(LoadMoreListener loadMoreListener) {
            super(loadMoreListener);
        }

        @Override
        public void bindItemView(@NonNull EpisodeViewHolder holder, int position) {
            // Binding goes through the static bindItem, which forwards to bindEpisode.
            EpisodeViewHolder.bindItem(holder, getItem(position));
        }

        @Override
        public EpisodeViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            return new EpisodeViewHolder(parent);
        }
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public EpisodeViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_teacher_episode_item, parent, false));
        }

        public static void bindItem(EpisodeViewHolder holder, PrefixEpisode data) {
            holder.bindEpisode(data);
        }

        public final void bindEpisode(PrefixEpisode episode) {
            // A null item returns without touching the row, so a recycled row keeps its earlier
            // text and click handler.
            if (episode == null) {
                return;
            }
            // stat may be null; the score text, rating bar and rater count then fall back to 0.
            EpisodeCommentStat stat = episode.getEpisodeStat();
            ViewHelper2 viewHelper = ViewHelper2.of(itemView);
            viewHelper.setText(R.id.episode_name, episode.getTitle());
            viewHelper.setText(R.id.episode_time, DateUtils.formatTimeRange(episode.getStartTime(), episode.getEndTime()));
            // Locale.CHINA fixes the decimal separator. An average of 4.26, for example, is shown
            // as 4.3.
            viewHelper.setText(R.id.episode_score_text, String.format(Locale.CHINA, "%.1f", stat != null ? stat.getFiveGradeAvgScore() : 0.0f));
            viewHelper.setText(R.id.comment_count, String.format("%s 人评分", stat != null ? stat.getCount() : 0));
            viewHelper.apply(R.id.episode_score_bar,
                    (RatingBar v) -> v.setScore(stat != null ? stat.getFiveGradeAvgScore() : 0.0f));
            viewHelper.setItemClick(v -> {
                Router router = Router.getInstance();
                Context ctx = v.getContext();
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // The path is built from the episode's prefix and id; for a prefix p and id 12 it
                // is /p/episode/comment/list/12.
                builder.setPath(String.format("/%s/episode/comment/list/%s", episode.getKePrefix(), episode.getId()));
                builder.putExtra("baseEpisode", episode);
                builder.putExtra("bizType", episode.getBizType());
                builder.putExtra("bizId", episode.getBizId());
                // isLectureEpisode is always sent as true from this list.
                builder.putExtra("isLectureEpisode", Boolean.TRUE);
                router.navigate(ctx, builder.build());
                // Both tracking calls run after navigate returns.
                TeacherIntroTracker.logElementClick("历史课程点击");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public static class TeacherEpisodeViewModel extends PagedViewModel<PrefixEpisode, Integer> {
        public final long teacherId;

        public TeacherEpisodeViewModel(long teacherId) {
            this.teacherId = teacherId;
        }

        @Override
        public Integer getInitialPage() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer currentKey, List<PrefixEpisode> items) {
            // The key is an item offset: 0 at first, then advanced by each loaded page's size.
            return currentKey + items.size();
        }

        @Override
        public void loadPage(Integer key, int pageSize, PageCallback<PrefixEpisode> pageCallback) {
            // Only data and errors are passed on; no total count is reported from this list.
            TeacherApi.getInstance().getEpisodes(teacherId, key, pageSize)
                    .subscribe(new ApiObserverNew<BaseRsp<List<PrefixEpisode>>>() {
                        @Override
                        public void handleError(Throwable t) {
                            super.handleError(t);
                            pageCallback.onError(t);
                        }

                        @Override
                        public void onData(BaseRsp<List<PrefixEpisode>> data) {
                            pageCallback.onSuccess(data.getData());
                        }
                    });
        }
    }
}
