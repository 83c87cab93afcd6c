/*
 * Adapter that turns the promoted lectures of a rights item into rows whose views come from a
 * static callback. The constructor reads the rights' PromotionLecture content once and keeps each
 * lecture as its JSON string. Create and bind both go to the callback with the member type name,
 * and bind also passes the fragment and that string. The callback is one static slot shared by all
 * instances, so register must run before a list is shown, and a later register replaces it for
 * every adapter.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.module.vip.rights.adapter.Rights;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of the discounted lectures of a rights item. The cards are made and bound by the
 * callback the course module registers (see ItemViewRegistry); without one the list is empty.
 */
public class LectureViewFactory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface LectureViewCallback {
        RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, String memberType);

        /**
         * @param item JSON of a Goods.ContentLecture
         */
        void bindViewHolder(Fragment fragment, @NonNull RecyclerView.ViewHolder holder, int position, String memberType, String item);
    }

    /**
     * Static, so it is shared across the process; it stays null until register is called.
     */
    public static LectureViewCallback callback;

    public static void register(LectureViewCallback lectureViewCallback) {
        callback = lectureViewCallback;
    }

    public final Fragment fragment;
    public final UserMemberState state;
    public final Rights rights;
    public final List<String> items = new ArrayList<>();

    public LectureViewFactory(Fragment fragment, UserMemberState state, Rights rights) {
        this.fragment = fragment;
        this.state = state;
        this.rights = rights;
        Rights.PromotionLecture promotion = rights.getContentData(Rights.PromotionLecture.class);
        if (promotion != null && promotion.getLectures() != null) {
            for (Rights.PromotionLectureItem item : promotion.getLectures()) {
                // Items whose lecture is missing or is a JSON null are skipped, so positions count
                // only the kept lectures.
                if (item != null && item.getLecture() != null && !item.getLecture().isJsonNull()) {
                    items.add(item.getLecture().toString());
                }
            }
        }
    }

    public static void applyItemDecoration(RecyclerView recyclerView) {
        // Uses the same spacing as MemberViewFactory's lists.
        MemberViewFactory.applyItemDecoration(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return callback.createViewHolder(parent, rights.getMemberTypeName());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        callback.bindViewHolder(fragment, holder, position, rights.getMemberTypeName(), items.get(position));
    }

    @Override
    public int getItemCount() {
        // With no callback the count is 0, so RecyclerView never calls the create and bind
        // methods, which use the callback without a check.
        return callback == null ? 0 : items.size();
    }
}
