/*
 * Shows one row of up to five question buttons on the answer card. bindQuestions shows or hides
 * the five slots and passes each filled slot to bindButton. bindButton numbers and colors the
 * button and sets a click that opens the question screen through Router. Both the button number
 * and the opened index come from AnswerCardStore's position for the question id, not from the
 * slot's place in the row. PartItemVH_ViewBinding fills the fields during construction.
 */
package com.vallenix.android.module.jingpinban.yard.answercard.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.yard.answercard.AnswerCard;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.AnswerCardStore;
import unnamed.RouteRequest;
import unnamed.Router;

public class PartItemVH extends RecyclerView.ViewHolder {

    /**
     * Slot containers 1 to 5, which bindQuestions shows or hides. The buttons question1 to
     * question5 are bound for the same slot numbers.
     */
    @BindView(R.id.question_container1)
    View questionContainer1;
    @BindView(R.id.question_container2)
    View questionContainer2;
    @BindView(R.id.question_container3)
    View questionContainer3;
    @BindView(R.id.question_container4)
    View questionContainer4;
    @BindView(R.id.question_container5)
    View questionContainer5;

    @BindView(R.id.question1)
    RoundCornerButton question1;

    @BindView(R.id.question2)
    RoundCornerButton question2;

    @BindView(R.id.question3)
    RoundCornerButton question3;

    @BindView(R.id.question4)
    RoundCornerButton question4;

    @BindView(R.id.question5)
    RoundCornerButton question5;

    public PartItemVH(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jpb_yard_part_item_view, parent, false));
        // Must run before any bindQuestions call, because all ten fields are used there.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Expects 1 to 5 results, which is what buildItems produces. The switch ignores entries past
     * the fifth. An empty list would leave all five slots visible with their previous binding.
     */
    public void bindQuestions(List<AnswerCard.QuestionResultInfo> questionResult, String tiCourse, int yardId, int bookId) {
        // All slots are reset to visible first because the holder is reused. A holder that last
        // showed a 2-question row would otherwise keep slots 3 to 5 hidden on a full row.
        questionContainer1.setVisibility(View.VISIBLE);
        questionContainer2.setVisibility(View.VISIBLE);
        questionContainer3.setVisibility(View.VISIBLE);
        questionContainer4.setVisibility(View.VISIBLE);
        questionContainer5.setVisibility(View.VISIBLE);
        // INVISIBLE keeps each hidden slot's space, so the remaining buttons stay in the same
        // columns as in a full row. For example, a size of 3 hides slots 4 and 5.
        if (questionResult.size() == 4) {
            questionContainer5.setVisibility(View.INVISIBLE);
        } else if (questionResult.size() == 3) {
            questionContainer4.setVisibility(View.INVISIBLE);
            questionContainer5.setVisibility(View.INVISIBLE);
        } else if (questionResult.size() == 2) {
            questionContainer3.setVisibility(View.INVISIBLE);
            questionContainer4.setVisibility(View.INVISIBLE);
            questionContainer5.setVisibility(View.INVISIBLE);
        } else if (questionResult.size() == 1) {
            questionContainer2.setVisibility(View.INVISIBLE);
            questionContainer3.setVisibility(View.INVISIBLE);
            questionContainer4.setVisibility(View.INVISIBLE);
            questionContainer5.setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < questionResult.size(); i++) {
            AnswerCard.QuestionResultInfo questionResultInfo = questionResult.get(i);
            // Position i in the row picks the slot: 0 maps to question1, up to 4 mapping to
            // question5.
            switch (i) {
                case 0:
                    bindButton(questionResultInfo, question1, tiCourse, yardId, bookId);
                    break;
                case 1:
                    bindButton(questionResultInfo, question2, tiCourse, yardId, bookId);
                    break;
                case 2:
                    bindButton(questionResultInfo, question3, tiCourse, yardId, bookId);
                    break;
                case 3:
                    bindButton(questionResultInfo, question4, tiCourse, yardId, bookId);
                    break;
                case 4:
                    bindButton(questionResultInfo, question5, tiCourse, yardId, bookId);
                    break;
            }
        }
    }

    /**
     * Sets the label, colors and click action of one button from one question result. Correct is
     * checked before wrong, and anything else gets the third color with black text.
     */
    private void bindButton(AnswerCard.QuestionResultInfo questionResultInfo, RoundCornerButton button, String tiCourse, int yardId, int bookId) {
        // The label is the store index plus 1, so numbering runs across the whole card. An index
        // of 7 shows "8" even in the first slot of a row.
        button.setText(String.valueOf(AnswerCardStore.getInstance().indexOf(questionResultInfo.questionId) + 1));
        if (questionResultInfo.isRight()) {
            button.withBackgroundColor(itemView.getResources().getColor(R.color.jpb_garden_answer_right));
            button.setTextColor(itemView.getResources().getColor(R.color.white_default));
        } else if (questionResultInfo.isWrong()) {
            button.withBackgroundColor(itemView.getResources().getColor(R.color.jpb_garden_answer_wrong));
            button.setTextColor(itemView.getResources().getColor(R.color.white_default));
        } else {
            button.withBackgroundColor(itemView.getResources().getColor(R.color.jpb_garden_answer_no));
            button.setTextColor(itemView.getResources().getColor(R.color.fb_black));
        }
        // Captured at bind time as a final local, so the click opens the index the button had when
        // it was bound.
        final int index = AnswerCardStore.getInstance().indexOf(questionResultInfo.questionId);
        button.setOnClickListener(v -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // With yardId 3 and bookId 9 the path is "/" + tiCourse + "/yard/question/3/9".
            builder.setPath(String.format("/%s/yard/question/%d/%d", tiCourse, yardId, bookId));
            builder.setRequestCode(1);
            // The zero-based store index, one less than the number shown on the button.
            builder.addParam("index", index);
            RouteRequest request = builder.build();
            Router.getInstance().open(itemView.getContext(), request);
            // Reports the click to the Sensors Analytics SDK after the route is opened.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
