/*
 * Lists the episodes of the lecture chosen in the host's lecture detail and opens a trial player
 * when an episode's trial button is tapped. Each detail update builds a new adapter over that
 * lecture. The adapter receives a click action that routes to the episode's play path with the
 * lecture id and the saved watch progress. Each row shows the time range, a title prefixed with
 * the teacher's name, and the trial button; a tag icon is added when the teach channel is -1.
 */
package com.vallenix.android.ke.detail.contents;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppContext;
import unnamed.CenteredImageSpan2;
import unnamed.DateUtils;
import unnamed.DividerItemDecoration;
import unnamed.DensityUtils;
import unnamed.LectureDetailHost;
import unnamed.ResultFunction;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils2;

public class LectureEpisodesFragment extends FbFragment {
    public RecyclerView recyclerView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // KE_PREFIX is read once here and captured by the observer, so every later route uses this
        // value; getArguments() must be non-null.
        String kePrefix = getArguments().getString("KE_PREFIX");

        if (getActivity() instanceof LectureDetailHost) {
            ((LectureDetailHost) getActivity()).get().getLectureDetail().observe(this, detail -> loadEpisodes(detail, kePrefix));
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(container.getContext());
        // 12dp top padding with clipToPadding off lets rows scroll through the padded area instead
        // of being cut off at it.
        recyclerView.setPadding(0, DensityUtils.dp2px(12), 0, 0);
        recyclerView.setClipToPadding(false);

        DividerItemDecoration divider = new DividerItemDecoration(AppContext.getApp(), R.drawable.ke_episode_divider, true);
        recyclerView.addItemDecoration(divider);

        return recyclerView;
    }

    public final void loadEpisodes(LectureSPUDetail detail, String kePrefix) {
        // detail must be non-null, but lecture may be null. In that case the adapter reports zero
        // rows, so the action below, which reads lecture.getId(), is never called.
        Lecture lecture = detail.getChosenLecture();

        ResultFunction<Episode, Boolean> action = episode -> {
            // -1 is sent as watchedProgress when the episode has no watch record.
            int watchedLength = -1;
            if (episode.getEpisodeWatch() != null) {
                watchedLength = episode.getEpisodeWatch().getWatchedLength();
            }
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // For example, kePrefix "abc" and episode id 42 give /abc/episode/42/play.
            builder.path(String.format("/%s/episode/%s/play", kePrefix, episode.getId()));
            builder.param("bizId", lecture.getId());
            builder.param("bizType", episode.getBizType());
            builder.param("watchedProgress", watchedLength);
            // These flags open the player in trial mode with download and favorite off; the action
            // always returns true.
            builder.param("downloadEnable", Boolean.FALSE);
            builder.param("favoriteEnable", Boolean.FALSE);
            builder.param("isTrail", Boolean.TRUE);
            router.navigateFromFragment(LectureEpisodesFragment.this, builder.build());

            return true;
        };

        // Each detail update sets a new adapter and layout manager, which replaces the previous
        // list.
        LectureEpisodesAdapter adapter = new LectureEpisodesAdapter(lecture, action);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public static class LectureEpisodesAdapter extends RecyclerView.Adapter<LectureEpisodeViewHolder> {
        public final Lecture lecture;
        public final ResultFunction<Episode, Boolean> clickListener;

        public LectureEpisodesAdapter(Lecture lecture, ResultFunction<Episode, Boolean> clickListener) {
            super();
            this.lecture = lecture;
            this.clickListener = clickListener;
        }

        @Override
        public int getItemCount() {
            // No chosen lecture means no episodes; otherwise assumes its episode list is non-null.
            return this.lecture == null ? 0 : this.lecture.getEpisodes().size();
        }

        @Override
        public void onBindViewHolder(@NonNull LectureEpisodeViewHolder holder, int position) {
            // Any position here is below getItemCount, so lecture is non-null.
            holder.bind(lecture.getEpisodes().get(position), clickListener);
        }

        @NonNull
        @Override
        public LectureEpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LectureEpisodeViewHolder(parent);
        }
    }

    public static class LectureEpisodeViewHolder extends RecyclerView.ViewHolder {
        public LectureEpisodeViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_lecture_episode, parent, false));
        }

        /**
         * Uses the start date, two spaces, then the start and end times, in the form yyyy-MM-dd
         * HH:mm - HH:mm; the end date is not shown.
         */
        public static String formatEpisodeTime(Episode episode) {
            return String.format("%s  %s - %s", DateUtils.format("yyyy-MM-dd", episode.getStartTime()),
                    DateUtils.format("HH:mm", episode.getStartTime()),
                    DateUtils.format("HH:mm", episode.getEndTime()));
        }

        public void bind(final Episode episode, ResultFunction<Episode, Boolean> clickListener) {
            TextView time = itemView.findViewById(R.id.time);
            time.setText(formatEpisodeTime(episode));

            TextView title = itemView.findViewById(R.id.title);
            TextView trial = itemView.findViewById(R.id.trial);
            // The trial button is the only click target. It is hidden unless the episode allows
            // audition, and its listener is replaced on every bind, so a recycled row acts on its
            // current episode.
            trial.setVisibility(episode.isCanAudition() ? View.VISIBLE : View.GONE);
            trial.setOnClickListener(v -> {
                clickListener.apply(episode);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            String name = "";
            // The prefix is added only when a teacher exists with a non-empty name: teacher A and
            // title T give "A - T", and no teacher gives just "T".
            if (episode.getTeacher() != null && !StringUtils2.isEmpty(episode.getTeacher().getName())) {
                name = episode.getTeacher().getName() + " - ";
            }
            String text = name + episode.getTitle();
            if (episode.getTeachChannel() != -1) {
                title.setText(text);
            } else {
                // Offline episodes get a tag icon in front of the title
                SpannableStringBuilder builder = new SpannableStringBuilder(" ");
                Drawable drawable = AppContext.getApp().getResources().getDrawable(R.drawable.tag_xianxia);
                // The image span draws using the drawable's bounds, so they are set to its
                // intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenteredImageSpan2 span = new CenteredImageSpan2(drawable);
                // The span covers only the single placeholder space, so the icon stands in for
                // that character; INCLUSIVE_EXCLUSIVE keeps the appended title outside the span.
                builder.setSpan(span, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(text);
                title.setText(builder);
            }
        }
    }
}
