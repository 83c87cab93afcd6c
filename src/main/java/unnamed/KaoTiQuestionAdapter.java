/*
 * Feeds a mixed question wrapper into a RecyclerView, one row per question, pairing each question
 * with at most one material. setQuestionWrapper replaces the wrapper that the other methods read.
 */
package unnamed;

import com.vallenix.android.business.question.data.Material;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.interview_jams.leader_less.kao_ti.KaoTiQuestionViewHolder;
import com.vallenix.android.question.common.data.MixQuestionWrapper;

public class KaoTiQuestionAdapter extends RecyclerView.Adapter<KaoTiQuestionViewHolder> {

    public MixQuestionWrapper mixQuestion;

    @Override
    public int getItemCount() {
        // A null wrapper or an empty question list gives zero rows, so onBindViewHolder is then
        // never asked to read them.
        return mixQuestion == null || ListUtils.isEmpty(mixQuestion.questions) ? 0 : mixQuestion.questions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull KaoTiQuestionViewHolder holder, int position) {
        MixQuestionWrapper.MixQuestion question = mixQuestion.questions.get(position);
        Material material = null;
        if (!ListUtils.isEmpty(mixQuestion.materials)
                && !ListUtils.isEmpty(question.materialIndexes)) {
            // Only the first material index is used: for indexes [2, 5] the row gets
            // materials.get(2), and a question with no indexes gets null.
            material = mixQuestion.materials.get(question.materialIndexes.get(0));
        }
        holder.bind(question, material);
    }

    @NonNull
    @Override
    public KaoTiQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KaoTiQuestionViewHolder(parent);
    }

    public void setQuestionWrapper(MixQuestionWrapper mixQuestion) {
        this.mixQuestion = mixQuestion;
    }
}
