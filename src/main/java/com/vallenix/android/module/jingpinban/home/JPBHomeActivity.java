/*
 * Home screen of a 精品班 lecture: loads the lecture, then hands its day-by-day task list to a list
 * helper with pull-to-refresh. onCreate wires the calendar button and the avatar and calls
 * loadLecture, which shows a loading view, fetches the lecture for tiCourse and lectureId and
 * passes any returned data to showLecture. showLecture stores the lecture, which the click
 * handlers and openTaskSet read, fills the title and avatar, and builds the view model, adapter
 * and list binding. Until the lecture arrives, taps on the calendar and avatar only record the
 * click.
 */
package com.vallenix.android.module.jingpinban.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.PrimeLecture;
import com.vallenix.android.module.jingpinban.common.Task;
import com.vallenix.android.module.jingpinban.home.data.Syllabus;
import com.vallenix.android.module.jingpinban.utils.RouterUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import butterknife.BindView;
import in.srain.cube.views.ptr.PtrFrameLayout;
import unnamed.ArrayListAdapter;
import unnamed.JingpinbanApi;
import unnamed.PrimeLectureAdapter;
import unnamed.Router;
import unnamed.TaskItem;

/**
 * The home of a 精品班 lecture: the lecture's tasks day by day, with the study calendar and the
 * user's study data one tap away. Opens the lecture given by lectureId, else the current lecture of
 * the tiku course.
 */
@Route("/jingpinban/home")
public class JPBHomeActivity extends BaseActivity {

    @RequestParam
    public String tiCourse;
    @RequestParam
    public long lectureId;
    @RequestParam
    public String source;

    /**
     * These views are used right after super.onCreate, so they must be bound by the time onCreate
     * continues.
     */
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.calendar_float)
    public View calendarFloat;
    @BindView(R.id.user_avatar)
    public View userAvatar;

    /**
     * Null until the lecture request returns data; the click handlers check it before routing.
     */
    public PrimeLecture lecture;
    public HomeViewModel viewModel;
    public final ArrayListAdapter<TaskItem, Long, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_home_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        calendarFloat.setOnClickListener(v -> {
            if (lecture != null) {
                // Opens this lecture's week task calendar without a dayTime, so that screen starts
                // on the current day.
                Router.getInstance().open(this, String.format("/jingpinban/%s/task/week", lecture.getId()));
            }
            // The click is passed to the Sensors Data tracker whether or not the lecture has
            // loaded.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        userAvatar.setOnClickListener(v -> {
            if (lecture != null) {
                // Opens the user's overall study data for this lecture, passing the tiku course
                // along.
                Router.getInstance().open(this, String.format("/jingpinban/overall/%s?tiCourse=%s", lecture.getId(), tiCourse));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        loadLecture();
    }

    public void loadLecture() {
        findViewById(R.id.jpb_loading).setVisibility(View.VISIBLE);
        JingpinbanApi.getInstance().getLecture(tiCourse, lectureId)
                .subscribe(new ApiObserverNew<BaseRsp<PrimeLecture>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the loading view shown at the start of loadLecture.
                        findViewById(R.id.jpb_loading).setVisibility(View.GONE);
                    }

                    @Override
                    public void onData(BaseRsp<PrimeLecture> rsp) {
                        // A reply without data leaves lecture null, so later taps on the calendar
                        // and avatar do nothing but track.
                        if (rsp.getData() != null) {
                            showLecture(rsp.getData());
                        }
                    }
                });
    }

    public void showLecture(@NonNull PrimeLecture lecture) {
        this.lecture = lecture;
        android.widget.TextView studyTitle = findViewById(R.id.study_title);
        studyTitle.setText(lecture.getStudyTitle());
        if (lecture.getUser() != null) {
            Glide.with(userAvatar).load(lecture.getUser().getAvatarUrl())
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                    .into((android.widget.ImageView) userAvatar);
        }
        // The course title comes from the lecture's course; when the lecture or its course is
        // missing, the raw tiCourse value is used instead.
        String courseName = lecture.getLecture() != null && lecture.getLecture().getCourse() != null
                ? lecture.getLecture().getCourse().getTitle() : tiCourse;
        // The view model gets the lecture and a callback that ends the pull-to-refresh animation
        // when a refresh completes.
        viewModel = new HomeViewModel(lecture, refreshed -> ptrFrameLayout.refreshComplete());
        // viewModel::loadMore is handed to the adapter so it can ask the view model for further
        // tasks.
        PrimeLectureAdapter adapter = new PrimeLectureAdapter(this, viewModel, viewModel::loadMore, lecture,
                recyclerView, courseName, true);
        // The helper is set up on root_layout first, then bound to this activity, the view model
        // and the adapter.
        listHelper.initView(findViewById(R.id.root_layout));
        listHelper.bind(this, viewModel, adapter);
    }

    /** Opens the day of the calendar's task set in this lecture's task calendar. */
    public void openTaskSet(Syllabus.TaskSet taskSet) {
        // Uses the lectureId parameter while no lecture is loaded, and passes the task set's
        // dayTime so the calendar opens on that day instead of today.
        Router.getInstance().route(this, String.format("/jingpinban/%s/task/week?dayTime=%s", lecture == null ? lectureId : lecture.getId(), taskSet.getDayTime()));
    }
}
