/*
 * Pages one question with a single holder type: the material's content first when material is set,
 * then the question's content. Each setter rebinds the whole list, so setting both triggers two
 * full refreshes.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.module.interview_jams.leader_less.kao_ti.KaoTiQuestionMaterialViewHolder;
import com.vallenix.android.question.common.data.MixQuestionWrapper;

/**
 * The pages of one question in a leaderless group room: its material, when there is one, then the
 * question itself.
 */
public class LeaderlessQuestionPagerAdapter extends RecyclerView.Adapter<KaoTiQuestionMaterialViewHolder> {
    public Material material;
    public MixQuestionWrapper.MixQuestion question;

    public void setMaterial(Material material) {
        this.material = material;
        notifyDataSetChanged();
    }

    public void setQuestion(MixQuestionWrapper.MixQuestion question) {
        this.question = question;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public KaoTiQuestionMaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KaoTiQuestionMaterialViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull KaoTiQuestionMaterialViewHolder holder, int position) {
        // Position 0 is the material only while material exists. With both set, position 1 is the
        // question; without material, position 0 is.
        if (material != null && position == 0) {
            holder.bindMaterial(material.content);
        } else {
            holder.bindMaterial(question != null ? question.getContent() : "");
        }
    }

    @Override
    public int getItemCount() {
        // Example: material and question give 2 pages, a question alone gives 1, and neither gives
        // 0.
        return (material != null ? 1 : 0) + (question != null ? 1 : 0);
    }
}
