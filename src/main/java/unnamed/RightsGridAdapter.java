package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.vip.rights.adapter.Rights;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column grid of the exam analysis episodes of a rights item; a card opens the rights page.
 */
public class RightsGridAdapter extends RecyclerView.Adapter<MemberViewFactory.CardHolder> {
    public final Rights rights;
    public final List<Episode> episodes = new ArrayList<>();

    public RightsGridAdapter(Rights rights) {
        this.rights = rights;
        Rights.ExamAnalysis analysis = rights.getContentData(Rights.ExamAnalysis.class);
        if (analysis != null && analysis.getEpisodes() != null) {
            for (JsonElement json : analysis.getEpisodes()) {
                if (json != null && !json.isJsonNull()) {
                    episodes.add(GsonProvider.getGson().fromJson(json, Episode.class));
                }
            }
        }
    }

    @NonNull
    @Override
    public MemberViewFactory.CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MemberViewFactory.CardHolder holder = MemberViewFactory.CardHolder.create(parent, 160);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewFactory.CardHolder holder, int position) {
        Episode episode = episodes.get(position);
        holder.bind(null, episode.getTitle());
        holder.itemView.setOnClickListener(v -> JumpUtils.jump(v.getContext(), rights.getJumpPath()));
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }
}
