/*
 * Shows one numbered button per question and keeps one of them highlighted as the selected
 * question. A tap calls select with that row's position. select moves the highlight by rebinding
 * only the old and new rows, then tells the listener which question was picked. selectedIndex is
 * the state shared by the click handler, binding and select.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.module.interview_jams.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class QuestionOrderAdapter extends RecyclerView.Adapter<QuestionOrderAdapter.OrderViewHolder> {
    public OnQuestionSelectedListener listener;
    public List<Question> questions;
    /**
     * Starts at 0, so the first button is highlighted before any tap; setQuestions leaves it
     * unchanged.
     */
    public int selectedIndex = 0;

    public interface OnQuestionSelectedListener {
        void onQuestionSelected(Question question);
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;

        public OrderViewHolder(@NonNull ViewGroup viewGroup, final QuestionOrderAdapter questionOrderAdapter) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.interview_jams_prepare_questions_order_item, viewGroup, false));
            this.numberText = (TextView) this.itemView;
            this.numberText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The layout position is read at tap time rather than captured at bind time,
                    // so the tapped row is selected even after items move.
                    QuestionOrderAdapter.selectPosition(questionOrderAdapter, OrderViewHolder.this.getLayoutPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        public void bind(int position, int selectedPosition) {
            // Labels are 1-based: position 0 shows "1".
            this.numberText.setText(String.valueOf(position + 1));
            if (position == selectedPosition) {
                // The selected row gets the blue background and its own text color, and every
                // other row gets the white background and another color, so a recycled view is
                // always reset.
                this.numberText.setTextColor(-1);
                this.numberText.setBackgroundResource(R.drawable.interview_jams_rounded_4_blue_bg);
                return;
            }
            this.numberText.setTextColor(-12813060);
            this.numberText.setBackgroundResource(R.drawable.interview_jams_rounded_4_white_bg);
        }
    }

    public QuestionOrderAdapter(OnQuestionSelectedListener onQuestionSelectedListener) {
        this.listener = onQuestionSelectedListener;
    }

    public static void selectPosition(QuestionOrderAdapter questionOrderAdapter, int position) {
        questionOrderAdapter.select(position);
    }

    @Override
    public int getItemCount() {
        List<Question> list = this.questions;
        // No questions set yet means no buttons.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder orderViewHolder, int position) {
        orderViewHolder.bind(position, this.selectedIndex);
    }

    @Override
    @NonNull
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new OrderViewHolder(viewGroup, this);
    }

    public QuestionOrderAdapter setQuestions(List<Question> list) {
        this.questions = list;
        // The whole list is redrawn, because the new list may differ in both size and content.
        notifyDataSetChanged();
        return this;
    }

    public final void select(int position) {
        int previousIndex = this.selectedIndex;
        // Tapping the already selected button does nothing, so the listener is not called again.
        if (previousIndex != position) {
            this.selectedIndex = position;
            // Both rows must be rebound, the old one to drop its highlight and the new one to gain
            // it; moving from 2 to 5 rebinds only rows 2 and 5.
            notifyItemChanged(previousIndex);
            notifyItemChanged(position);
            OnQuestionSelectedListener onQuestionSelectedListener = this.listener;
            if (onQuestionSelectedListener != null) {
                // This needs questions to be set and position to be within that list.
                onQuestionSelectedListener.onQuestionSelected(this.questions.get(position));
            }
        }
    }
}
