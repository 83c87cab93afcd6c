/*
 * A RecyclerView adapter that lists a mode-switch row followed by one expandable card per book.
 * BookViewHolder reads and changes expansion through the adapter-owned expandedIds set, which
 * every book holder shares. Expanding a book that already has subjects fills a container inside
 * the card with subject rows, which are reused in place. Expanding a book with no subjects hands
 * the book to subjectListener instead. The mode row passes taps to modeListener, and setMode
 * redraws only that row.
 */
package unnamed;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.recite.R;
import com.vallenix.android.module.recite.home.ReciteCourse;
import com.vallenix.android.module.recite.home.ReciteProgressView;
import com.vallenix.android.module.recite.home.RememberProcess;
import com.vallenix.android.module.recite.home.SubjectItem;
import com.vallenix.android.module.recite.keypoints.data.ReciteMode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReciteCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The mode row calls this without a null check, while the book click path checks
     * subjectListener for null first.
     */
    public final Consumer<ReciteMode> modeListener;
    public final Consumer<SubjectItem> subjectListener;
    public List<SubjectItem.BooKItem> books;
    public ReciteMode mode = ReciteMode.testing;
    /**
     * Each holder gets this same set by reference, so expansion set by a click survives rebinding
     * and view recycling.
     */
    public final Set<Long> expandedIds = new HashSet<>();
    public final ReciteCourse course;

    public ReciteCourseAdapter(ReciteCourse course, List<SubjectItem.BooKItem> books, Consumer<ReciteMode> modeListener, Consumer<SubjectItem> subjectListener) {
        this.course = course;
        this.books = books;
        this.modeListener = modeListener;
        this.subjectListener = subjectListener;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the mode row, so an empty book list still gives a count of 1.
        return 1 + books.size();
    }

    // Position 0 is the mode switch, the rest are books.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // View types are class hash codes, and onCreateViewHolder compares viewType against
            // the same values.
            return ModeViewHolder.class.hashCode();
        }
        return BookViewHolder.class.hashCode();
    }

    public void addSpacing(RecyclerView recyclerView) {
        // The method returns if any decoration is already attached, even one added elsewhere, so
        // repeated calls never stack offsets.
        if (recyclerView.getItemDecorationCount() > 0) {
            return;
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // Negative offsets overlap neighbouring cards: with 3 items, position 1 gets top
                // -8dp and bottom -7dp, position 0 only the bottom, and position 2 only the top.
                if (pos > 0) {
                    outRect.top = DensityUtils.dp2px(-8.0F);
                }
                if (pos < getItemCount() - 1) {
                    outRect.bottom = DensityUtils.dp2px(-7.0F);
                }
            }
        });
    }

    public ReciteMode getMode() {
        return mode;
    }

    public void setBooks(List<SubjectItem.BooKItem> books) {
        this.books = books;
        // A full refresh leaves expandedIds as it is, so ids of books that are gone stay in the
        // set.
        notifyDataSetChanged();
    }

    public void setMode(ReciteMode mode) {
        // An unchanged mode causes no rebind, and a changed one rebinds only the mode row.
        if (this.mode != mode) {
            this.mode = mode;
            notifyItemChanged(0);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BookViewHolder) {
            // Books start at adapter position 1, so the index is shifted down by one.
            SubjectItem.BooKItem item = books.get(position - 1);
            ((BookViewHolder) holder).bind(item, expandedIds, subjectListener);
        } else if (holder instanceof ModeViewHolder) {
            ((ModeViewHolder) holder).bind(mode, modeListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ModeViewHolder.class.hashCode()) {
            return new ModeViewHolder(parent);
        }
        return new BookViewHolder(parent);
    }

    public static class BookViewHolder extends RecyclerView.ViewHolder {

        public BookViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.recite_book_item, parent, false));
        }

        public void bind(SubjectItem.BooKItem item, Set<Long> expandedIds, Consumer<SubjectItem> subjectListener) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(item.getTitle());
            
            ViewHelper2 helper = new ViewHelper2(itemView);
            RememberProcess process = item.getRememberProcess();
            
            helper.setImageResource(R.id.expand, expandedIds.contains(item.getId()) ? R.drawable.expandable_cardview_arrow_collapse : R.drawable.expandable_cardview_arrow_expand);
            // The last-recited marker shows only while the card is collapsed.
            helper.setVisible(R.id.last_subject, item.isLastRecite() && !expandedIds.contains(item.getId()));

            helper.setText(R.id.title, spanUtils.create());

            helper.setText(R.id.subtitle, new SpanUtils()
                    .append("共")
                    .append(String.valueOf(process == null ? 0 : process.getTotalCount()))
                    .setForegroundColor(ResourceUtils.getColor(R.color.fb_blue))
                    .append("个高频考点")
                    .append("  ").append("  ")
                    .append(formatCount(item.getUserCount()))
                    .setForegroundColor(ResourceUtils.getColor(R.color.fb_blue))
                    .append("人已背过")
                    .create());
            
            // This is set only when the row is bound, so the spinner for an expanded book with
            // null or empty subjects appears only after the adapter rebinds this row.
            helper.setVisible(R.id.loading, expandedIds.contains(item.getId()) && CollectionUtils2.isEmpty(item.getSubjects()));
            helper.setOnClickListener(R.id.item, v -> {
                if (expandedIds.contains(item.getId())) {
                    expandedIds.remove(item.getId());
                    updateSubjects(item, false, subjectListener);
                } else {
                    expandedIds.add(item.getId());
                    // Subjects that are already loaded are drawn at once; otherwise the book goes
                    // to subjectListener, if it is set, and nothing is drawn yet.
                    if (CollectionUtils2.isNotEmpty(item.getSubjects())) {
                        updateSubjects(item, true, subjectListener);
                    } else if (subjectListener != null) {
                        subjectListener.accept(item);
                    }
                }
                // A click does not rebind the row, so the arrow and marker are refreshed here by
                // hand.
                helper.setImageResource(R.id.expand, expandedIds.contains(item.getId()) ? R.drawable.expandable_cardview_arrow_collapse : R.drawable.expandable_cardview_arrow_expand);
                helper.setVisible(R.id.last_subject, item.isLastRecite() && !expandedIds.contains(item.getId()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            
            updateProgress(item.getRememberProcess());
            updateSubjects(item, expandedIds.contains(item.getId()), subjectListener);
        }
        
        public final CharSequence formatCount(int count) {
            // With DecimalFormat's default half-even rounding, 1500 gives "1.5k", 2000 gives "2k",
            // 1250 gives "1.2k", and 999 stays "999".
            if (count >= 1000) {
                DecimalFormat format = new DecimalFormat("#.#");
                return format.format(count / 1000f) + "k";
            }
            return String.valueOf(count);
        }
        
        public final void updateProgress(RememberProcess process) {
            ReciteProgressView progressView = itemView.findViewById(R.id.progress);
            // A book without a remember process hides its progress bar.
            if (process == null) {
                progressView.setVisibility(View.GONE);
            } else {
                progressView.setVisibility(View.VISIBLE);
                progressView.setProgress(process.getTotalCount(), process.getRememberCount());
            }
        }
        
        public final void bindSubject(SubjectItem subject, View subjectView, Consumer<SubjectItem> subjectListener) {
            ViewHelper2 helper = new ViewHelper2(subjectView);
            helper.setText(R.id.subject_name, subject.getTitle());
            // Shows remembered/total; unlike the book row, this assumes every subject has a
            // non-null remember process.
            helper.setText(R.id.finished, String.format("%s/%s", subject.getRememberProcess().getRememberCount(), subject.getRememberProcess().getTotalCount()));
            helper.setVisible(R.id.last_subject, subject.isLastRecite());
            helper.setOnClickListener(R.id.subject_item, v -> {
                subjectListener.accept(subject);
                Analytics.getInstance()
                        .reportClick(v, "memo.click");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * Existing child views are rebound in place, extras are removed, and only missing ones are
         * inflated. For example, 5 children with 3 subjects rebinds 3 and removes 2, while 2
         * children with 4 subjects rebinds 2 and inflates 2.
         */
        public final void updateSubjects(SubjectItem.BooKItem item, boolean isExpanded, Consumer<SubjectItem> subjectListener) {
            ViewGroup subjectsContainer = itemView.findViewById(R.id.subjects);

            if (isExpanded && !CollectionUtils2.isEmpty(item.getSubjects())) {
                subjectsContainer.setVisibility(View.VISIBLE);
                int i = 0;
                for (; i < subjectsContainer.getChildCount() && i < item.getSubjects().size(); i++) {
                    bindSubject(item.getSubjects().get(i), subjectsContainer.getChildAt(i), subjectListener);
                }
                // Equal sizes mean every child was rebound by the loop above.
                if (subjectsContainer.getChildCount() == item.getSubjects().size()) {
                    return;
                }
                if (subjectsContainer.getChildCount() > item.getSubjects().size()) {
                    // Trailing children beyond the subject count are removed from the index equal
                    // to the subject count onward.
                    subjectsContainer.removeViews(item.getSubjects().size(), subjectsContainer.getChildCount() - item.getSubjects().size());
                    return;
                }
                for (i = subjectsContainer.getChildCount(); i < item.getSubjects().size(); i++) {
                    SubjectItem subject = item.getSubjects().get(i);
                    View subjectView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.recite_subject_item, subjectsContainer, false);
                    bindSubject(subject, subjectView, subjectListener);
                    subjectsContainer.addView(subjectView);
                }
                
            } else {
                // A collapsed or empty card only hides the container, and its child rows stay for
                // reuse on the next expand.
                subjectsContainer.setVisibility(View.GONE);
            }
        }

    }

    public static class ModeViewHolder extends RecyclerView.ViewHolder {

        public ModeViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.recite_mode_switch_item, parent, false));
        }

        public void bind(ReciteMode mode, Consumer<ReciteMode> modeListener) {
            ViewHelper2 helper = new ViewHelper2(itemView);
            // Any mode other than testing shows the second label.
            helper.setText(R.id.mode, mode == ReciteMode.testing ? "检测模式" : "默记模式");
            helper.setOnClickListener(R.id.mode, view -> {
                // This passes the mode captured at bind time; setMode rebinds this row through
                // notifyItemChanged(0), so the captured value follows each change made there.
                modeListener.accept(mode);
                Analytics.getInstance()
                        .reportClick(view, "memo.setting");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

    }
}
