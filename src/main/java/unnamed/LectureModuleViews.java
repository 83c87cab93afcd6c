/*
 * Builds and binds the step views of a lecture plan and its header. Each step factory inflates the
 * shared o2o_lecture_step_container, sets one specific layout into its content ViewStub, inflates
 * it, and only then fills title, subtitle, step icons and click actions through ViewHelper2.
 * createEpisodeStep picks a locked, unlocked or finished layout from the module status and the
 * episode's play status. createLectureHead wires the chat entry, the live IM preview and unread
 * badge, the study statistics and an optional recommended-lecture link. Step icons are found by a
 * resource name built from the zero-based index, and clicks are also reported to
 * SensorsDataAutoTrackHelper.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.im.IMMessageManager;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.detail.reservation.DetailModuleUtils;
import com.vallenix.android.one_to_one.detail.reservation.ModuleModel;
import com.vallenix.android.one_to_one.home.SummaryUtils;
import com.vallenix.android.one_to_one.lecture.detail.LessonModule;
import com.vallenix.android.one_to_one.lecture.detail.SystemLecture;
import com.vallenix.android.ui.VerticalMarqueeTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class LectureModuleViews {

    /**
     * Expects the step's content layout to be inflated into box already. Materials are bound by
     * DetailModuleUtils first, then the title and both step icons are set, and the tips view is
     * shown only when the status is 5.
     */
    public static void bindLessonModule(LessonModule lessonModule, View box) {
        DetailModuleUtils.bindMaterials(lessonModule, box);

        ViewHelper2 vh = new ViewHelper2(box);
        vh.setText(R.id.title, lessonModule.getName());
        vh.setImageResource(R.id.step, getStepIconId(lessonModule.getIndex()));
        vh.setImageResource(R.id.step_right, R.drawable.o2o_lecture_step_right);
        vh.setVisibility(R.id.tips, lessonModule.getStatus() == 5 ? View.VISIBLE : View.GONE);
    }

    /**
     * The LessonModule is handed to bindModuleWithEpisodes as a ModuleModel, so the episode rows
     * come from the module's BaseTheory data.
     */
    public static View createBasicStep(ViewGroup parent, LessonModule lessonModule) {
        View box = LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_lecture_step_container,
                parent, false);
        // The stub has to be inflated before any binding, because title, subtitle, tips and
        // episode_container exist only inside the inflated basic layout.
        ViewStub viewStub = (ViewStub) box.findViewById(R.id.content);
        viewStub.setLayoutResource(R.layout.o2o_lecture_step_basic);
        viewStub.inflate();
        new ViewHelper2(box).setVisibility(R.id.tips,
                lessonModule.getStatus() == 5 ? View.VISIBLE:View.GONE);
        bindModuleWithEpisodes(lessonModule, box);
        return box;
    }

    public static View createEpisodeStep(ViewGroup parent, LessonModule lessonModule) {
        String title = lessonModule.getName();
        int index = lessonModule.getIndex();
        int status;

        ModuleModel.LessonEpisode content = lessonModule.getData(ModuleModel.LessonEpisode.class);
        CharSequence subtitle;
        // A missing content, lesson or episode forces status 1. As a result, case 5 and default
        // are reached only when the whole content-lesson-episode chain is present, and the click
        // lambdas below dereference that chain relying on this.
        if (content == null || content.getLesson() == null || content.getLesson().getEpisode() == null) {
            status = 1;
        } else {
            status = lessonModule.getStatus();
        }

        // A non-empty brief always wins. An empty brief falls back to the lesson time from
        // SummaryUtils.formatLessonTime, but only when content and lesson exist; otherwise the
        // empty brief is used as is.
        if (TextUtils.isEmpty(lessonModule.getBrief()) && content != null && content.getLesson() != null) {
            subtitle = SummaryUtils.formatLessonTime(content.getLesson());
        } else {
            subtitle = lessonModule.getBrief();
        }

        View box = null;
        // Status 1 gives a locked step with a toast hint. Status 5 with play status 0 or 1 gives
        // an unlocked step with an action. Every other status, including 5 with any other play
        // status, gives the finished layout with a clickable video cover.
        switch (status) {
            case 1:
                box = createLockedStepWithHint(parent, index, title, subtitle, "还没有到开课时间哦~");
                break;
            case 5: // 查看课程，包含待开课&直播中
                // content and its lesson and episode are non-null here, because status 5 is kept
                // only when the full chain exists.
                int playStatus = content.getLesson().getEpisode().getPlayStatus();
                switch (playStatus) {
                    case 0: // 待开课
                        box = createUnlockedStep(parent, index, title, subtitle, "待开课", v -> {
                            ToastUtils.show("还没有到开课时间哦~");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        ViewHelper2 vh = new ViewHelper2(box);
                        // For play status 0 the action stays visible but is recoloured with
                        // fb_smoke, and its click only shows a toast instead of opening the
                        // player.
                        vh.setTextColor(R.id.action, parent.getResources().getColor(R.color.fb_smoke));
                        break;
                    case 1: // 正在直播
                        box = createUnlockedStep(parent, index, title, subtitle, "正在直播", v -> {
                            One2OneExerciseRouter.openEpisodePlay(v.getContext(), content.getLesson().getEpisode());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        break;
                }
                // box is still null when the play status is neither 0 nor 1. The break is then
                // skipped and control falls into default.
                if (box != null) {
                    break;
                }
                // other play states fall through to the finished layout
            default:
                // The finished layout is built inline instead of through createUnlockedStep,
                // because its click target is video_cover rather than an action button.
                box = LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_lecture_step_container,
                        parent, false);
                ViewStub viewStub = (ViewStub) box.findViewById(R.id.content);
                viewStub.setLayoutResource(R.layout.o2o_lecture_step_episode_finished);
                viewStub.inflate();

                ViewHelper2 vh2 = new ViewHelper2(box);
                vh2.setText(R.id.title, title);
                vh2.setText(R.id.subtitle, subtitle);
                vh2.setOnClickListener(R.id.video_cover, v -> {
                    One2OneExerciseRouter.openEpisodePlay(v.getContext(), content.getLesson().getEpisode());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                vh2.setImageResource(R.id.step, getStepIconId(index));
                vh2.setImageResource(R.id.step, getStepIconId(index));
                vh2.setImageResource(R.id.step_right, R.drawable.o2o_lecture_step_right);
                break;
        }
        return box;
    }

    /**
     * bindExerciseResult runs before the texts are set and hides R.id.subtitle, so the subtitle
     * text set afterwards stays invisible. Passing null as the handler gives the default that
     * opens the exercise report.
     */
    public static View createCustomTestStep(ViewGroup parent, String title, String subtitle, ModuleModel.TikuExercise exercise) {
        View box = LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_lecture_step_container,
                parent, false);
        ViewStub viewStub = (ViewStub) box.findViewById(R.id.content);
        viewStub.setLayoutResource(R.layout.o2o_lecture_step_custom_test);
        viewStub.inflate();

        ViewHelper2 vh = new ViewHelper2(box);
        bindExerciseResult(vh, exercise, null);
        vh.setText(R.id.title, title);
        vh.setText(R.id.subtitle, subtitle);
        return box;
    }

    /**
     * Every call inflates a new header, so the margin adjustment and the IM listeners below are
     * applied once per created view.
     */
    public static View createLectureHead(ViewGroup parent, SystemLecture lecture) {
        View head = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.o2o_lecture_head, parent, false);
        ViewHelper2 vh = new ViewHelper2(head);
        View avatar = vh.getView(R.id.avatar);
        Resources r = parent.getResources();
        // The avatar is pushed down by the title bar height plus the fake status bar height plus 1
        // pixel. The offset is added to the margin the layout already has rather than replacing
        // it.
        int y = r.getDimensionPixelOffset(R.dimen.title_bar_h)
                + r.getDimensionPixelOffset(R.dimen.statusbar_fake_height) + 1;
        ((ViewGroup.MarginLayoutParams) avatar.getLayoutParams()).topMargin += y;

        final Teacher teacher = lecture.getTeacher();
        // Shared by the chat and message views. It clears the new-message flag on the lecture
        // model and hides the badge at once, before any later unread-count callback can change it.
        View.OnClickListener openChat = v -> {
            lecture.setNewMessage(false);
            ChatLauncher.openChatByGroupId(v.getContext(), lecture.getImId(), lecture.isGroupMessage());
            vh.setVisibility(R.id.new_message, View.GONE);
            StatisticsLogger.trackWithId(20018006L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        // teacher is read only in the non-group branch, so a group lecture without a teacher does
        // not reach a teacher dereference here.
        if (lecture.isGroupMessage()) {
            vh.setText(R.id.name, "我的专属班群");
            vh.setImageResource(R.id.avatar, R.drawable.o2o_lecture_im_group);
        } else {
            vh.setText(R.id.name, teacher.getName());
            vh.loadImage(R.id.avatar, ImageUrlBuilder.buildImageUrl(teacher.getAvatar()),
                    R.drawable.o2o_teacher_avatar_default);
        }
        vh.setOnClickListener(R.id.chat, openChat);
        vh.setVisibility(R.id.message, View.VISIBLE);
        vh.setText(R.id.time, formatDateRange(lecture.getStartTime(), lecture.getEndTime()));
        vh.setOnClickListener(R.id.message, openChat);
        // The last-message listener fills the vertical marquee with two copies of the same message
        // text. The unread-count callback shows the badge only when the count is above 0.
        IMMessageManager.getInstance().listenLastMessage(lecture.getImId(), msg -> {
            VerticalMarqueeTextView tv = (VerticalMarqueeTextView) vh.getView(R.id.message);
            tv.setTexts(Arrays.asList(msg.toString(), msg.toString()), true);
            return true;
        });
        IMMessageManager.getInstance().getUnreadCount(lecture.getImId(), count -> {
            vh.setVisibility(R.id.new_message, count > 0 ? View.VISIBLE : View.GONE);
            return true;
        });

        // A null stat hides the whole summary group, so the three items are filled only when stats
        // exist.
        if (lecture.getLectureStat() == null) {
            vh.setVisibility(R.id.summary_group, View.GONE);
        } else {
            SystemLecture.LectureStat stat = lecture.getLectureStat();
            vh.setVisibility(R.id.summary_group, View.VISIBLE);
            // Each item is a value span followed by a unit span. SpanUtils applies
            // setFontProportion to the most recently appended span, so only the unit is drawn at
            // half size. For example, a finishRatio of 0.5 becomes formatDecimal(50.0) followed by
            // a half-size " %".
            vh.setText(R.id.item1, new SpanUtils()
                    .append(SummaryUtils.formatDecimal(stat.getFinishRatio() * 100)).append(" %")
                    .setFontProportion(0.5f).create());
            vh.setText(R.id.item2, new SpanUtils()
                    .append(DurationUnitFormatter.formatDurationValue(stat.getFinishLiveEpisodeSecond()))
                    .append(" " + DurationUnitFormatter.getDurationUnit(stat.getFinishLiveEpisodeSecond()))
                    .setFontProportion(0.5f).create());
            vh.setText(R.id.item3, new SpanUtils()
                    .append(DurationUnitFormatter.formatDurationValue(stat.getFinishLearningSecond()))
                    .append(" " + DurationUnitFormatter.getDurationUnit(stat.getFinishLearningSecond()))
                    .setFontProportion(0.5f).create());
        }

        // 累学的课程
        SystemLecture.AccumulationLecture accumulationLecture = lecture.getAccumulationLecture();
        // The link is shown only when the flag is set, the data is present and the lecture id is
        // positive. The route is built at click time; for example, prefix "p" and id 42 give
        // "/p/lecture/42/episode/list".
        if (lecture.isShowAccumulationLecture() && accumulationLecture != null && accumulationLecture.getLectureId() > 0) {
            vh.setVisibility(R.id.recommend_lecture_group, View.VISIBLE);
            vh.setOnClickListener(R.id.recommend_lecture, v -> {
                String uri = String.format(Locale.CHINA, "/%s/lecture/%d/episode/list",
                        accumulationLecture.getKePrefix(), accumulationLecture.getLectureId());
                Router.getInstance().open(v.getContext(), uri);
                StatisticsLogger.trackWithId(20017088L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            vh.setVisibility(R.id.recommend_lecture_group, View.GONE);
        }
        return head;
    }

    /**
     * Uses RecyclerView.LayoutParams so the view can serve directly as a list item: full width,
     * 400dp tall, with a wrap-content ProgressBar centred inside.
     */
    public static View createLoadingView(ViewGroup parent) {
        FrameLayout view = new FrameLayout(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(400f));
        view.setLayoutParams(params);
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER;
        view.addView(progressBar, params2);
        return view;
    }

    public static View createLockedStep(ViewGroup parent, int index, CharSequence title, CharSequence subtitle) {
        // A null hint means the locked step gets no click listener at all.
        return createLockedStepWithHint(parent, index, title, subtitle, null);
    }

    public static View createLockedStepWithHint(ViewGroup parent, int index, CharSequence title, CharSequence subtitle, String toastText) {
        View box = LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_lecture_step_container, parent, false);
        ViewStub viewStub = (ViewStub) box.findViewById(R.id.content);
        viewStub.setLayoutResource(R.layout.o2o_lecture_step_locked);
        View view = viewStub.inflate();

        ViewHelper2 vh = new ViewHelper2(box);
        vh.setImageResource(R.id.lock, R.drawable.o2o_lecture_locked);
        vh.setText(R.id.title, title);
        vh.setText(R.id.subtitle, subtitle);
        vh.setImageResource(R.id.step, getDisabledStepIconId(index));
        vh.setImageResource(R.id.step_right, R.drawable.o2o_lecture_step_right_disable);
        // The listener goes on the inflated stub content, not on the outer container. An empty or
        // null hint leaves the locked step without any click handling.
        if (!TextUtils.isEmpty(toastText)) {
            view.setOnClickListener(v -> {
                ToastUtils.show(toastText);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        return box;
    }

    public static View createLockedModuleStep(ViewGroup parent, LessonModule module) {
        return createLockedStepWithHint(parent,
                module.getIndex(), module.getName(), module.getBrief(), "前面内容完成后才会解锁该部分哦");
    }

    /**
     * The material layout is inflated first because bindLessonModule looks up views that exist
     * only inside it.
     */
    public static View createMaterialStep(ViewGroup parent, LessonModule module) {
        View box = LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_lecture_step_container, parent, false);
        ViewStub viewStub = (ViewStub) box.findViewById(R.id.content);
        viewStub.setLayoutResource(R.layout.o2o_lecture_step_material);
        viewStub.inflate();
        bindLessonModule(module, box);
        return box;
    }

    public static View createUnlockedStep(ViewGroup parent, int index, CharSequence title, CharSequence subtitle, String actionText, View.OnClickListener action) {
        View box = LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_lecture_step_container, parent, false);
        ViewStub viewStub = (ViewStub) box.findViewById(R.id.content);
        viewStub.setLayoutResource(R.layout.o2o_lecture_step_unlock);
        viewStub.inflate();

        ViewHelper2 vh = new ViewHelper2(box);
        vh.setText(R.id.title, title);
        vh.setText(R.id.subtitle, subtitle);
        vh.setVisibility(R.id.subtitle, View.VISIBLE);
        // The action is hidden when either the text is empty or the listener is null. Text and
        // listener are still set on the view in both cases.
        vh.setVisibility(R.id.action, (TextUtils.isEmpty(actionText) || action == null) ? View.GONE : View.VISIBLE);
        vh.setText(R.id.action, actionText);
        vh.setOnClickListener(R.id.action, action);
        vh.setImageResource(R.id.step, getStepIconId(index));
        vh.setImageResource(R.id.step_right, R.drawable.o2o_lecture_step_right);
        return box;
    }

    public static View createEmptyPlanView(ViewGroup parent) {
        View box = LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_lecture_plan_empty, parent, false);
        ViewHelper2 vh = new ViewHelper2(box);
        vh.setText(R.id.title, "我的一对一");
        vh.setText(R.id.planning, "正在分配老师...");
        return box;
    }

    /**
     * Uses the default Calendar zone and prints months one-based with no zero padding. The result
     * has the form year.month.day - month.day, and the end year is printed only when it differs,
     * for example a range crossing New Year shows a year on both sides.
     */
    public static CharSequence formatDateRange(long startTime, long endTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        int startYear = calendar.get(Calendar.YEAR);
        StringBuilder sb = new StringBuilder();
        sb.append(startYear).append(".");
        sb.append((calendar.get(Calendar.MONTH) + 1)).append(".");
        sb.append(calendar.get(Calendar.DATE));
        sb.append(" - ");

        calendar.setTimeInMillis(endTime);
        // The calendar is reused for the end time, so startYear must be saved before
        // setTimeInMillis overwrites the fields.
        if (startYear != calendar.get(Calendar.YEAR)) {
            sb.append(calendar.get(Calendar.YEAR)).append(".");
        }
        sb.append((calendar.get(Calendar.MONTH) + 1)).append(".");
        sb.append(calendar.get(Calendar.DATE));
        return sb;
    }

    /**
     * Looks up the drawable by name in the application package from AppContext. Index 0 maps to
     * o2o_lecture_step_icon_1_disable, and getIdentifier returns 0 when no drawable has that name.
     */
    public static int getDisabledStepIconId(int index) {
        String resourceName = "o2o_lecture_step_icon_" + (index + 1) + "_disable";
        Resources resources = AppContext.get().getResources();
        return resources.getIdentifier(resourceName, "drawable", AppContext.get().getPackageName());
    }

    public static String getStepText(int index) {
        // Converts the zero-based index to the one-based label, so index 0 gives "1".
        return String.valueOf(index + 1);
    }

    /**
     * Same lookup as getDisabledStepIconId without the _disable suffix, so index 2 maps to
     * o2o_lecture_step_icon_3; an unknown name yields 0.
     */
    public static int getStepIconId(int index) {
        String resourceName = "o2o_lecture_step_icon_" + (index + 1);
        Resources resources = AppContext.get().getResources();
        return resources.getIdentifier(resourceName, "drawable", AppContext.get().getPackageName());
    }

    /**
     * Binds the module header and rebuilds the episode list, returning the same view. The
     * container is emptied first so that rebinding a reused view does not stack duplicate rows.
     */
    public static View bindModuleWithEpisodes(ModuleModel data, View view) {
        ViewHelper2 vh = new ViewHelper2(view);
        vh.setText(R.id.title, data.getName());
        vh.setText(R.id.subtitle, data.getBrief());
        vh.setImageResource(R.id.step, getStepIconId(data.getIndex()));
        vh.setImageResource(R.id.step_right, R.drawable.o2o_lecture_step_right);

        LinearLayout episodeContainer = (LinearLayout) vh.getView(R.id.episode_container);
        episodeContainer.removeAllViews();

        ModuleModel.BaseTheory theoryData = data.getData(ModuleModel.BaseTheory.class);
        // No BaseTheory data or an empty episode list leaves the container empty. Otherwise one
        // o2o_episode_material_item row is added per theory episode, in list order.
        if (theoryData != null && !CollectionUtils2.isEmpty(theoryData.getTheoryEpisodes())) {
            for (final ModuleModel.TheoryEpisode episode : theoryData.getTheoryEpisodes()) {
                View episodeView = LayoutInflater.from(view.getContext()).inflate(
                        R.layout.o2o_episode_material_item, episodeContainer, false);
                ViewHelper2 episodeViewHelper = new ViewHelper2(episodeView);
                episodeViewHelper.setText(R.id.name, episode.getTitle());
                episodeViewHelper.setOnClickListener(R.id.material, v -> {
                    One2OneExerciseRouter.openEpisodePlay(v.getContext(), episode.getEpisode());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                episodeContainer.addView(episodeView);
            }
        }
        return view;
    }

    /**
     * Shows the result group and the report view, and hides the subtitle and the exercise views,
     * so this must run before any later change to their visibility. The layout must contain
     * R.id.item1, because the default report handler takes its Context from that view.
     */
    public static void bindExerciseResult(ViewHelper2 vh, ModuleModel.TikuExercise exercise, Consumer<ModuleModel.TikuExercise> onReportClick) {
        vh.setVisibility(R.id.test_result_group, View.VISIBLE);
        vh.setVisibility(R.id.subtitle, View.GONE);
        vh.setVisibility(R.id.exercise, View.GONE);
        vh.setVisibility(R.id.report, View.VISIBLE);

        if (onReportClick == null) {
            // The default handler ignores its selected argument and always opens the report for
            // the exercise passed to this method.
            onReportClick = selected -> {
                Context context = vh.getView(R.id.item1).getContext();
                One2OneExerciseRouter.openExerciseReport(context, exercise);
            };
        }
        DetailModuleUtils.bindExerciseReport(vh, exercise, onReportClick);
    }
}
