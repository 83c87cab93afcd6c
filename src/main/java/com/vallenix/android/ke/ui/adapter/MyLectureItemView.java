/*
 * Renders one lecture row for a list: a title prefixed with live and offline status badges and
 * coloured search highlights, a date-range subtitle, up to three teacher chips, and a swipe menu
 * whose pin and hide icons reflect the lecture's state. initLayout inflates the row, binds the
 * child views and builds the two status spans once; bindLecture then fills the row from a Lecture
 * and stores that lecture with its source tag. The swipe listener installed in initLayout reads
 * the stored lecture and source through lectureOf and sourceOf when the menu closes, so logging
 * follows the most recent bindLecture call.
 */
package com.vallenix.android.ke.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.LectureHighlight;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.CollectionUtils2;
import unnamed.DateUtils;
import unnamed.LectureLogger;
import unnamed.LectureStatusSpan;
import unnamed.RouteLauncher;
import unnamed.ThreadUtils;
import unnamed.UrlEncoder;

public class MyLectureItemView extends FbLinearLayout {
    /**
     * Parallel lookup tables keyed by lecture status codes 0 to 3, one giving a colour resource
     * and one a string resource; both use the same four keys, so a code found in one is found in
     * the other.
     */
    public static HashMap<Integer, Integer> statusColors = new HashMap<>();
    public static HashMap<Integer, Integer> statusTextIds = new HashMap<>();

    static {
        statusColors.put(0, R.color.green_default);
        statusColors.put(1, R.color.main_color);
        statusColors.put(2, R.color.my_lecture_finished);
        statusColors.put(3, R.color.download_progress_bg);

        statusTextIds.put(0, R.string.lecture_status_not_ready);
        statusTextIds.put(1, R.string.lecture_status_playing);
        statusTextIds.put(2, R.string.lecture_status_finished);
        statusTextIds.put(3, R.string.lecture_status_expired);
    }

    public MyLectureItemView(Context context) {
        super(context);
    }

    @BindView(R.id.lectureTitle)
    public TextView titleView;
    @BindView(R.id.lectureCountDownTime)
    public TextView subTitle;
    @BindView(R.id.teacher1)
    public ViewGroup teacher1;
    @BindView(R.id.teacher2)
    public ViewGroup teacher2;
    @BindView(R.id.teacher3)
    public ViewGroup teacher3;
    public ViewGroup[] teacherViews = new ViewGroup[]{teacher1, teacher2, teacher3};

    @BindView(R.id.teacher_avatar1)
    public ImageView teacherAvatar1;
    @BindView(R.id.teacher_avatar2)
    public ImageView teacherAvatar2;
    @BindView(R.id.teacher_avatar3)
    public ImageView teacherAvatar3;
    public ImageView[] teacherAvatarViews = new ImageView[]{teacherAvatar1, teacherAvatar2, teacherAvatar3};

    @BindView(R.id.teacher_name1)
    public TextView teacherName1;
    @BindView(R.id.teacher_name2)
    public TextView teacherName2;
    @BindView(R.id.teacher_name3)
    public TextView teacherName3;
    public TextView[] teacherNameViews = new TextView[]{teacherName1, teacherName2, teacherName3};

    @BindView(R.id.swipe)
    public SwipeLayout swipeActionMenu;
    @BindView(R.id.stick_to_top_icon)
    public ImageView stickToTopLabelView;
    @BindView(R.id.hide_lecture_icon)
    public ImageView hideLectureLabelView;
    @BindView(R.id.pinned_sign)
    public ImageView pinnedSignView;
    @BindView(R.id.live_statue)
    public View liveStatus;
    @BindView(R.id.live_status_icon)
    public SVGAImageView liveStatusIcon;

    /**
     * Set by bindLecture and read by the swipe listener at close time; both this and source stay
     * null until the first bind.
     */
    public Lecture lecture;
    public String source;

    public LectureStatusSpan liveStatusSpan;
    public LectureStatusSpan offlineStatusSpan;

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.my_lecture_adapter_item, this, true);
        ButterKnife.bind(this);

        liveStatusSpan = new LectureStatusSpan(liveStatus, 8);

        // Inflated with this view as parent for layout parameters but not attached, so the offline
        // badge lives only inside offlineStatusSpan and is never a child of the row.
        View offlineStatusView = LayoutInflater.from(getContext()).inflate(R.layout.ke_offline_status, this, false);
        offlineStatusSpan = new LectureStatusSpan(offlineStatusView);

        swipeActionMenu.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
                // Pin and unpin are logged from the lecture's state at close time: a pinned
                // lecture logs an unpin, an unpinned one a pin. The null check skips logging when
                // the menu closes before any bindLecture call.
                if (stickToTopLabelView.getVisibility() == View.VISIBLE && lectureOf(MyLectureItemView.this) != null) {
                    LectureLogger.logAction(getContext(), lectureOf(MyLectureItemView.this).isPinned() ? LectureLogger.eventUnpin : LectureLogger.eventPin, sourceOf(MyLectureItemView.this));
                }

                // Same rule for hiding: a hidden lecture logs unhide, a visible one logs hide;
                // when a lecture is neither pinned nor hidden both icons are visible, so both
                // actions are logged.
                if (hideLectureLabelView.getVisibility() == View.VISIBLE && lectureOf(MyLectureItemView.this) != null) {
                    LectureLogger.logAction(getContext(), lectureOf(MyLectureItemView.this).isHidden() ? LectureLogger.eventUnhide : LectureLogger.eventHide, sourceOf(MyLectureItemView.this));
                }
                // Logged on every close, whether or not a lecture is bound.
                LectureLogger.logEvent(context, LectureLogger.eventSwipe);
            }

        });
    }

    /**
     * Stores lecture and source for the swipe listener, then rebuilds the title, subtitle, teacher
     * chips and swipe icons in that order.
     */
    public void bindLecture(Lecture lecture, final String source) {
        this.lecture = lecture;
        this.source = source;
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        //直播
        liveStatus.setVisibility(lecture.isHasLiveEpisodes() ? VISIBLE : GONE);
        // A single space is appended and covered by liveStatusSpan, so the live badge takes one
        // character ahead of the title; the icon animation starts only in this case.
        if (lecture.isHasLiveEpisodes()) {
            int start = sb.length();
            sb.append(" ");
            sb.setSpan(liveStatusSpan, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            liveStatusIcon.startAnimation();
        }

        // A teach channel of -1 adds the offline badge: two spaces are appended but the span
        // covers only the first, leaving the second as a plain space before the title.
        if (lecture.getTeachChannel() == -1) {
            int start = sb.length();
            sb.append("  ");
            sb.setSpan(offlineStatusSpan, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        sb.append(lecture.getTitle());
        titleView.setText(sb);
        if (lecture.getHighlights() != null ) {
            if (CollectionUtils2.isNotEmpty(lecture.getHighlights().getTitle())) {
                LectureHighlight.Highlight[] highlights = lecture.getHighlights().getTitle();
                SpannableStringBuilder ss = new SpannableStringBuilder(titleView.getText());
                // highlight ranges refer to the bare title; shift them past the leading status icons
                int diff = titleView.getText().length() - lecture.getTitle().length();

                // Example: with both badges the prefix is three characters, so for the title
                // "Java" the text is 7 long and diff is 3; a highlight from 0 to 2 is coloured
                // over 3 to 5.
                for (LectureHighlight.Highlight l : highlights) {
                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.new_text_yellow));
                    // Start is clamped at 0, and a range whose end falls before its clamped start
                    // is skipped rather than passed to setSpan, which rejects inverted ranges.
                    int start = Math.max(0, l.getStart() + diff);
                    int end = Math.min(ss.length() + diff, l.getEnd() + diff);
                    if (start <= end) {
                        ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                titleView.setText(ss);
            }
        }
        subTitle.setText(String.format("%s · %d课时", DateUtils.formatTimeRange(lecture.getStartTime(), lecture.getEndTime()), lecture.getClassHours()));

        // All three chips are hidden first so that a lecture with fewer teachers does not show
        // chips left over from an earlier bind.
        for (ViewGroup group : teacherViews) {
            group.setVisibility(GONE);
        }

        int count = 0;
        List<Teacher> teachers = lecture.getTeachers();

        // Only the first three teachers are shown and any others are ignored. Each click listener
        // captures its own final teacher, so a chip opens the home page of the teacher at its own
        // index.
        for (count = 0; count < Math.min(teachers.size(), 3); count++) {
            teacherViews[count].setVisibility(VISIBLE);
            Glide.with(teacherAvatarViews[count]).load(UrlEncoder.encode(teachers.get(count).getAvatar())).into(teacherAvatarViews[count]);
            teacherNameViews[count].setText(teachers.get(count).getName());
            final Teacher teacher = teachers.get(count);
            teacherViews[count].setOnClickListener(v -> {
                RouteLauncher.openTeacherHome(ActivityUtils.getActivityFromView(v), teacher.getId(), "我的课程页");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Reset to defaults before branching, since only the pinned branch shows the badge and
        // only the last branch hides the menu.
        pinnedSignView.setVisibility(GONE);
        swipeActionMenu.setVisibility(VISIBLE);
        // Four states: pinned only shows the badge and an undo-pin icon; hidden only shows an
        // undo-hide icon; neither shows both plain icons; pinned and hidden together removes the
        // swipe menu entirely.
        if (lecture.isPinned() && !lecture.isHidden()) {
            pinnedSignView.setVisibility(VISIBLE);
            stickToTopLabelView.setVisibility(VISIBLE);
            hideLectureLabelView.setVisibility(GONE);
            stickToTopLabelView.setImageResource(R.drawable.ke_stick_to_top_undo_icon);
        } else if (!lecture.isPinned() && lecture.isHidden()) {
            stickToTopLabelView.setVisibility(GONE);
            hideLectureLabelView.setVisibility(VISIBLE);
            hideLectureLabelView.setImageResource(R.drawable.ke_lecture_hide_undo_icon);
        } else if (!lecture.isPinned() && !lecture.isHidden()) {
            stickToTopLabelView.setVisibility(VISIBLE);
            stickToTopLabelView.setImageResource(R.drawable.ke_stick_to_top_icon);
            hideLectureLabelView.setVisibility(VISIBLE);
            hideLectureLabelView.setImageResource(R.drawable.ke_lecture_hide_icon);
        } else {
            swipeActionMenu.setVisibility(GONE);
        }
    }

    public SwipeLayout getSwipeActionMenu() {
        return swipeActionMenu;
    }

    /**
     * Forwards to the SwipeLayout, turning swiping on or off for this row.
     */
    public void setSwipeEnable(boolean enable) {
        swipeActionMenu.setSwipeEnabled(enable);
    }

    /**
     * Static accessors used by the swipe listener; they return null until bindLecture has run on
     * the given view.
     */
    public static Lecture lectureOf(MyLectureItemView v) {
        return v.lecture;
    }

    public static String sourceOf(MyLectureItemView v) {
        return v.source;
    }
}
