/*
 * Static binders that style three episode-list TextViews (the comment button, the handout button
 * and the title line) from an episode's state. Each method picks an icon, a text colour and a
 * label, and sets a click listener that routes or acts and then reports to StatisticsLogger and
 * the Sensors click tracker. The handout button rebinds itself when its download succeeds, which
 * switches it from the download look to the open look. No state is kept, and each call overwrites
 * the view's drawable, text and listener.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.R;
import com.vallenix.taskqueue.request.Status;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class EpisodeButtonBinder {
    public static void bindCommentButton(final String coursePrefix, final Episode episode, final TextView textView) {
        // A null stat or a count of 0 takes the greyed branch; for example, a count of 12 shows
        // the active icon with "12".
        if (episode.getEpisodeStat() != null && episode.getEpisodeStat().getCount() > 0) {
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.episode_list_comment_ic);
            if (drawable != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            textView.setTextColor(Color.parseColor("#8A9095"));
            textView.setText(String.valueOf(episode.getEpisodeStat().getCount()));
        }
        else {
            Drawable disabledDrawable = ContextCompat.getDrawable(
                textView.getContext(),
                R.drawable.episode_list_comment_disabled_ic
            );
            if (disabledDrawable != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(disabledDrawable, null, null, null);
            }
            textView.setTextColor(Color.parseColor("#C5C8CA"));
            textView.setText("暂无评论");
        }
        // The listener is set in both branches, so a greyed button still responds to taps.
        textView.setOnClickListener(v -> {
            // Any play status other than 3 only shows a toast saying comments open after the class
            // ends.
            if (episode.getPlayStatus() != 3) {
                ToastUtils.showToast("课程结束后开放评论");
                // Tracked here as well because the early return skips the call at the end.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            RouteLauncher.openEpisodeDetail(textView.getContext(), coursePrefix, episode, true);
            StatisticsLogger.getInstance().onEvent(textView.getContext(), "fb_episode_browse_evaluate");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static void bindMaterialButton(final String coursePrefix, final Episode episode, final TextView textView) {
        // A blank material id goes straight to the disabled look.
        if (!StringUtils2.isBlank(episode.getMaterialId())) {
            EpisodeMaterialHelper episodeMaterialHelper = new EpisodeMaterialHelper(coursePrefix, episode);
            // Whether the file is downloaded is checked once, at bind time; the label does not
            // change until the next bind.
            if (episodeMaterialHelper.isDownloaded()) {
                Drawable openDrawable = ContextCompat.getDrawable(
                    textView.getContext(),
                    R.drawable.episode_list_material_open_ic
                );
                if (openDrawable != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(openDrawable, null, null, null);
                }
                textView.setTextColor(Color.parseColor("#8A9095"));
                textView.setText("查看讲义");
                textView.setOnClickListener(v -> {
                    episodeMaterialHelper.open(textView.getContext());
                    StatisticsLogger.getInstance().onEvent(textView.getContext(), "fb_episode_browse_handouts");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            else {
                Drawable downloadDrawable = ContextCompat.getDrawable(
                    textView.getContext(),
                    R.drawable.episode_list_material_download_ic
                );
                if (downloadDrawable != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(downloadDrawable, null, null, null);
                }
                textView.setTextColor(Color.parseColor("#8A9095"));
                textView.setText("下载讲义");
                // Rebinds the button once the material download reports success
                Consumer<String> consumer = action -> {
                    // Other actions are ignored, and a rebind creates a fresh helper that checks
                    // isDownloaded again.
                    if (TextUtils.equals(action, "action.download.material.succ")) {
                        bindMaterialButton(coursePrefix, episode, textView);
                    }
                };
                textView.setOnClickListener(v -> {
                    // The consumer is handed to the helper, which decides when it is called.
                    episodeMaterialHelper.download(consumer);
                    StatisticsLogger.getInstance().onEvent(textView.getContext(), "fb_episode_download_handouts");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
        else {
            Drawable disabledDrawable = ContextCompat.getDrawable(
                textView.getContext(),
                R.drawable.episode_list_material_disabled_ic
            );
            if (disabledDrawable != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(disabledDrawable, null, null, null);
            }
            textView.setTextColor(Color.parseColor("#C5C8CA"));
            textView.setText("暂无讲义");
            textView.setOnClickListener(v -> {
                // The disabled state stays clickable and repeats the "no handout" text as a toast.
                ViewStateHelper.toast("暂无讲义");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public static void bindDownloadStatus(final String coursePrefix, final Episode episode, final TextView textView) {
        // Builds the title with optional image spans in front of the text.
        final SpanBuilder spanBuilder = new SpanBuilder();
        boolean hasIcon = false;
        // A teach channel of -1 adds the tag_xianxia icon, sized to its intrinsic bounds, which an
        // image span needs to draw.
        if (episode.getTeachChannel() == -1) {
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.tag_xianxia);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                spanBuilder.appendDrawable(drawable);
                hasIcon = true;
            }
        }
        final List<EpisodeDownloadTask> tasks = DownloadTaskRepo.INSTANCE.getTasks(coursePrefix);
        if (!CollectionUtils.isEmpty(tasks)) {
            for (final EpisodeDownloadTask episodeDownloadTask : tasks) {
                // The loop does not stop at the first match, so each completed task with this
                // episode id appends its own badge.
                if (episodeDownloadTask.getEpisodeId() == episode.getId() && episodeDownloadTask.getStatus() == Status.COMPLETED) {
                    Drawable drawable2 = ContextCompat.getDrawable(textView.getContext(), R.drawable.episode_list_episode_downloaded);
                    if (drawable2 != null) {
                        // The badge is sized to a fixed 43 by 20 dp rather than to the drawable's
                        // own size.
                        drawable2.setBounds(0, 0, DimenUtils.dpToPx(43), DimenUtils.dpToPx(20));
                        spanBuilder.appendDrawable(drawable2);
                        hasIcon = true;
                    }
                }
            }
        }
        // Separates icons from the title only when at least one icon was added; for example, an
        // offline, downloaded episode reads tag, badge, space, then the title.
        if (hasIcon) {
            spanBuilder.append(" ");
        }
        spanBuilder.append(episode.getTitle());
        textView.setText(spanBuilder.build());
    }
}
