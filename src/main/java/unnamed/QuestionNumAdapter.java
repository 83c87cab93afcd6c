/*
 * Shows the visible questions as a row of numbered labels and tracks one selected position.
 * setQuestions rebuilds the map keyed by each question's 1-based position in the source list, so
 * numbers keep gaps where hidden questions were skipped. Tapping a label calls setSelectedIndex,
 * which rebinds the old and new items and passes the chosen question to the listener.
 */
package unnamed;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.data.Question;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class QuestionNumAdapter extends RecyclerView.Adapter<QuestionNumAdapter.QuestionViewHolder2> {

    public interface OnQuestionSelectedListener{
        void onQuestionSelected(Question question);
    }

    /**
     * 选中的index
     */
    public int selectedIndex = 0;
    /**
     * Adapter positions index this map through keyAt and valueAt, so binding and selection both
     * read the same index order.
     */
    public ArrayMap<String, Question> questions = new ArrayMap<>();
    public OnQuestionSelectedListener listener;


    public QuestionNumAdapter(OnQuestionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return questions == null? 0: questions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder2 holder, int position) {
        // The label shows the map key, which is the question's original number, not position + 1.
        holder.bind(position, selectedIndex, questions.keyAt(position));
    }

    @NonNull
    @Override
    public QuestionViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder2(parent, this);
    }

    public QuestionNumAdapter setQuestions(List<Question> list) {
        questions.clear();
        if (list != null) {
            for (int i = 0; i < list.size() ; i++) {
                if (list.get(i).visible()){
                    questions.put(String.valueOf(i + 1), list.get(i));
                }
            }
        }
        // Resets to the first item when the new list is too short; for example, index 5 with 3
        // visible questions becomes 0.
        if (selectedIndex >= getItemCount()) {
            selectedIndex = 0;
        }
        // An empty list leaves nothing to report, so the listener is skipped.
        if (listener != null && selectedIndex < questions.size()) {
            listener.onQuestionSelected(questions.valueAt(selectedIndex));
        }
        notifyDataSetChanged();
        return this;
    }

    public final void setSelectedIndex(int idx) {
        // A repeat tap on the selected item does nothing, so the listener is not notified again.
        if (selectedIndex == idx) {
            return;
        }
        int preIdx = selectedIndex;
        selectedIndex = idx;
        // Rebinds both items so that only the newly selected one gets the selected text colour.
        notifyItemChanged(preIdx);
        notifyItemChanged(idx);
        if (listener != null) {
            listener.onQuestionSelected(questions.valueAt(idx));
        }
    }

    public static class QuestionViewHolder2 extends RecyclerView.ViewHolder {
        public TextView numberView;

        public QuestionViewHolder2(@NonNull ViewGroup parent, QuestionNumAdapter adapter) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.zixi_questions_num_item, parent, false));
            numberView = (TextView)itemView;

            numberView.setOnClickListener(view -> {
                // Reads the layout position at tap time, so the selection follows the item's
                // current place in the list.
                adapter.setSelectedIndex(getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        public void bind(int position, int selectedIndex, String number){
            numberView.setText(String.format("题目%s", number));
            numberView.setBackgroundResource(R.drawable.btn_round_white_gray_stroke);
            // Only the text colour marks the selection; every item gets the same background.
            if (position != selectedIndex) {
                numberView.setTextColor(0xff636e92);
            } else {
                numberView.setTextColor(0xff3c7cfc);
            }
        }
    }
}
