/*
 * Shows a teacher's comments as a paged list. newInstance puts the teacher id in the arguments,
 * createView inflates the list layout and keeps its root, and onActivityCreated builds the view
 * model, binds it and the adapter to the list adapter, and adds spacing and divider drawing. The
 * view model fetches comments from TeacherApi by offset and hands each page or error to the paging
 * callback. createView has to run before onActivityCreated, because the latter reads rootView.
 */
package com.vallenix.android.ke.teacher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.ArrayListAdapter;
import unnamed.DensityUtils;
import unnamed.EmptyViewConfig;
import unnamed.EpisodeCommentViewHolder;
import unnamed.LoadMoreAdapter;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.TeacherApi;

/**
 * 老师的评论列表.
 */

public class TeacherCommentsFragment extends FbFragment {
    public View rootView;
    /**
     * This field is shared by createView, which inflates through it, and onActivityCreated, which
     * binds the view model and item adapter to it.
     */
    public final ArrayListAdapter<EpisodeComment, Integer, EpisodeCommentViewHolder> listAdapter = new ArrayListAdapter<>();

    public static TeacherCommentsFragment newInstance(long teacherId) {
        Bundle bundle = new Bundle();
        bundle.putLong("teacherId", teacherId);
        TeacherCommentsFragment fragment = new TeacherCommentsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments (the fragment was not made through newInstance), nothing is bound to
        // the list.
        if (getArguments() == null) {
            return;
        }
        long teacherId = getArguments().getLong("teacherId");
        TeacherCommentViewModel viewModel = new TeacherCommentViewModel(teacherId);
        // Load-more requests from the adapter go straight to the view model's loadMore.
        CommentAdapter adapter = new CommentAdapter(viewModel::loadMore);
        listAdapter.bind(this, viewModel, adapter);
        listAdapter.setStateHelper(new EmptyViewConfig(rootView, R.drawable.ke_teacher_empty_comment, "暂无评论"));
        ((RecyclerView) rootView.findViewById(R.id.list_view)).addItemDecoration(new RecyclerView.ItemDecoration() {
            private final Paint paint = new Paint();

            {
                // This is the fill colour for the dividers drawn in onDrawOver.
                paint.setColor(0xFFF2F2F5);
                paint.setStyle(Paint.Style.FILL);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // Every item gets 20dp side insets. The first item gets 20dp above it and the
                // others get 30dp, which leaves room for the divider that onDrawOver draws 15dp
                // above each item's top.
                outRect.left = outRect.right = DensityUtils.dp(20f);
                outRect.top = DensityUtils.dp(pos == 0 ? 20f : 30f);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View child = parent.getChildAt(i);
                    int pos = parent.getChildAdapterPosition(child);
                    // No divider is drawn above the first adapter position or the last one.
                    if (pos == 0 || pos == state.getItemCount() - 1) {
                        continue;
                    }
                    int margin = DensityUtils.dp(15f);
                    // Draws a 0.5dp-high bar that starts 15dp above the child's top and is inset
                    // 15dp from the list's padded left and right edges. With the 30dp top offset,
                    // the bar sits halfway into the gap between two comments.
                    c.drawRect(parent.getPaddingLeft() + margin, child.getTop() - margin,
                            parent.getWidth() - parent.getPaddingRight() - margin, child.getTop() - margin + DensityUtils.dp(0.5f), paint);
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept for onActivityCreated, which finds the list view in it and hands it to
        // the empty-state config.
        rootView = listAdapter.inflate(inflater, container, R.layout.ke_teacher_list);
        return rootView;
    }

    /**
     * Binds each comment through EpisodeCommentViewHolder. Load-more triggering is left to
     * LoadMoreAdapter and the listener passed in.
     */
    public static class CommentAdapter extends LoadMoreAdapter<EpisodeComment, EpisodeCommentViewHolder> {
        public CommentAdapter(LoadMoreListener loadMoreListener) {
            super(loadMoreListener);
        }

        @Override
        public void bindItemView(@NonNull EpisodeCommentViewHolder holder, int position) {
            holder.bind(getItem(position));
        }

        @Override
        public EpisodeCommentViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            return new EpisodeCommentViewHolder(parent);
        }
    }

    public static class TeacherCommentViewModel extends PagedViewModel<EpisodeComment, Integer> {
        public final long teacherId;

        public TeacherCommentViewModel(long teacherId) {
            this.teacherId = teacherId;
        }

        @Override
        public Integer getInitialPage() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer currentKey, List<EpisodeComment> items) {
            // The key is an offset advanced by the number of items loaded: 0 at first, then 0 plus
            // the first page's size, and so on.
            return currentKey + items.size();
        }

        @Override
        public void loadPage(Integer key, int pageSize, PageCallback<EpisodeComment> pageCallback) {
            // After the observer's own handling, errors go to the page callback. Unlike the
            // lecture search, no total count is reported.
            TeacherApi.getInstance().getComments(teacherId, key, pageSize)
                    .subscribe(new ApiObserverNew<BaseRsp<List<EpisodeComment>>>() {
                        @Override
                        public void handleError(Throwable t) {
                            super.handleError(t);
                            pageCallback.onError(t);
                        }

                        @Override
                        public void onData(BaseRsp<List<EpisodeComment>> data) {
                            pageCallback.onSuccess(data.getData());
                        }
                    });
        }
    }
}
