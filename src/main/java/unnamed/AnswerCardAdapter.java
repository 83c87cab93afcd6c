/*
 * Turns an exercise into a flat list of answer-card cells and shows them as plain TextViews in a
 * RecyclerView. buildData walks the chapter index when there is one, emitting a header cell per
 * chapter and a numbered cell per question. Without an index it walks the plain question id list.
 * Each cell records the page to open and an answer state. Header cells are view type 1 and take no
 * clicks. Question cells are coloured by state and report their page index to the listener, and
 * AnswerCardHelper gives header cells a whole grid row.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.vallenix.android.business.question.data.Chapter;
import com.vallenix.android.business.question.data.UserAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of a question answer card: a title row per chapter, then the numbers of its
 * questions, answered ones marked. A tap goes to the question's page.
 */
public class AnswerCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the pageIndex stored in the tapped cell, not the adapter position.
     */
    public interface OnPageClickListener {
        void onPageClick(int pageIndex);
    }

    /**
     * One cell. A non-null title makes it a chapter header; otherwise it is a numbered question
     * cell.
     */
    public static class Item {
        public final String title;
        public final int number;
        public final long questionId;
        public final int pageIndex;
        public final boolean answered;
        /** AnswerCardController.STATE_ value; answered cells of a question card have STATE_ANSWERED. */
        public final int state;

        /**
         * Maps the boolean to STATE_ANSWERED or STATE_UNANSWERED, so cells built this way are
         * never coloured as correct or wrong.
         */
        public Item(String title, int number, long questionId, int pageIndex, boolean answered) {
            this(title, number, questionId, pageIndex,
                    answered ? AnswerCardController.STATE_ANSWERED : AnswerCardController.STATE_UNANSWERED);
        }

        public Item(String title, int number, long questionId, int pageIndex, int state) {
            this.title = title;
            this.number = number;
            this.questionId = questionId;
            this.pageIndex = pageIndex;
            this.state = state;
            // Derived from state: every state other than STATE_UNANSWERED, STATE_WRONG included,
            // counts as answered and gets white text.
            this.answered = state != AnswerCardController.STATE_UNANSWERED;
        }

        public boolean isHeader() {
            return title != null;
        }
    }

    /**
     * Held as given, not copied, so changes to this list appear only after the adapter is
     * notified.
     */
    public final List<Item> data;
    public final OnPageClickListener listener;

    public AnswerCardAdapter(List<Item> data, OnPageClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    /** Items of the controller's exercise; columns only shapes the grid, not the items. */
    public static List<Item> buildData(ExerciseController controller, AnswerCardViewModel model, int columns) {
        List<Item> items = new ArrayList<>();
        ChapterIndex index = controller.getChapterIndex();
        UserAnswerSet answers = controller.getUserAnswers();
        // Without a chapter index every question id becomes a cell numbered from 1, and its page
        // is its position in the id list; for example, the third id gets number 3 and page 2.
        if (index == null) {
            List<Long> ids = controller.getQuestionIds();
            for (int i = 0; i < ids.size(); i++) {
                items.add(new Item(null, i + 1, ids.get(i), i, isAnswered(answers, ids.get(i))));
            }
            return items;
        }
        // Index positions serve as pages: a chapter header and a question both store their own
        // position as page, so tapping a question opens the position that holds it. Positions that
        // are neither a chapter nor a question are skipped.
        for (int position = 0; position < index.getCount(); position++) {
            if (index.isChapter(position)) {
                Chapter chapter = index.getChapter(position);
                // A null chapter name becomes the empty string so the cell still counts as a
                // header. Header cells have number 0 and id 0.
                items.add(new Item(chapter.name == null ? "" : chapter.name, 0, 0, position, false));
            } else if (index.isQuestion(position)) {
                int questionIndex = index.getQuestionIndex(position);
                long questionId = index.getQuestionId(questionIndex);
                // The number is the question's index among questions plus one, regardless of how
                // many headers come before it.
                items.add(new Item(null, questionIndex + 1, questionId, position, isAnswered(answers, questionId)));
            }
        }
        return items;
    }

    public static boolean isAnswered(UserAnswerSet answers, long questionId) {
        // A null answer set, a missing answer or missing answer content all count as unanswered.
        UserAnswer answer = answers == null ? null : answers.getAnswer(questionId);
        return answer != null && answer.getAnswer() != null && answer.getAnswer().isAnswered();
    }

    public boolean isHeader(int position) {
        return data.get(position).isHeader();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder uses this type to choose between a 36dp header row with text at the
        // start and a 44dp question cell with centred text.
        return isHeader(position) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int height = DensityUtils.dpToPx(viewType == 1 ? 36 : 44);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setGravity(viewType == 1 ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
        // ViewHolder is abstract, hence the empty anonymous subclass. The TextView itself is the
        // item view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item item = data.get(position);
        TextView view = (TextView) holder.itemView;
        if (item.isHeader()) {
            view.setText(item.title);
            // A recycled view may still carry a question cell's click listener, so header cells
            // clear it.
            view.setOnClickListener(null);
            return;
        }
        view.setText(String.valueOf(item.number));
        view.setTextColor(item.answered ? Color.WHITE : Color.DKGRAY);
        view.setBackgroundColor(backgroundOf(item.state));
        // The item is captured at bind time. The listener is checked for null on every tap, and
        // the click is then reported to the analytics helper.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPageClick(item.pageIndex);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Background colour for a state. STATE_UNANSWERED and any unknown value draw no background.
     */
    public static int backgroundOf(int state) {
        switch (state) {
            case AnswerCardController.STATE_CORRECT:
                return 0xFF2BC48A;
            case AnswerCardController.STATE_WRONG:
                return 0xFFF25C5C;
            case AnswerCardController.STATE_ANSWERED:
                return 0xFF3C7CFC;
            default:
                return Color.TRANSPARENT;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
