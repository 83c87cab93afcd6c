/*
 * Fills one list row for an episode task in two parts. The episode part shows the teacher avatar
 * and titles, colours the status text by watch progress, and sets up a click that opens the task
 * and notifies an optional callback. It also binds download material and, when present, a
 * book-note area with a collapsible teacher review. The report part shows or hides a report card,
 * routes its click to a web page or an in-app path, and shows a highlighted remark in either the
 * finished or the unfinished group. Every branch sets visibility both ways, so a reused holder
 * does not keep views from an earlier item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.business.advert.report.ReportAdvertLogic;
import com.vallenix.android.business.ke.data.BookNote;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.UserEpisodeReport;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.module.jingpinban.utils.RouterUtils;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TaskEpisodeViewHolder extends RecyclerView.ViewHolder {

    public TaskEpisodeViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_detail_list_episode_item, parent, false));
    }

    /**
     * Binds the row with no play callback.
     */
    public void bind(Task task) {
        bindWithListener(task, null);
    }


    public void bindWithListener(Task task, Consumer<Task> onSchedulePlay) {
        // The cast throws ClassCastException if the task info is of another type. A null info
        // returns before any view is touched, leaving whatever an earlier bind set on this holder.
        Task.EpisodeTask info = (Task.EpisodeTask) task.getTaskInfo();
        if (info == null) {
            return;
        }
        bindEpisode(task, info.getEpisode(), onSchedulePlay);
        bindReport(info.getUserEpisodeReport());
    }

    public final void bindEpisode(Task task, PrefixEpisode episode, Consumer<Task> onSchedulePlay) {
        Context context = itemView.getContext();
        ImageView teacherAvatar = itemView.findViewById(R.id.teacher_avatar);
        // The avatar is requested at 35 dp square, cropped to a circle, and shows the default
        // avatar drawable while it loads.
        Glide.with(teacherAvatar)
                .load(episode.getTeacher().getAvatarUrl(DensityUtils.dp2px(35), DensityUtils.dp2px(35)))
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                .into(teacherAvatar);

        // The watched fraction is scaled to a whole percent and truncated: 0.004 gives 0 and
        // counts as not started, and 0.5 gives 50. A missing watch record also gives 0.
        int pct = episode.getEpisodeWatch() != null ?
                (int) (episode.getEpisodeWatch().getWatchedPercent() * 100.0) : 0;
        boolean notStarted = pct == 0;
        // Blue for an episode not yet started, and the finished action colour for any progress
        // above 0.
        int currentTextColor = itemView.getResources().getColor(notStarted ? R.color.fb_blue : R.color.jpb_lecture_action_text_finished);
        ViewHelper2 helper = new ViewHelper2(itemView);
        helper.setText(R.id.lecture_title, task.getTitle());
        helper.setText(R.id.subtitle, task.getSubTitle());
        helper.setText(R.id.action_text, task.getStatusShowName());
        helper.setTextColor(R.id.action_text, currentTextColor);
        // The live icon is shown only for task type 1.
        helper.setVisible(R.id.live_icon, task.getTaskType() == 1);
        // Clicking opens the task through the router, then passes the task to onSchedulePlay if
        // one was given, then records the click for analytics.
        helper.setOnClickListener(R.id.episode_container, v -> {
            RouterUtils.openTaskWithoutCourse(v.getContext(), task, null);
            if (onSchedulePlay != null) {
                onSchedulePlay.accept(task);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView downloadView = itemView.findViewById(R.id.download_material);
        EpisodeMaterialBinder.bindTaskMaterial(task, downloadView);


        // The book-note area appears only when the note is non-null, has at least one book and has
        // hasNote set. Both the area and note_view open the first book.
        if (episode.bookNote != null && !CollectionUtils2.isEmpty(episode.bookNote.books) && episode.bookNote.hasNote) {
            helper.setVisible(R.id.book_note_area, true);
            helper.setOnClickListener(R.id.book_note_area, v -> {
                openBookView(context, episode.bookNote);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            helper.setOnClickListener(R.id.note_view, v -> {
                openBookView(context, episode.bookNote);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });


            // A non-empty review adds the teacher's 25 dp avatar and name, and a review text that
            // starts collapsed to two lines.
            if (CollectionUtils2.isNotEmpty(episode.bookNote.review)) {
                helper.setVisible(R.id.note_review_group, true);
                helper.setImageUrl(R.id.note_review_teacher_avatar, episode.bookNote.teacher.getAvatarUrl(DensityUtils.dp2px(25), DensityUtils.dp2px(25)),
                        R.drawable.fb_logo_circle_gray, true);
                helper.setText(R.id.note_review_teacher_name, episode.bookNote.teacher.getName());
                ExpandableTextView reviewContent = (ExpandableTextView) helper.findView(R.id.note_review_content);
                View expendView = helper.findView(R.id.note_review_content_expand);
                ExpandToggleController expandToggleController = new ExpandToggleController(reviewContent, expendView);
                expandToggleController.setCollapsedMaxLines(2);
                expandToggleController.setExpanded(false);
                // If the text does not overflow, the expand arrow is hidden. If it does, the arrow
                // turns 180 degrees while expanded, and a tap on the text is passed on to the
                // arrow's click.
                expandToggleController.setOnExpandedListener((overflow, isExpanded) -> {
                    if (!overflow) {
                        expendView.setVisibility(View.GONE);
                    } else {
                        expendView.setRotation(isExpanded ? 180 : 0);
                        expendView.setVisibility(View.VISIBLE);
                        reviewContent.setOnClickListener(v -> {
                            expendView.performClick();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                });
                reviewContent.setText(episode.bookNote.review, TextView.BufferType.NORMAL);
            } else {
                // Both views are hidden here because this holder may be reused after an item that
                // showed them.
                helper.setVisible(R.id.note_review_group, false);
                helper.setVisible(R.id.note_review_content_expand, false);
            }
        } else {
            helper.setVisible(R.id.book_note_area, false);
        }
    }

    /**
     * Opens only the first book, at its start page. For example, book id 12 with start page 3
     * builds the route "/smartpen/book/view/12?pageIndex=3". An empty book list does nothing.
     */
    public static void openBookView(Context context, BookNote bookNote) {
        if (CollectionUtils2.isEmpty(bookNote.books)) {
            return;
        }
        BookNote.BookInfo book = bookNote.books.get(0);
        Router.getInstance().open(context, String.format("/smartpen/book/view/%s?pageIndex=%s", book.bookId, book.getStartPageIndex()));
    }

    public final void bindReport(UserEpisodeReport userReport) {
        ViewHelper2 helper = new ViewHelper2(itemView);

        // A null report hides the whole report card, and no click handler is set.
        if (userReport == null) {
            helper.setVisible(R.id.ketang_report_container, false);
            return;
        } else {
            helper.setVisible(R.id.ketang_report_container, true);
        }

        // An empty jump path only records the click. Any other path is opened before the click is
        // recorded.
        helper.setOnClickListener(R.id.ketang_report_container, v -> {
            String jumpPath = userReport.getJumpPath();
            if (StringUtils.isEmpty(jumpPath)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Any path starting with "http", which includes "https", opens the /browser route with
            // the URL and no title bar. Other paths are opened as routes directly.
            if (jumpPath.startsWith("http")) {
                Router router = Router.getInstance();
                Context context = itemView.getContext();
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.path("/browser");
                builder.param("url", jumpPath);
                builder.param("hasTitleBar", false);
                router.open(context, builder.build());
            } else {
                Router.getInstance().open(itemView.getContext(), jumpPath);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // With a report, the finished group is shown and the remark, if any, is highlighted in
        // #FF6D25 using the report's args.
        if (userReport.isHasReport()) {
            helper.setVisible(R.id.ketang_report_finished_group, true);
            helper.setVisible(R.id.ketang_report_unfinished_group, false);
            if (!StringUtils.isEmpty(userReport.getRemark())) {
                helper.setVisible(R.id.ketang_report_content, true);
                SpannableStringBuilder reportBuilder = ReportAdvertLogic.buildHighlightedText(userReport.getRemark(),
                        userReport.getArgs(), Color.parseColor("#FF6D25"));
                helper.setText(R.id.ketang_report_content, reportBuilder);
            } else {
                helper.setVisible(R.id.ketang_report_content, false);
            }
        } else {
            // Without a report, a fixed notice is set on the report content view and the finished
            // group is hidden. A non-empty remark is then highlighted in the unfinished group
            // instead.
            helper.setText(R.id.ketang_report_content, "你错过了直播课，未生成报告，记得参加直播哟");
            helper.setVisible(R.id.ketang_report_finished_group, false);
            if (!StringUtils.isEmpty(userReport.getRemark())) {
                helper.setVisible(R.id.ketang_report_unfinished_group, true);
                SpannableStringBuilder reportBuilder = ReportAdvertLogic.buildHighlightedText(userReport.getRemark(),
                        userReport.getArgs(), Color.parseColor("#FF6D25"));
                helper.setText(R.id.ketang_report_unfinished_remark, reportBuilder);
            } else {
                helper.setVisible(R.id.ketang_report_unfinished_group, false);
            }
        }
    }
}
