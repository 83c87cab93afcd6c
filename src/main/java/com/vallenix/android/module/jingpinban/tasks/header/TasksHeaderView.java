/*
 * Renders the header above a task list: a task-type lookup picks icons, a background resource and
 * a two-color gradient, and the statistics supply the title and a count summary. bind runs
 * renderContent and then passes the business id, the listener and the name to the embedded filter
 * view. Tapping the time text or the hint opens a duration dialog, and the lecture button opens a
 * teacher picker. Both dialogs are created on first use and kept in fields for reuse. Dialogs open
 * only when the view's context resolves to an FbActivity.
 */
package com.vallenix.android.module.jingpinban.tasks.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.filter.TaskFilterView;
import com.vallenix.android.module.jingpinban.tasks.header.fudaoke.descrip.FudaokeTimeDesDialog;
import com.vallenix.android.module.jingpinban.tasks.header.fudaoke.selectteacher.SelectTeacherDialog;
import com.vallenix.android.module.jingpinban.tasks.taskstatistics.TaskStatistics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ContextUtils;
import unnamed.DimenUtils;
import unnamed.StatisticsLogger;

public class TasksHeaderView extends LinearLayout {

    @BindView(R.id.bg)
    public View bg;

    @BindView(R.id.icon)
    public ImageView icon;

    @BindView(R.id.right)
    public ImageView right;

    @BindView(R.id.item)
    public View item;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.subtitle)
    public TextView subtitle;

    @BindView(R.id.sub_header)
    public View subHeader;

    @BindView(R.id.total_time)
    public TextView totalTime;

    @BindView(R.id.go_lecture)
    public TextView goLecture;

    @BindView(R.id.tip)
    public TextView tip;

    @BindView(R.id.task_filter_view)
    public TaskFilterView taskFilterView;

    /**
     * Created by showTimeDesDialog on its first successful call and reused on later calls, so its
     * business id and explanation are the ones from that first call.
     */
    public FudaokeTimeDesDialog timeDesDialog;

    /**
     * Created on the first lecture-button click that finds an FbActivity, and shown again on later
     * clicks.
     */
    public SelectTeacherDialog selectTeacherDialog;


    public TasksHeaderView(Context context) {
        this(context, null);
    }

    public TasksHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors end here. This one inflates the header layout into this
     * LinearLayout itself and then binds the annotated fields, so every bound field is set before
     * bind or renderContent can run.
     */
    public TasksHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.jpb_detail_list_header_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Full refresh: the header content is drawn first, then the filter view receives the same
     * business id, the change listener and the statistics name.
     */
    public void bind(long bizId, int set, TaskStatistics.StatisticsData statistics, TaskFilterView.OnFilterChangedListener onFilterChangedListener) {
        renderContent(bizId, set, statistics);
        taskFilterView.setFilterParams(bizId, onFilterChangedListener, statistics.getName());
    }

    /**
     * Can be called on its own to redraw the header without touching the filter. Each call
     * replaces the click listeners on the time text, the hint and the lecture button, so they
     * capture this call's bizId and statistics.
     */
    public void renderContent(long bizId, int set, TaskStatistics.StatisticsData statistics) {
        // Unknown task types fall back to the Exercise look; see TaskHeadConfig.of.
        final TaskHeadConfig config = TaskHeadConfig.of(set);
        icon.setImageResource(config.iconRes);
        right.setImageResource(config.rightIconRes);
        item.setBackgroundResource(config.bgRes);

        // Builds a subtitle in which only the numbers are bold, because SpanUtils applies
        // setTypeface to the segment appended just before it. With 12 tasks and 3 finished it
        // reads 共12个   已完成3个; with 0 finished the second part is left out.
        SpanUtils ss = new SpanUtils();
        ss.append("共");
        ss.setTypeface(Typeface.DEFAULT);
        ss.append(String.valueOf(statistics.getTotalCount()));
        ss.setTypeface(Typeface.DEFAULT_BOLD);
        ss.append("个");
        ss.setTypeface(Typeface.DEFAULT);
        if (statistics.getFinishCount() != 0) {
            ss.append("   已完成");
            ss.setTypeface(Typeface.DEFAULT);
            ss.append(String.valueOf(statistics.getFinishCount()));
            ss.setTypeface(Typeface.DEFAULT_BOLD);
            ss.append("个");
            ss.setTypeface(Typeface.DEFAULT);
        }
        // The gradient runs left to right across the two colors of the config entry.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, config.backgroundColors);
        float radius = DimenUtils.dp2px(8);
        // Corner radii are given as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the two top corners are rounded, by 8dp.
        gd.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});

        title.setText(statistics.getName());
        subtitle.setText(ss.create());
        bg.setBackground(gd);

        //富导课
        if (set == TaskHeadConfig.Fudaoke.taskType) {
            // Only the Fudaoke type shows the sub-header, which holds the service volume text
            // followed by a tip image; tapping it opens the duration dialog.
            subHeader.setVisibility(View.VISIBLE);
            SpanUtils span = new SpanUtils();
            span.append(statistics.getServiceVolumeExplanation());
            span.appendImage(R.drawable.jpb_fudao_go_tip, 2);
            totalTime.setText(span.create());
            totalTime.setOnClickListener(v -> {
                showTimeDesDialog(bizId, statistics.getServiceVolumeExplanation());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            subHeader.setVisibility(View.GONE);
        }
        // The hint row appears only for a non-empty service hint (TextUtils.isEmpty also treats
        // null as empty), and tapping it opens the same duration dialog as the time text.
        if (!TextUtils.isEmpty(statistics.getServiceHint())) {
            tip.setVisibility(View.VISIBLE);
            tip.setText(statistics.getServiceHint());
            tip.setOnClickListener(v -> {
                showTimeDesDialog(bizId, statistics.getServiceVolumeExplanation());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            tip.setVisibility(View.GONE);
        }
        // When the context does not resolve to an FbActivity, the click is still reported to the
        // analytics helper but no dialog opens.
        goLecture.setOnClickListener(v -> {
            Activity maybeActivity = ContextUtils.getActivity(getContext());
            if (!(maybeActivity instanceof FbActivity)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            FbActivity activity = (FbActivity) maybeActivity;

            if (selectTeacherDialog == null) {
                selectTeacherDialog = new SelectTeacherDialog(activity, activity.getDialogManager(), bizId);
            }
            selectTeacherDialog.show();

            // Logs the click event with the order position set to the in-page value; the duration
            // dialog logs the same event id with its own position value.
            StatisticsLogger.trackWithId(60010101L, "order-position", "页面中");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Does nothing unless the context resolves to an FbActivity, which the dialog constructor
     * needs for its dialog manager.
     */
    public final void showTimeDesDialog(long bizId, String explanation) {
        Activity maybeActivity = ContextUtils.getActivity(getContext());
        if (!(maybeActivity instanceof FbActivity)) {
            return;
        }

        if (timeDesDialog == null) {
            timeDesDialog = new FudaokeTimeDesDialog((FbActivity) maybeActivity, bizId, explanation);
        }
        timeDesDialog.show();
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * filter view only.
     */
    public void setTaskFilterVisible(int visible) {
        taskFilterView.setVisibility(visible);
    }

    /**
     * Maps each task type code to its header look: the gradient colors for the top background, the
     * left icon, the right decoration and the item background resource. The type codes are all
     * distinct, so a code matches at most one entry.
     */
    public enum TaskHeadConfig {
        Exercise(5, new int[]{-34531, -24804}, R.drawable.jpb_task_icon_exercise, R.drawable.jpb_detail_header_right_exercise, R.drawable.jpb_detail_header_bg_exercise),
        Material(7, new int[]{-45768, -47064}, R.drawable.jpb_task_icon_material, R.drawable.jpb_detail_header_right_material, R.drawable.jpb_detail_header_bg_material),
        PrimeEvaluation(10, new int[]{-1475329, -2347521}, R.drawable.jpb_task_icon_test, R.drawable.jpb_detail_header_right_test, R.drawable.jpb_detail_header_bg_test),
        MiniLecture(6, new int[]{-43226, -37623}, R.drawable.jpb_task_icon_mini_lecture, R.drawable.jpb_detail_header_right_mini_lecture, R.drawable.jpb_detail_header_bg_mini_lecture),
        Fudaoke(9, new int[]{-10523137, -11575047}, R.drawable.jpb_task_icon_fudaoke, R.drawable.jpb_detail_header_right_fudaoke, R.drawable.jpb_detail_header_bg_fudaoke),
        WeekReport(11, new int[]{-7262213, -6477845}, R.drawable.jpb_task_icon_week_report, R.drawable.jpb_detail_header_right_week_report, R.drawable.jpb_detail_header_bg_week_report),

        Jilei(102, new int[]{-16723824, -16730731}, R.drawable.jpb_task_set_icon_jilei, R.drawable.jpb_detail_header_right_jilei, R.drawable.jpb_detail_header_bg_jilei),
        Yuxi(103, new int[]{-25203, -43454}, R.drawable.jpb_task_set_icon_yuxi, R.drawable.jpb_detail_header_right_yuxi, R.drawable.jpb_detail_header_bg_yuxi),
        Training(13, new int[]{-25203, -43454}, R.drawable.jpb_task_training_icon, R.drawable.jpb_detail_header_right_training, R.drawable.jpb_detail_header_bg_training),
        Custom(199, new int[]{-43956, -51142}, R.drawable.jpb_task_set_icon_custom, R.drawable.jpb_detail_header_right_custom, R.drawable.jpb_detail_header_bg_custom),

        //面试模块
        InterviewJam(14, new int[]{-43226, -37623}, R.drawable.jpb_task_icon_interview_jam, R.drawable.jpb_detail_header_right_interview_jam, R.drawable.jpb_detail_header_bg_interview_jam),
        InterviewTutorship(15, new int[]{-10523137, -11575047}, R.drawable.jpb_task_icon_interview_tutorship, R.drawable.jpb_detail_header_right_interview_tutorship, R.drawable.jpb_detail_header_bg_interview_tutorship),
        InterviewMnms(16, new int[]{-10519297, -7440897}, R.drawable.jpb_task_icon_interview_mnms, R.drawable.jpb_detail_header_right_interview_mnms, R.drawable.jpb_detail_header_bg_interview_mnms),
        InterviewSmallClass(17, new int[]{-59535, -362441}, R.drawable.jpb_task_icon_interview_small_class, R.drawable.jpb_detail_header_right_custom, R.drawable.jpb_detail_header_bg_interview_small_class),
        InterviewPractice(104, new int[]{-16723824, -16730731}, R.drawable.jpb_task_set_icon_interview_practice, R.drawable.jpb_detail_header_right_interview_practice, R.drawable.jpb_detail_header_bg_interview_practice),

        ArticleTraining(18, new int[]{-22499, -24804}, R.drawable.jpb_task_icon_article_training, R.drawable.jpb_detail_header_right_article_training, R.drawable.jpb_detail_header_bg_article_training),
        KeypointRecite(19, new int[]{-14250753, -12962310}, R.drawable.jpb_task_icon_keypoint_recite, R.drawable.jpb_detail_header_right_keypoint_recite, R.drawable.jpb_detail_header_bg_keypoint_recite),

        Xuanke(500, new int[]{-733309, -607168}, R.drawable.jpb_task_icon_xuanke, R.drawable.jpb_detail_header_right_xuanke, R.drawable.jpb_detail_header_bg_xuanke),
        ;

        public final int taskType;
        public final int[] backgroundColors;
        public final int iconRes;
        public final int rightIconRes;
        public final int bgRes;

        TaskHeadConfig(int taskType, int[] backgroundColors, int iconRes, int rightIconRes, int bgRes) {
            this.taskType = taskType;
            this.backgroundColors = backgroundColors;
            this.iconRes = iconRes;
            this.rightIconRes = rightIconRes;
            this.bgRes = bgRes;
        }

        /**
         * Scans the entries in a linear loop. of(9) returns Fudaoke, while a code with no entry,
         * such as 42, returns Exercise rather than null, so callers never need a null check.
         */
        public static TaskHeadConfig of(int taskType) {
            for (TaskHeadConfig config : TaskHeadConfig.values()) {
                if (config.taskType == taskType) {
                    return config;
                }
            }
            return Exercise;
        }
    }
}
