package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.module.vip.rights.adapter.Rights;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal cards of the discounted lectures of a rights item; a card opens the lecture's detail.
 */
public class LectureViewFactory extends RecyclerView.Adapter<MemberViewFactory.CardHolder> {
    public final Fragment fragment;
    public final UserMemberState state;
    public final Rights rights;
    public final List<Rights.PromotionLectureItem> items = new ArrayList<>();

    public LectureViewFactory(Fragment fragment, UserMemberState state, Rights rights) {
        this.fragment = fragment;
        this.state = state;
        this.rights = rights;
        Rights.PromotionLecture promotion = rights.getContentData(Rights.PromotionLecture.class);
        if (promotion != null && promotion.getLectures() != null) {
            items.addAll(promotion.getLectures());
        }
    }

    public static void applyItemDecoration(RecyclerView recyclerView) {
        MemberViewFactory.applyItemDecoration(recyclerView);
    }

    @NonNull
    @Override
    public MemberViewFactory.CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MemberViewFactory.CardHolder.create(parent, 140);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewFactory.CardHolder holder, int position) {
        Rights.PromotionLectureItem item = items.get(position);
        Lecture lecture = toLecture(item.getLecture());
        if (lecture == null) {
            holder.bind(null, "");
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.bind(null, lecture.getTitle());
        holder.itemView.setOnClickListener(v ->
                RouteLauncher.openLectureDetail(v.getContext(), item.getKeCoursePrefix(), lecture.getId(), "member.rights"));
    }

    public static Lecture toLecture(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        return GsonProvider.getGson().fromJson(json, Lecture.class);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
