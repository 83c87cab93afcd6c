/*
 * Adapter for today's episode list on the profile page. Each row shows an episode's start time or
 * live state, its teacher and its handout material. Above four episodes, a trailing footer row
 * switches between showing the first four and the whole list. A row tap opens the episode's jump
 * URL; without one, play status and start time decide whether to enter playback, open by type or
 * show a toast. A local broadcast receiver registered in the constructor rebinds every row when a
 * material download succeeds, and is unregistered on the owning lifecycle's ON_DESTROY.
 */
package com.vallenix.android.home.setting.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.activity.EpisodeListActivity;
import com.vallenix.android.ke.data.ContentEpisode;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.setting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.EpisodeMaterialHelper;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.RouteLauncher;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StringUtils2;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;

public class MyEpisodeTodayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements LifecycleObserver {
    private static final int TYPE_EPISODE = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Starts as an immutable empty list so the counts work before setEpisodes; setEpisodes
     * replaces it by reference and does not copy it.
     */
    public List<ContentEpisode> episodes = Collections.emptyList();
    /**
     * True shows every episode plus the footer; false shows four episodes plus the footer. Only
     * read when there are more than four episodes.
     */
    public boolean collapsed = true;

    /**
     * Rebinds all rows on a material download success, so each row re-reads whether its handout is
     * downloaded and swaps the icon.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action.download.material.succ".equals(intent.getAction())) {
                notifyDataSetChanged();
            }
        }
    };

    /**
     * Registers with the application context's local broadcast manager. The receiver stays
     * registered until unRegisterReceiver runs, and that happens only if this adapter has been
     * added as an observer of a Lifecycle.
     */
    public MyEpisodeTodayAdapter() {
        IntentFilter filter = new IntentFilter("action.download.material.succ");
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getApplicationContext()).registerReceiver(downloadReceiver, filter);
    }

    @Override
    public int getItemCount() {
        // Worked cases: 3 episodes give 3 rows and no footer; 6 episodes give 7 rows when
        // collapsed is true, and 5 rows (four episodes plus the footer) when it is false.
        return this.episodes.size() > 4 ? (collapsed ? this.episodes.size() + 1 : 5) : this.episodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer exists only above four episodes and is always the last row: with 6 episodes
        // it sits at position 4 when collapsed is false and at position 6 when it is true.
        if (this.episodes.size() > 4 && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_EPISODE;
        }
    }

    /**
     * Sets collapsed to false, switching to four episodes plus the footer; it does nothing for
     * four or fewer episodes, where there is no footer.
     */
    public void collapse() {
        if (this.episodes.size() <= 4) {
            return;
        }
        this.collapsed = false;
        notifyDataSetChanged();
    }

    /**
     * Sets collapsed to true, switching to the full list plus the footer; it also does nothing for
     * four or fewer episodes.
     */
    public void expand() {
        if (this.episodes.size() <= 4) {
            return;
        }
        this.collapsed = true;
        notifyDataSetChanged();
    }

    /**
     * Above four episodes the list starts at four rows plus the footer. Unlike collapse and
     * expand, this method does not call notifyDataSetChanged.
     */
    public void setEpisodes(List<ContentEpisode> episodes, Map<Integer, LectureCourse> courses) {
        this.episodes = episodes;
        this.collapsed = this.episodes.size() <= 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EpisodeViewHolder) {
            // Positions map straight to episodes, because the footer is always last and never
            // shares an index with an episode.
            ContentEpisode contentEpisode = this.episodes.get(position);
            ((EpisodeViewHolder) holder).bindEpisode(contentEpisode, contentEpisode.getKePrefix());
        } else if (holder instanceof FooterViewHolder) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("共");
            // The footer reads, for example, "共 6 节课", and setBold applies to the count segment
            // appended just before it.
            spanUtils.append(String.format(" %s ", this.episodes.size()));
            spanUtils.setBold();
            spanUtils.append("节课");
            SpannableStringBuilder ssb = spanUtils.create();
            ((FooterViewHolder) holder).titleView.setText(ssb);
            ((FooterViewHolder) holder).actionIcon.setImageResource(collapsed ? R.drawable.collapse_episodes : R.drawable.expand_episodes);
            // The listener is set again on each bind and reads collapsed at tap time, so each tap
            // flips whatever state the adapter holds then.
            holder.itemView.setOnClickListener(view -> {
                if (collapsed) {
                    collapse();
                } else {
                    expand();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EPISODE) {
            return new EpisodeViewHolder(parent);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_collapse_expand_list, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    /**
     * Runs only when this adapter observes a Lifecycle that reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getApplicationContext()).unregisterReceiver(downloadReceiver);
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView actionIcon;

        public FooterViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.episodes_num);
            this.actionIcon = itemView.findViewById(R.id.action_icon);
        }
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public EpisodeViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_episode_today, parent, false));
        }

        /**
         * Status 0 shows the bold start time and its divider. Statuses 1 and 2 show the status
         * label instead, in red with the live text for 1 and in gray with the replay text for 2.
         * On tap, a non-empty jump URL takes precedence over openEpisode.
         */
        public void bindEpisode(final ContentEpisode contentEpisode, final String keCourse) {
            final int playStatus = contentEpisode.getEpisode().getPlayStatus();
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(TimeUtils2.formatHourMinute(contentEpisode.getEpisode().getStartTime()));
            spanUtils.setBold();
            spanUtils.append(" 开课");

            ViewHelper2.of(itemView)
                    .setText(R.id.episode_name, contentEpisode.getEpisode().getTitle())
                    .setText(R.id.teacher_name, contentEpisode.getEpisode().getTeacher().getName())
                    .setVisible(R.id.episode_status, playStatus == 1 || playStatus == 2)
                    .setText(R.id.episode_status, playStatus == 2 ? "回放生成中，请稍等" : "直播中")
                    .setVisible(R.id.time, playStatus == 0)
                    .setVisible(R.id.time_divide_line, playStatus == 0)
                    .setText(R.id.time, spanUtils.create())
                    .setTextColor(R.id.episode_status, itemView.getResources().getColor(playStatus == 2 ? R.color.new_text_gray : R.color.new_text_red))
                    .setItemClick(view -> {
                        if (!TextUtils.isEmpty(contentEpisode.getJumpUrl())) {
                            Router.getInstance().openUrl(view.getContext(), contentEpisode.getJumpUrl());
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        } else {
                            openEpisode(contentEpisode.getEpisode(), keCourse);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
            bindMaterial(contentEpisode.getEpisode(), keCourse);
        }

        /**
         * Without a material id, both the container and its divider are hidden. Otherwise the icon
         * shows whether the handout was downloaded at bind time.
         */
        public final void bindMaterial(Episode episode, String keCourse) {
            ViewHelper2 viewHelper2 = ViewHelper2.of(itemView);
            if (StringUtils2.isEmpty(episode.getMaterialId())) {
                viewHelper2.setVisible(R.id.material_container, false);
                viewHelper2.setVisible(R.id.material_divide_line, false);
                return;
            } else {
                StatisticsLogger.trackWithId(40010508L);
                EpisodeMaterialHelper episodeMaterialHelper = new EpisodeMaterialHelper(keCourse, episode);

                viewHelper2.setVisible(R.id.material_container, true);
                viewHelper2.setVisible(R.id.material_divide_line, true);
                viewHelper2.setText(R.id.material_status, "讲义");
                viewHelper2.setImageResource(R.id.material_icon, episodeMaterialHelper.isDownloaded() ? R.drawable.ke_view_material : R.drawable.download_material);
                // The tap calls isDownloaded again instead of reusing the bind-time result, then
                // either opens or downloads the handout.
                viewHelper2.setClickListener(R.id.material_container, v -> {
                    if (episodeMaterialHelper.isDownloaded()) {
                        StatisticsLogger.trackWithId(40010510L);
                        StatisticsLogger.getInstance().onEvent(itemView.getContext(), "fb_episode_browse_handouts");
                        episodeMaterialHelper.openMaterial(v.getContext());
                    } else {
                        StatisticsLogger.trackWithId(40010509L);
                        StatisticsLogger.getInstance().onEvent(itemView.getContext(), "fb_episode_download_handouts");
                        episodeMaterialHelper.download();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        public final void openEpisode(Episode episode, final String keCourse) {
            //非直播未开课，则需要在开课前half an hour才能进播放页
            boolean forEnter = System.currentTimeMillis() >= episode.getStartTime() - 30 * 60 * 1000;

            // Checks run in order. Status 1, or status 0 inside the half-hour window, enters
            // playback unless teachChannel is -1, which shows the unavailable dialog instead.
            // Status 3 opens by type. Status 2 and a too-early status 0 each get their own toast,
            // and any other status gets the final toast.
            if (episode.getPlayStatus() == 1 ||
                    (episode.getPlayStatus() == 0 && forEnter)) {
                StatisticsLogger.trackWithId(40010504L);
                StatisticsLogger.trackWithId(40010506L);
                StatisticsLogger.trackWithId(40010507L);
                if (episode.getTeachChannel() == -1) {
                    AppContextHolder.getInstance().getCurrentActivity().getPresenter().showDialog(EpisodeListActivity.XianxiaLiveEpisodeUnavailableDialog.class);
                    return;
                }
                RouteLauncher.openEpisode(AppContextHolder.getInstance().getCurrentActivity(), keCourse, episode);
            } else if (episode.getPlayStatus() == 3) {
                StatisticsLogger.trackWithId(40010505L);
                StatisticsLogger.trackWithId(40010506L);
                StatisticsLogger.trackWithId(40010507L);
                RouteLauncher.openEpisodeByType(AppContextHolder.getInstance().getCurrentActivity(), keCourse, episode);
            } else if (episode.getPlayStatus() == 2) {
                // 转码中
                ToastUtils.show("转码中，请稍后");
            } else if (episode.getPlayStatus() == 0) {
                ToastUtils.show("直播还未开始");
            } else {
                ToastUtils.show("已过期");
            }
        }
    }
}
