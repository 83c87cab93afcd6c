/*
 * Shows a short list of a lecture's hot comments, followed by a link to the full comment page. On
 * activity creation it reads lecture_id and KE_PREFIX from the arguments, requests the hot
 * comments, and sets a LectureCommentsAdapter when the data arrives. The adapter shows one
 * empty-state row when there are no comments. Otherwise it shows one row per comment plus a
 * trailing row that opens the comments route.
 */
package com.vallenix.android.ke.detail.contents;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;

import unnamed.ApiFactory;
import unnamed.AppContext;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.LectureCommentViewHolder;
import unnamed.Router;
import unnamed.StatisticsLogger;

public class LectureEvaluationFragment extends FbFragment {
    public RecyclerView recyclerView;

    /**
     * Static accessor the anonymous observer uses to reach the recycler view.
     */
    public static RecyclerView getRecyclerView(LectureEvaluationFragment fragment) {
        return fragment.recyclerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        long lectureId = getArguments().getLong("lecture_id");
        String kePrefix = getArguments().getString("KE_PREFIX");
        // The layout manager is set before the request, so the adapter can be attached as soon as
        // data arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Only onData is overridden here, so the adapter is set only when a response with data is
        // delivered.
        ApiFactory.getService().getHotLectureComments(kePrefix, lectureId).subscribe(new ApiObserver<BaseRsp<List<LectureComment>>>(this) {
            @Override
            public void onData(BaseRsp<List<LectureComment>> rsp) {
                getRecyclerView(LectureEvaluationFragment.this).setAdapter(new LectureCommentsAdapter(kePrefix, lectureId, rsp.getData()));
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(container.getContext());
        recyclerView.setPadding(0, DensityUtils.dp2px(12), 0, 0);
        recyclerView.setClipToPadding(false);
        return recyclerView;
    }

    public static class LectureCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Ids for the two fixed row types. Comment rows use the default type from
         * super.getItemViewType, which is 0, so these ids must stay different from it.
         */
        private final static int VIEW_TYPE_EMPTY = 11;
        private final static int VIEW_TYPE_MORE = 12;

        public final String kePrefix;
        public final long lectureId;
        public final List<LectureComment> comments;


        /**
         * The constructor is private, so only this fragment builds the adapter, passing the
         * fetched list directly.
         */
        private LectureCommentsAdapter(String kePrefix, long lectureId, final List<LectureComment> comments) {
            this.kePrefix = kePrefix;
            this.lectureId = lectureId;
            this.comments = comments;
        }

        @Override
        public int getItemCount() {
            if (CollectionUtils2.isEmpty(comments)) {
                return 1;
            }
            // The extra row is the "more" link: 3 comments give 4 rows, with positions 0 to 2 for
            // comments and 3 for the link.
            return 1 + comments.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (CollectionUtils2.isEmpty(comments)) {
                return VIEW_TYPE_EMPTY;
            }
            // Only the last position, getItemCount() - 1, is the "more" row; all earlier positions
            // fall through to the comment type.
            if (position >= getItemCount() - 1) {
                return VIEW_TYPE_MORE;
            }
            return super.getItemViewType(position);
        }

        @NonNull
        public final RecyclerView.ViewHolder createEmptyViewHolder(@NonNull ViewGroup parent) {
            TextView noComment = new TextView(parent.getContext());
            noComment.setText("暂无评价");
            noComment.setTextSize(14);
            noComment.setGravity(Gravity.CENTER);
            noComment.setTextColor(AppContext.getApp().getResources().getColor(R.color.fb_smoke));
            noComment.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.list_empty, 0, 0);
            noComment.setCompoundDrawablePadding(DensityUtils.dp2px(30));
            noComment.setPadding(
                    DensityUtils.dp2px(25),
                    DensityUtils.dp2px(90),
                    DensityUtils.dp2px(25),
                    DensityUtils.dp2px(90));
            noComment.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(noComment) {
            };
        }

        @NonNull
        public final RecyclerView.ViewHolder createMoreViewHolder(@NonNull ViewGroup parent) {
            TextView more = new TextView(parent.getContext());
            more.setText("查看更多");
            more.setTextSize(12);
            more.setTextColor(AppContext.getApp().getResources().getColor(R.color.fb_hint));
            more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
            more.setCompoundDrawablePadding(DensityUtils.dp2px(5));
            more.setPadding(
                    DensityUtils.dp2px(25),
                    DensityUtils.dp2px(25),
                    DensityUtils.dp2px(25),
                    DensityUtils.dp2px(25));
            more.setOnClickListener(v -> {
                // Opens the route LectureCommentsActivity is registered for: prefix abc and id 7
                // give /abc/lecture/comment/7. Locale.US keeps %d in ASCII digits.
                Router.getInstance().open(v.getContext(), String.format(Locale.US, "/%s/lecture/comment/%d", kePrefix, lectureId));
                StatisticsLogger.trackWithId(20012016L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The text is wrapped in a full-width FrameLayout so it can be centered horizontally
            // at its own width.
            FrameLayout layout = new FrameLayout(parent.getContext());
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            more.setLayoutParams(layoutParams);
            layout.addView(more);
            return new RecyclerView.ViewHolder(layout) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only comment holders bind data; the type check keeps the static rows, including the
            // "more" row whose position equals comments.size(), from indexing into the list.
            if (holder instanceof LectureCommentViewHolder) {
                ((LectureCommentViewHolder) holder).bind(comments.get(position));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than the two fixed ids gets a comment holder.
            switch (viewType) {
                case VIEW_TYPE_EMPTY:
                    return createEmptyViewHolder(parent);
                case VIEW_TYPE_MORE:
                    return createMoreViewHolder(parent);
            }
            return new LectureCommentViewHolder(parent);
        }
    }
}
