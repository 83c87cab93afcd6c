/*
 * Shows episodes as horizontal cards in a RecyclerView. setupHorizontalList sets the layout
 * manager and the spacing, and the adapter sizes each card from the screen width. The view holder
 * fills in the title and status badge, and a tap opens the episode's play route with its business
 * ids and watch progress. The list is kept as passed in, so after changing it the caller must
 * notify the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {

    /**
     * This is the caller's list reference, and item count and binding read it directly.
     */
    @NonNull
    public final List<PrefixEpisode> episodes;

    public EpisodeAdapter(@NonNull List<PrefixEpisode> episodes) {
        this.episodes = episodes;
    }

    /**
     * The decoration reads the item count from whatever adapter is attached, so it works before or
     * after setAdapter.
     */
    public static void setupHorizontalList(RecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets a 15dp gap on its left.
                outRect.left = DensityUtils.dp2px(15);
                // Only the last position also gets a right gap, so the row ends with the same 15dp
                // margin. With 3 items, position 2 equals 3 - 1 and matches.
                if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = DensityUtils.dp2px(15);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        holder.bindEpisode(episodes.get(position));
        // Card width is the screen width minus 45dp when there are several cards, or minus 30dp,
        // the left and right gaps, when there is one. For example, if dp2px(45) is 135 on a
        // 1080-pixel screen, each card is 945 pixels wide.
        int parentWidth = holder.itemView.getResources().getDisplayMetrics().widthPixels -
                DensityUtils.dp2px(episodes.size() > 1 ? 45 : 30);
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(parentWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed to inflate with attachToRoot false, so the item's layout params
        // resolve against the list without the view being added to it.
        return new EpisodeAdapter.EpisodeViewHolder(parent);
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public EpisodeViewHolder(@NonNull ViewGroup itemView) {
            super(
                    LayoutInflater
                            .from(itemView.getContext())
                            .inflate(
                                    com.vallenix.android.module.article_training.R.layout.article_training_home_episode_item,
                                    itemView,
                                    false
                            )
            );
        }

        /**
         * The status code decides which badge views show and what the label says. A recycled
         * holder keeps any visibility that a branch does not set.
         */
        public void bindEpisode(PrefixEpisode episode) {
            ViewHelper2 helper = new ViewHelper2(itemView);
            helper.setText(com.vallenix.android.module.article_training.R.id.episode_name, episode.getTitle());
            // Status 1 shows the live badge in green, "直播中" (live now). Status 0 shows a formatted
            // grey label. Statuses 2 and 3 show the replay icon in orange. Any other value shows
            // "已过期" (expired).
            switch (episode.getPlayStatus()) {
                case 1:
                    helper.setVisible(com.vallenix.android.module.article_training.R.id.live_status_live_bg, true);
                    helper.setVisible(com.vallenix.android.module.article_training.R.id.live_status_left, true);
                    helper.setVisible(com.vallenix.android.module.article_training.R.id.live_status_replay_icon, false);
                    helper.setVisible(com.vallenix.android.module.article_training.R.id.live_status_live_svga, true);
                    helper.setText(com.vallenix.android.module.article_training.R.id.live_status_text, "直播中");
                    helper.setTextColor(com.vallenix.android.module.article_training.R.id.live_status_text, 0xFF20D010);
                    break;
                case 0:
                    helper.setVisible(com.vallenix.android.module.article_training.R.id.live_status_live_bg, false);
                    helper.setVisible(com.vallenix.android.module.article_training.R.id.live_status_left, false);
                    helper.setText(com.vallenix.android.module.article_training.R.id.live_status_text, EpisodeStatusFormatter.format(episode));
                    helper.setTextColor(com.vallenix.android.module.article_training.R.id.live_status_text, 0xFFB0B5B9);
                    break;
                case 2:
                case 3:
                    helper.setVisible(com.vallenix.android.module.article_training.R.id.live_status_live_bg, false);
                    helper.setVisible(com.vallenix.android.module.article_training.R.id.live_status_left, true);
                    helper.setVisible(com.vallenix.android.module.article_training.R.id.live_status_replay_icon, true);
                    helper.setVisible(com.vallenix.android.module.article_training.R.id.live_status_live_svga, false);
                    // Status 3 reads "回看" (replay), and status 2 reads "转码中" (transcoding).
                    helper.setText(com.vallenix.android.module.article_training.R.id.live_status_text, episode.getPlayStatus() == 3 ? "回看" : "转码中");
                    helper.setTextColor(com.vallenix.android.module.article_training.R.id.live_status_text, 0xFFFF8600);
                    break;
                default:
                    helper.setVisible(com.vallenix.android.module.article_training.R.id.live_status_live_bg, false);
                    helper.setVisible(com.vallenix.android.module.article_training.R.id.live_status_left, false);
                    helper.setText(com.vallenix.android.module.article_training.R.id.live_status_text, "已过期");
                    helper.setTextColor(com.vallenix.android.module.article_training.R.id.live_status_text, 0xFFB0B5B9);
            }
            helper.setOnClickListener(com.vallenix.android.module.article_training.R.id.episode_item, v -> {
                Context context = v.getContext();
                RouteRequest.Builder requestBuilder = new RouteRequest.Builder();
                // The route is built from the prefix and id, so prefix "abc" with id 42 gives
                // "/abc/episode/42/play".
                requestBuilder.setPath(String.format("/%s/episode/%s/play", episode.getKePrefix(), episode.getId()));
                requestBuilder.putExtra("favoriteEnable", false);
                requestBuilder.putExtra("bizId", episode.getBizId());
                requestBuilder.putExtra("bizType", episode.getBizType());
                // A missing watch record counts as 0. The progress extra is added only when it is
                // positive, so the target sees no key for unwatched episodes.
                int progress = (episode.getEpisodeWatch() == null ? 0 : episode.getEpisodeWatch().getWatchedLength());
                if (progress > 0) {
                    requestBuilder.putExtra("watchedProgress", progress);
                }
                Router.getInstance().navigate(context, requestBuilder.build());
                // The click is tracked after navigation has been requested.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
