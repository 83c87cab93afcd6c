/*
 * Question search results with the same header arrangement as the paper adapter. An optional
 * result-count row sits at position 0 while data exists, and every position-based override shifts
 * by one for it. A question row's click opens a preview route carrying the question id and the
 * question type given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.prime_manual.R;
import com.vallenix.android.module.prime_manual.select.search.question.SearchQuestionItem;
import com.vallenix.android.module.prime_manual.select.search.question.SearchQuestionViewHolder;

/**
 * Question search results under a result-count header; a question opens its preview for manual
 * review.
 */
public class SearchQuestionAdapter extends LoadMoreAdapter<SearchQuestionItem, RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 1;

    public final String tiCourse;
    public final long lectureId;
    public final int questionType;
    public final int rootKeypointId;
    /**
     * Null means no header row at all.
     */
    public View resultCountView;

    public SearchQuestionAdapter(LoadMoreListener loadMoreListener, String tiCourse, long lectureId, int questionType, int rootKeypointId) {
        super(loadMoreListener);
        this.tiCourse = tiCourse;
        this.lectureId = lectureId;
        this.questionType = questionType;
        this.rootKeypointId = rootKeypointId;
    }

    public void setResultCountView(View resultCountView) {
        this.resultCountView = resultCountView;
    }

    public final boolean hasHeader() {
        // A header with no data rows is hidden, so an empty result shows no count row.
        return resultCountView != null && getDataSize() > 0;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            // Only position 0 becomes the header view type, and only while hasHeader is true.
            return VIEW_TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public SearchQuestionItem getItem(int position) {
        // Adapter position 1 reads data index 0 when the header is shown; otherwise the position
        // is used as is.
        return super.getItem(hasHeader() ? position - 1 : position);
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // Reached only while hasHeader holds, so resultCountView is non-null here. It is
            // removed from any previous parent, because a view can be attached to only one parent
            // before it is wrapped in a new holder.
            if (resultCountView.getParent() instanceof ViewGroup) {
                ((ViewGroup) resultCountView.getParent()).removeView(resultCountView);
            }
            return new RecyclerView.ViewHolder(resultCountView) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prime_manual_search_question_item, parent, false);
        // The holder receives openPreview as its click action.
        return new SearchQuestionViewHolder(view, this::openPreview, true);
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder is not a SearchQuestionViewHolder, so binding skips it.
        if (holder instanceof SearchQuestionViewHolder) {
            ((SearchQuestionViewHolder) holder).bind(getItem(position));
        }
    }

    public final void openPreview(Context context, SearchQuestionItem item) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        // For example, course "abc" and lecture 42 give "/abc/prime_manual/42/preview".
        builder.uri(String.format("/%s/prime_manual/%s/preview", tiCourse, lectureId));
        builder.addParam("contentId", item.getQuestionId());
        // Unlike the paper adapter's fixed type, this passes the type the adapter was constructed
        // with.
        builder.addParam("questionType", questionType);
        Router.getInstance().openRequest(context, builder.build());
    }
}
