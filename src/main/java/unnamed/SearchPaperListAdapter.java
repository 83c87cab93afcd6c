/*
 * Adds an optional header row at position 0 on top of LoadMoreAdapter, shown only while there is
 * data. Every position-based override shifts by one for the header. Each paper row's click goes to
 * a preview route built from the course and lecture.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.module.prime_manual.select.search.paper.SearchPaperItem;
import com.vallenix.android.module.prime_manual.select.search.paper.SearchPaperViewHolder;

/**
 * Paper search results under a result-count header; a paper opens its preview for manual review.
 */
public class SearchPaperListAdapter extends LoadMoreAdapter<SearchPaperItem, RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 1;
    /** Question type of a whole paper on the preview screen. */
    public static final int QUESTION_TYPE_PAPER = 2;

    public final String tiCourse;
    public final long lectureId;
    public final int rootKeypointId;
    /**
     * Null means no header row at all.
     */
    public View headerView;

    public SearchPaperListAdapter(LoadMoreListener loadMoreListener, String tiCourse, long lectureId, int rootKeypointId) {
        super(loadMoreListener);
        this.tiCourse = tiCourse;
        this.lectureId = lectureId;
        this.rootKeypointId = rootKeypointId;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * A header with no data rows is hidden, so an empty result shows no count row.
     */
    public final boolean hasHeader() {
        return headerView != null && getDataSize() > 0;
    }

    @Override
    public int getItemCount() {
        // Adds one to whatever the base adapter counts, but only while the header is shown.
        return super.getItemCount() + (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public SearchPaperItem getItem(int position) {
        // Shifts positions down by one under the header: adapter position 3 reads data index 2.
        // Without a header the position passes through unchanged.
        return super.getItem(hasHeader() ? position - 1 : position);
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // Reached only while hasHeader holds, so headerView is non-null here. A view can have
            // only one parent, so the header is detached from any earlier parent before a new
            // holder wraps it.
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prime_manual_search_paper_item, parent, false);
        // The holder receives openPreview as its click action.
        return new SearchPaperViewHolder(view, this::openPreview, true);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder is not a SearchPaperViewHolder, so binding skips it.
        if (holder instanceof SearchPaperViewHolder) {
            ((SearchPaperViewHolder) holder).bindItem(getItem(position));
        }
    }

    public final void openPreview(Context context, SearchPaperItem item) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        // For example, course "abc" and lecture 42 give "/abc/prime_manual/42/preview".
        builder.uri(String.format("/%s/prime_manual/%s/preview", tiCourse, lectureId));
        builder.addParam("contentId", item.getPaperId());
        // Always QUESTION_TYPE_PAPER here, whereas the question adapter passes the type it was
        // constructed with.
        builder.addParam("questionType", QUESTION_TYPE_PAPER);
        Router.getInstance().openRequest(context, builder.build());
    }
}
