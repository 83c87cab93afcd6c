/*
 * Builds an answer card for a report of two chapters with two questions each, one question in each
 * answer status. It then checks the grid rows, cell colours, legend and tap handling.
 * AnswerCardRender draws the card into a plain frame inside a FragmentActivity. The frame is laid
 * out by hand at a fixed 1080 by 1920 so that the RecyclerView has a size and binds its cells,
 * which are then read through their view holders. Helpers build report entries and chapters, and
 * return a question cell's circle background after checking its number.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.business.question.data.Chapter;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.report.AnswerReport;
import com.vallenix.android.question.common.view.OptionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A report's answer card numbers the questions under their chapter headings, colours each by its answer status
 * (right, wrong, unanswered, half right), lists the half-right legend only when one is half right, and opens
 * the solution at the tapped question.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerCardRenderTest {

    static AnswerReport answer(int id, int status) {
        AnswerReport answer = new AnswerReport();
        answer.setQuestionId(id);
        answer.setStatus(status);
        return answer;
    }

    static Chapter chapter(String name, int count) {
        Chapter chapter = new Chapter();
        chapter.name = name;
        chapter.questionCount = count;
        return chapter;
    }

    /**
     * Fails unless the cell at this adapter position shows the given number, so positions and
     * numbering are checked together. findViewHolderForAdapterPosition finds only cells that have
     * been laid out.
     */
    static OptionButton.CircleBg button(RecyclerView grid, int position, String number) {
        View item = grid.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(number, ((TextView) item.findViewById(R.id.single_option_text)).getText().toString());
        return ((OptionButton.SingleOptionButton) item.findViewById(R.id.option)).background;
    }

    static void layout(View content) {
        // Exact measure specs give the content a fixed size, independent of the activity's window.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
    }

    @Test
    public void cardShowsStatesByChapterAndOpensTheTappedQuestion() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content, new ViewGroup.LayoutParams(1080, 1920));
        List<Integer> opened = new ArrayList<>();
        // The first and fourth arguments are null. The last argument receives the index of the
        // tapped question.
        AnswerCardRender.Data data = new AnswerCardRender.Data(null, Arrays.asList(chapter("A", 2), chapter("B", 2)),
                Arrays.asList(answer(1, Answer.STATUS_CORRECT), answer(2, Answer.STATUS_WRONG),
                        answer(3, Answer.STATUS_NO_ANSWER), answer(4, Answer.STATUS_PARTIAL)), null, opened::add);
        View card = new AnswerCardRender(activity, activity, content).createView(data);
        content.addView(card);
        // the layout pass that comes before the card's posted fill, and the one after it
        layout(content);
        ShadowLooper.idleMainLooper();
        layout(content);

        RecyclerView grid = card.findViewById(R.id.answer_card_recycler_view);
        // chapter A, 1, 2, chapter B, 3, 4
        assertEquals(6, grid.getAdapter().getItemCount());
        int correct = activity.getResources().getColor(R.color.option_solution_bg_correct);
        // The chapter rows take positions 0 and 3, so positions 1 and 2 are questions 1 and 2, and
        // positions 4 and 5 are questions 3 and 4.
        assertEquals(correct, button(grid, 1, "1").fillColor);
        assertEquals(activity.getResources().getColor(R.color.option_solution_bg_incorrect), button(grid, 2, "2").fillColor);
        assertEquals(activity.getResources().getColor(R.color.fb_catskill_white), button(grid, 4, "3").fillColor);
        OptionButton.CircleBg half = button(grid, 5, "4");
        // A half-right answer is a circle half filled (progress 0.5), with the right-answer colour
        // as its wave.
        assertEquals(0.5f, half.progress, 0);
        assertEquals(correct, half.waveColor);

        grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.option).performClick();
        // Tapping position 5, question number 4, passes 3: the callback gets the zero-based index
        // among the questions only, with chapter rows not counted.
        assertEquals(Arrays.asList(3), opened);

        List<String> legend = new ArrayList<>();
        // Every TextView child of the card except its title is a legend entry. The half-right
        // entry is present only because question 4 is partial.
        for (int i = 0; i < ((ViewGroup) card).getChildCount(); i++) {
            View child = ((ViewGroup) card).getChildAt(i);
            if (child instanceof TextView && child.getId() != R.id.answer_card_title) {
                legend.add(((TextView) child).getText().toString());
            }
        }
        assertEquals(Arrays.asList("未答", "半对", "答对", "答错"), legend);
        assertTrue(grid.getMeasuredWidth() > 0);
    }
}
