/*
 * Drives a paged RecyclerView for a lecture's home screen. Each TaskItem's index serves as its
 * view type: header, task card, today row, day title or important-notice pager. createItemView
 * maps the type to a holder, and bindItemView fills that holder from the shared lecture and
 * courseName fields. A custom item decoration overlaps task cards with their neighbours through
 * negative offsets. The load-more callback also logs statistics. TodayViewHolder wires the today
 * row's entries once in its constructor (rank list, rewards, yard, study room, calendar,
 * back-to-today) and updates them on each bind.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.DayTask;
import com.vallenix.android.module.jingpinban.common.PrimeLecture;
import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.module.jingpinban.home.HomeViewModel;
import com.vallenix.android.module.jingpinban.home.ImportantNoticePagerViewHolder;
import com.vallenix.android.paging.LoadState;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.Locale;

public class PrimeLectureAdapter extends LoadMoreAdapter<TaskItem, RecyclerView.ViewHolder> {

    /**
     * Read by every bind and by the today row's click handlers. setLecture replaces it.
     */
    public PrimeLecture lecture;
    public final String courseName;
    public RecyclerView recyclerView;

    /**
     * Optional. The calendar and back-to-today clicks check it for null before calling it.
     */
    public Listener listener;

    public FbActivity activity;
    public HomeViewModel viewModel;
    /**
     * Gates the one-time yard welcome tip in showYardWelcome.
     */
    public boolean yardEnabled;

    public PrimeLectureAdapter(FbActivity activity, HomeViewModel viewModel, LoadMoreAdapter.LoadMoreListener loadMoreListener, PrimeLecture lecture, RecyclerView recyclerView, String courseName, boolean yardEnabled) {
        // Wraps the caller's load-more listener so that each load request also logs two statistics
        // events tagged with the course name.
        super(flag -> {
                loadMoreListener.onLoadMore(flag);
            StatisticsLogger.trackWithId(60010011L, "course", courseName);
            StatisticsLogger.trackWithId(60010046L, "course",courseName);

        });

        this.activity = activity;
        this.viewModel = viewModel;
        this.lecture = lecture;
        this.courseName = courseName;
        this.recyclerView = recyclerView;
        this.yardEnabled = yardEnabled;

        // Removes whatever decoration sits at index 0. A new adapter on the same RecyclerView
        // therefore replaces the decoration an earlier adapter added instead of stacking a second
        // set of offsets.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // For a view being removed, the position can be NO_POSITION (-1). getItemViewType
                // turns that into type 0, so no offset is applied.
                int position = parent.getChildAdapterPosition(view);
                int itemViewType = getItemViewType(position);
                int prevItemViewType;
                int nextItemViewType;
                // A card after another card is pulled up 18dp. A card after a day title or the
                // today row is pulled up 10dp. The bottom edge does the same for the next item.
                // Example: in a run of three cards, the middle one gets -18dp at top and bottom.
                if (itemViewType == 90002) {
                    // At position 0 this asks for position -1, which yields type 0, so the first
                    // card gets no top offset.
                    prevItemViewType = getItemViewType(position - 1);
                    if (prevItemViewType == 90002) {
                        outRect.top = -DensityUtils.dpToPx(18.0f);
                    }
                    else if (prevItemViewType == 90004 || prevItemViewType == 90003) {
                        outRect.top = -DensityUtils.dpToPx(10.0f);
                    }

                    nextItemViewType = getItemViewType(position + 1);
                    if (nextItemViewType == 90002) {
                        outRect.bottom = -DensityUtils.dpToPx(18.0f);
                    }
                    else if (nextItemViewType == 90004 || nextItemViewType == 90003) {
                        outRect.bottom = -DensityUtils.dpToPx(10.0f);
                    }
                }
                else if (itemViewType == 90006) {
                    // The notice pager is pulled 30dp up into the item above it.
                    outRect.top = -DensityUtils.dpToPx(30.0f);
                }
            }
        }
        );

    }

    @Override
    public int getItemViewType(int index) {
        // Returning 0 for out-of-range indices lets the decoration probe position - 1 and position
        // + 1 without bounds checks.
        if (index < 0 || index >= getItemCount()) {
            return 0;
        }
        // The last position takes its type from LoadMoreAdapter rather than from a TaskItem. With
        // 6 positions, index 5 goes to super and indices 0–4 use getIndex().
        if (index >= getItemCount() - 1) {
            return super.getItemViewType(index);
        }

        TaskItem item = getItem(index);
        // The item's index is the view type, matching the cases in createItemView and
        // bindItemView.
        return item.getIndex();
    }

    @Override
    public void bindLoadMoreView(@NonNull RecyclerView.ViewHolder holder, int position, LoadState loadState) {
        super.bindLoadMoreView(holder, position, loadState);
        // With fewer than 5 positions, the paging_no_more_hint text is cleared after the base bind
        // sets it.
        if (getItemCount() < 5) {
            TextView hintText = holder.itemView.findViewById(R.id.paging_no_more_hint);
            if (hintText != null) {
                hintText.setText(null);
            }
        }
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskItem item = getItem(position);
        // The instanceof chain binds header, card and notice holders. The switch below binds types
        // 90003 and 90004 separately, by view type.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder)holder).bind(lecture, courseName);
        }
        else if (holder instanceof TaskCardViewHolder) {
            Task task = item.getTask();
            ((TaskCardViewHolder)holder).bindPrimeLecture(lecture, task, courseName);
        }
        else if (holder instanceof ImportantNoticePagerViewHolder) {
            ((ImportantNoticePagerViewHolder)holder).bind(lecture);
        }

        // TodayViewHolder.bind accepts a null day. The 90004 branch needs a non-null one because
        // it reads day.getDayTime().
        DayTask day = item.getDayTask();
        switch (getItemViewType(position)) {
            case 90003:
                ((TodayViewHolder)holder).bind(day, item.getDuration(), lecture);
                break;
            case 90004:
                ViewHelper2 helper = new ViewHelper2(holder.itemView);
                helper.setText(R.id.date, TimeUtils2.formatDateShort(day.getDayTime()));
                helper.setText(R.id.time, TimeUtils2.formatHourMinute(day.getDayTime()));
                // Day title rows hide the calendar button, which TodayViewHolder makes visible.
                helper.setVisibility(R.id.calendar, View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int position) {
        // The parameter holds the view type despite its name. Unknown types get an empty
        // placeholder view.
        switch (position) {
            case 90001:
                return new HeaderViewHolder(activity, parent);
            case 90002:
                return new TaskCardViewHolder(parent);
            case 90003:
                return new TodayViewHolder(parent);
            case 90004:
                // Title rows need no holder class of their own. bindItemView fills their date and
                // time through ViewHelper2.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.jpb_task_title_item, parent, false)) {
                };
            case 90006:
                return new ImportantNoticePagerViewHolder(parent);
        }
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {

        };
    }

    public PrimeLectureAdapter setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only positions 0 and 1 are refreshed. Other rows keep data bound from the old lecture until
     * they are rebound, though click handlers read the field at click time.
     */
    public void setLecture(PrimeLecture lecture) {
        this.lecture = lecture;
        notifyItemChanged(0);
        notifyItemChanged(1);
    }

    /**
     * Returns the first today row. If there is none it returns 0, which cannot be told apart from
     * a today row at position 0.
     */
    public int getTodayPosition() {
        for (int i = 0; i < getItemCount(); ++i) {
            if (getItemViewType(i) == 90003) {
                return i;
            }
        }
        return 0;
    }

    /**
     * False when userYard is null. The today row uses it to decide whether to show, log and
     * welcome the yard entry.
     */
    public final boolean hasUserYard(PrimeLecture lecture) {
        return lecture.userYard != null && lecture.userYard.showUserYard;
    }

    public interface Listener {
        void onBackToToday();
        void onCalendarSelected(PrimeLecture lecture);
    }

    /**
     * Inner class, so it reads the adapter's lecture, listener, activity, viewModel, yardEnabled
     * and courseName fields. The constructor wires clicks and animations once; bind then updates
     * visibility and text for the given day.
     */
    public class TodayViewHolder extends RecyclerView.ViewHolder {

        //今天日期
        public TextView dateText;

        // 今日无任务
        public View noTodayGroup;

        // 时间文本
        public TextView timeText;

        // 返回今天
        public View backTodayView;

        // 创建返回今天动画的icon
        public View backIcon;

        //学习记录
        public SVGAImageView studyTimeEntry;
        //奖励通知动画
        public SVGAImageView awardedTaskEntry;
        //奖励通知点
        public View rewardDot;
        /**
         * bind calls updateRewardDot only while this is true.
         */
        public boolean pendingRewardFlag = false;

        //花园
        public SVGAImageView yardEntry;

        //自习室
        public View studyRoomEntry;
        public View studyRoomDot;

        public TodayViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_task_title_today_item, parent, false));

            studyTimeEntry = itemView.findViewById(R.id.study_time_list_entry);
            awardedTaskEntry = itemView.findViewById(R.id.awarded_task_list_entry);
            rewardDot = itemView.findViewById(R.id.rewarded_task_dot);
            yardEntry = itemView.findViewById(R.id.yard);
            // Must follow the yardEntry lookup, since setupYardEntry uses it.
            setupYardEntry();

            // Observes with the activity as lifecycle owner. Each loading=true emission tries the
            // yard welcome tip, and the stored preference flag stops it after the first show.
            viewModel.getLoadingLiveData().observe(activity, loading -> {
                if (loading) {
                    showYardWelcome();
                }
            });
            // The entry animations start 800ms after construction.
            studyTimeEntry.postDelayed(() -> studyTimeEntry.startAnimation(), 800);
            // The rewards entry is shown and wired only when awardedTasks enables the points
            // activity. This is decided from the lecture held at construction time.
            if (lecture.awardedTasks != null && lecture.awardedTasks.showUserPointsActivity) {
                awardedTaskEntry.setVisibility(View.VISIBLE);
                awardedTaskEntry.postDelayed(() -> {
                    awardedTaskEntry.startAnimation();
                    awardedTaskEntry.setCallback(new AwardedTaskAnimationCallback(this));
                }, 800);
                awardedTaskEntry.setOnClickListener(v -> {
                    // Falls back to course id 0 when the lecture or its course is missing.
                    int courseId = lecture.getLecture() != null && lecture.getLecture().getCourse() != null
                            ? lecture.getLecture().getCourse().getId() : 0;
                    // Opens the rewards route with request code 114, passing the points activity
                    // id, the course id and the whole lecture.
                    Router.getInstance().open(v.getContext(), new RouteRequest.RouteRequestBuilder().path("/jingpinban/awardedtasks")
                            .param("", lecture.awardedTasks.bizId)
                            .param("", lecture.awardedTasks.bizType)
                            .param("pointsActivityId", lecture.awardedTasks.pointsActivityId)
                            .param("courseId", courseId)
                            .param("primeLecture", lecture).requestCode(114).build());
                    PrimeLectureAnalytics.logPrimeClick(itemView.getContext(), "jpbhome.activity");
                });
            }

            studyTimeEntry.setOnClickListener(v -> {
                // Without a lecture, the click only shows a toast. The rank click analytics below
                // is logged either way.
                if (lecture == null || lecture.getLecture() == null) {
                    ToastUtils.show("Lecture is null");
                }
                else {
                    Router.getInstance().open(v.getContext(), new RouteRequest.RouteRequestBuilder()
                            .path("/jingpinban/ranklist")
                            .param("userLectureId", lecture.getId())
                            .param("lectureId", lecture.getLecture().getId()).build()
                    );

                    StatisticsLogger.trackWithId(60010006L, "course",courseName);
                }

                PrimeLectureAnalytics.logPrimeClick(itemView.getContext(), "jpbhome.rank");
            });

            studyRoomEntry = itemView.findViewById(R.id.study_room_entry);
            studyRoomDot = itemView.findViewById(R.id.study_room_dot);

            // Schedules a welcome tip anchored to the calendar button.
            View calendarView = new ViewHelper2(itemView).getView(R.id.calendar);
            WelcomeTipHelper tipHelper = new WelcomeTipHelper(activity);
            tipHelper.scheduleTip(calendarView, 2);

            ViewHelper2 helper = new ViewHelper2(itemView);
            helper.setVisibility(R.id.calendar, View.VISIBLE);
            helper.setOnClickListener(R.id.calendar, v -> {
                if (listener != null) {
                    listener.onCalendarSelected(lecture);
                }
                StatisticsLogger.trackWithId(60010007L, "course", courseName);

                PrimeLectureAnalytics.logPrimeClick(itemView.getContext(), "jpbhome.calendar");
            });
            // Opens the fixed study room list route. bind later sets a lecture-specific handler on
            // the same view.
            helper.setOnClickListener(R.id.study_room_entry, v -> {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                RouteRequest request = builder.path("/costudyroom/list")
                        .param("userLectureId", lecture.getId())
                        .build();

                Router.getInstance().open(v.getContext(), request);
                StatisticsLogger.trackWithId(60010043L, "course",courseName);
                PrimeLectureAnalytics.logPrimeClick(itemView.getContext(), "jpbhome.studyroom");
            });

            dateText = itemView.findViewById(R.id.date);
            noTodayGroup = itemView.findViewById(R.id.no_today_task_group);
            timeText = itemView.findViewById(R.id.time);
            backTodayView = itemView.findViewById(R.id.back_today);
            backIcon = itemView.findViewById(R.id.back_icon);
            // Calendar and back-to-today clicks are forwarded to the listener only when one is
            // set.
            backTodayView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBackToToday();
                }
            });

        }

        public final void setupYardEntry() {
            // Without a yard the entry is hidden and gets no click handler.
            if (hasUserYard(lecture)) {
                yardEntry.postDelayed(() -> {
                    // The delayed action can run after the activity has finished, so it returns
                    // early in that case.
                    if (activity.isFinishedOrDestroyed()) {
                        return;
                    }
                    yardEntry.startAnimation();
                }, 800);

                yardEntry.setVisibility(View.VISIBLE);
                yardEntry.setOnClickListener(v -> {
                    openYardBrowser(lecture);

                    PrimeLectureAnalytics.logPrimeClick(itemView.getContext(), "jpbhome.garden");
                });
            }
            else {
                yardEntry.setVisibility(View.GONE);
            }
        }

        public final void showYardWelcome() {
            if (hasUserYard(lecture)) {
                // The tip shows only when yardEnabled is true and the flag is unset. The flag is
                // written only after the popup has actually been shown, so a cancelled delay
                // leaves it unset.
                Boolean hasShown = SharedPrefs.get("com.vallenix.android.module.jingpinban.pref", "has_show_jpb_yard_welcome", false);
                if (yardEnabled && !hasShown) {
                    yardEntry.postDelayed(() -> {
                        if (activity.isFinishedOrDestroyed()) {
                            return;
                        }
                        WelcomeTipHelper tipHelper = new WelcomeTipHelper(activity);
                        PopupWindow tipWindow = tipHelper.createTipWindow(R.drawable.jpb_yard_welcome_tip, "jpb_yard_welcome.svga", R.style.jpb_home_yard_welcome_tip, true);
                        // The popup position is computed from yardEntry and a 178dp value, then
                        // applied over recyclerView with no gravity.
                        int[] offset = tipHelper.computeOffset(yardEntry, DensityUtils.dpToPx(178.0f));
                        tipWindow.showAtLocation(recyclerView, Gravity.NO_GRAVITY, offset[0], offset[1]);
                        tipWindow.getContentView().setOnClickListener(v -> {
                            tipWindow.dismiss();
                        });
                        SharedPrefs.put("com.vallenix.android.module.jingpinban.pref", "has_show_jpb_yard_welcome", true);
                    }, 800);
                }
            }
        }

        public final void openYardBrowser(PrimeLecture lecture) {
            Router.getInstance().open(yardEntry.getContext(), new RouteRequest.RouteRequestBuilder()
                    .path("/jingpinban/yard/browser")
                    .param("url", YardUrlUtil.buildUrl(lecture.userYard.tikuPrefix, lecture.userYard.yardId, lecture.getId())).build());
        }

        public void bind(DayTask day, long dayTime, PrimeLecture lecture) {
            // Entry visibility is updated only for a non-null lecture.
            if (lecture != null) {
                studyTimeEntry.setVisibility(lecture.isShowTaskDailyReport() ? View.VISIBLE : View.GONE);
                if (lecture.isShowTaskDailyReport()) {
                    PrimeLectureAnalytics.logExposureOnView(studyTimeEntry, "jpbhome.rank");
                }

                if (lecture.isShowStudyRoom()) {
                    studyRoomEntry.setVisibility(View.VISIBLE);
                    StatisticsLogger.trackWithId(60010008L, "course", courseName);
                    PrimeLectureAnalytics.logExposureOnView(studyRoomEntry, "jpbhome.studyroom");
                    // This handler replaces the constructor's fixed-route listener on the same
                    // view and opens the lecture's own room URL instead.
                    studyRoomEntry.setOnClickListener(v -> {
                        // Storing the flag and hiding the dot on click keeps the dot hidden on
                        // later binds.
                        SharedPrefs.put("com.vallenix.android.module.jingpinban.pref", "has_show_study_room_welcome", true);
                        studyRoomDot.setVisibility(View.GONE);
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        String roomUrl = lecture.getRoomUrl();
                        RouteRequest request = builder.path(roomUrl).param("userLectureId", lecture.getId()).build();
                        Router.getInstance().open(itemView.getContext(), request);

                        PrimeLectureAnalytics.logPrimeClick(itemView.getContext(), "jpbhome.studyroom");
                    });

                    Boolean hasShown = SharedPrefs.get("com.vallenix.android.module.jingpinban.pref", "has_show_study_room_welcome", false);
                    // The dot stays visible until a study room click stores the flag.
                    studyRoomDot.setVisibility(hasShown ? View.GONE : View.VISIBLE);
                }
                else {
                    studyRoomEntry.setVisibility(View.GONE);
                    studyRoomDot.setVisibility(View.GONE);
                }
            }

            if (pendingRewardFlag) {
                updateRewardDot(lecture);
            }

            // 时间
            String time;
            // A null day shows "0/0". Otherwise the finished and total task counts are formatted.
            if (day == null) {
                time = "0/0";
            }else {
                time = String.format(Locale.CHINESE, "", day.getFinishCount(), day.getTaskCount());
            }

            timeText.setText(time);

            // 无任务
            boolean noToday = (day == null || ListUtils.isEmpty(day.getTasks()));
            noTodayGroup.setVisibility(noToday ? View.VISIBLE : View.GONE);

            // 时间
            if (TimeUtils2.isSameDay(System.currentTimeMillis(), dayTime)) {
                dateText.setText("");
                backIcon.clearAnimation();
                backTodayView.setVisibility(View.GONE);
            }
            else {
                dateText.setText(TimeUtils2.formatDateShort(dayTime));
                playBackAnimation();
            }

            // 无任务提示语设置
            new ViewHelper2(itemView)
                    .setText(R.id.no_today_task_hint, lecture.isTeacherReady() ? "专属学习任务正在安排中" : lecture.getTeacherDispatchTaskHint());

            // Exposure for the calendar is logged on every bind. Rewards and yard exposure are
            // logged only when those entries are enabled.
            PrimeLectureAnalytics.logExposureOnView(itemView.findViewById(R.id.calendar), "jpbhome.calendar");
            if (lecture.awardedTasks != null && lecture.awardedTasks.showUserPointsActivity) {
                PrimeLectureAnalytics.logExposureOnView(awardedTaskEntry, "jpbhome.activity");
            }
            if (hasUserYard(lecture)) {
                PrimeLectureAnalytics.logExposureOnView(yardEntry, "jpbhome.garden");
            }
        }

        public void playBackAnimation() {
            // Alpha, visibility and translation are reset first, so every rebind restarts the
            // slide from the same state.
            backTodayView.setAlpha(1.0f);
            backTodayView.setVisibility(View.VISIBLE);
            backIcon.setTranslationX(0.0f);
            // Translates the icon 42dp to the left over 600ms and keeps the end position once the
            // animation finishes.
            Animation animation = new TranslateAnimation(backIcon.getLeft(), backIcon.getLeft() - DensityUtils.dpToPx(42.0f), 0, 0);
            animation.setDuration(600);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            backIcon.setAnimation(animation);
            animation.startNow();
        }


        public final void updateRewardDot(PrimeLecture lecture) {
            // The dot shows only when the points activity is on and has unreceived points. Any
            // missing piece hides it.
            if (lecture == null || lecture.awardedTasks == null ||
                    !lecture.awardedTasks.showUserPointsActivity || !lecture.awardedTasks.hasUnReceivedPoints) {
                rewardDot.setVisibility(View.GONE);
            } else {
                rewardDot.setVisibility(View.VISIBLE);
            }
        }

    }


}
