/*
 * A RecyclerView adapter whose items are the non-null episode JSON strings taken from a rights
 * item's ExamAnalysis content at construction. Row creation and binding go to one static
 * MemberViewCallback, which all instances share and which is set through register. getItemCount
 * reports zero while no callback is set, so RecyclerView never asks for rows it cannot make.
 * applyItemDecoration is a separate helper for the spacing of such a row.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.module.vip.rights.adapter.Rights;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of the member episodes of a rights item. The rows are made and bound by the
 * callback the course module registers (see ItemViewRegistry); without one the list is empty.
 */
public class MemberViewFactory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MemberViewCallback {
        RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent);

        /**
         * @param item JSON of a MemberEpisode
         */
        void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, String memberType, String item,
                            String sourceKey, UserMemberState userMemberState);
    }

    /**
     * Static, so one register call covers every adapter, and a later call replaces the earlier
     * callback.
     */
    public static MemberViewCallback callback;

    public static void register(MemberViewCallback memberViewCallback) {
        callback = memberViewCallback;
    }

    public final UserMemberState state;
    public final Rights rights;
    /**
     * Each entry is an episode's JSON text, passed unchanged to bindViewHolder.
     */
    public final List<String> items = new ArrayList<>();

    public MemberViewFactory(UserMemberState state, Rights rights) {
        this.state = state;
        this.rights = rights;
        // A rights item without ExamAnalysis content, or without episodes, leaves items empty.
        Rights.ExamAnalysis analysis = rights.getContentData(Rights.ExamAnalysis.class);
        if (analysis != null && analysis.getEpisodes() != null) {
            for (JsonElement json : analysis.getEpisodes()) {
                // Skips Java nulls and JSON nulls, so the callback never receives the text "null".
                if (json != null && !json.isJsonNull()) {
                    items.add(json.toString());
                }
            }
        }
    }

    /**
     * 5.5dp between items, twice that at both ends of the row.
     */
    public static void applyItemDecoration(RecyclerView recyclerView) {
        final int space = DensityUtils.dp2px(5.5f);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State s) {
                // With space s and three items, the first gets left 2s and right s, and the last
                // gets left s and right 2s. A single item gets 2s on both sides.
                int position = parent.getChildAdapterPosition(view);
                outRect.left = position == 0 ? space * 2 : space;
                RecyclerView.Adapter adapter = parent.getAdapter();
                outRect.right = adapter != null && position == adapter.getItemCount() - 1 ? space * 2 : space;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reached only while a callback is set, since getItemCount is zero otherwise.
        return callback.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // sourceKey is the member type as text, or empty when the adapter has no state.
        String sourceKey = state != null ? String.valueOf(state.getMemberType()) : "";
        callback.bindViewHolder(holder, position, rights.getMemberTypeName(), items.get(position), sourceKey, state);
    }

    @Override
    public int getItemCount() {
        return callback == null ? 0 : items.size();
    }
}
