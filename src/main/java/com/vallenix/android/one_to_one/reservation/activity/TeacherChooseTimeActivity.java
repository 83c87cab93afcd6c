/*
 * Drives the choose-time screen for one teacher: it fetches the teacher's profile by teacherId,
 * settles which subject to book, then loads quota and time table for that subject. The first fetch
 * and the subject chooser's callback follow the same order: set teacherInfo's subject, update
 * subjectId, redraw the header, then reload quota and time table. teacherInfo is shared state read
 * by the time-table request, the confirm dialog and the home-page route. It stays null until the
 * first successful fetch. Product and time-table requests carry teacherId so results are scoped to
 * this teacher.
 */
package com.vallenix.android.one_to_one.reservation.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.pay.data.O2OProductInfo;
import com.vallenix.android.one_to_one.reservation.data.O2OProductRequest;
import com.vallenix.android.one_to_one.reservation.data.O2OSubject;
import com.vallenix.android.one_to_one.reservation.data.O2OTeacherInfo;
import com.vallenix.android.one_to_one.reservation.data.O2OTimeTable;
import com.vallenix.android.one_to_one.reservation.data.SubjectExperienceContents;
import com.vallenix.android.one_to_one.reservation.dialog.ReservationConfirmDialog;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RatingBar;
import com.joooonho.SelectableRoundedImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ApiClient;
import unnamed.ApiSubscriber;
import unnamed.CollectionUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ImageUrlBuilder;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatisticsLogger;
import unnamed.SubjectSelectDialog;

@Route({"/one2one/teacher/choose_time"})
public class TeacherChooseTimeActivity extends SubjectChooseTimeActivity {

    @BindView(R.id.avatar)
    public SelectableRoundedImageView avatarView;

    @BindView(R.id.name)
    public TextView nameView;

    @BindView(R.id.subject)
    public TextView subjectView;

    @BindView(R.id.score_bar)
    public RatingBar scoreBar;

    @BindView(R.id.score_value)
    public TextView scoreView;

    @BindView(R.id.teacher_info_container)
    public ViewGroup teacherInfoContainer;

    // Route parameter; zero or negative makes hasSubject report false.
    @RequestParam
    public long teacherId;

    // Null until fetchTeacherInfo succeeds; its subject is replaced when the user picks another
    // one.
    public O2OTeacherInfo teacherInfo;

    // Sets a fixed title and ignores the subject argument; the subject is shown in the header's
    // subjectView instead.
    @Override
    public void showSubjectTitle(O2OSubject subject) {
        titleBar.setTitle("预约老师");
    }

    // Builds the product query from selectedLessonSet, which must be non-null, plus teacherId; the
    // experience template id is sent only when an experience is given.
    @Override
    public Observable<BaseRsp<O2OProductInfo>> requestProductInfo(SubjectExperienceContents.ExperienceContent experience) {
        O2OProductRequest request = new O2OProductRequest();
        request.setLessonSetId(selectedLessonSet.getId());
        if (experience != null) {
            request.setExperienceTemplateId(experience.getId());
        }
        request.setTeacherId(teacherId);
        return ApiClient.getService().getProductInfo(request);
    }

    // Reads teacherInfo without a null check, so the teacher fetch must have succeeded first.
    // Non-positive times are left out, so loadTimeTable(0, 0) sends only teacher_id and
    // subject_id.
    @Override
    public Observable<BaseRsp<O2OTimeTable>> requestTimeTable(long beginTime, long endTime) {
        Map<String, String> map = new HashMap<>();
        map.put("teacher_id", String.valueOf(teacherId));
        map.put("subject_id", String.valueOf(teacherInfo.getSubject().getId()));

        if (beginTime > 0) {
            map.put("lesson_date", String.valueOf(beginTime));
        }

        if (endTime > 0) {
            map.put("lesson_duration", String.valueOf(endTime));
        }

        return ApiClient.getService().getTimeTable(map);
    }

    // Quota and time table are not loaded here; fetchTeacherInfo starts them once the teacher's
    // subject is known.
    @Override
    public void loadInitialData() {
        fetchTeacherInfo();
    }

    @Override
    public void logPageView() {
        StatisticsLogger.trackWithId(20017051L);
    }

    // Title and subject are filled only once the teacher has loaded, while duration and times
    // require selectedDuration and selectedLessonSet to be set. reserveLesson is handed to the
    // dialog as its callback.
    @Override
    public void showConfirmDialog() {
        ReservationConfirmDialog.ReservationParams params = new ReservationConfirmDialog.ReservationParams();
        if (teacherInfo != null) {
            params.setTitle(teacherInfo.getTeacher().getName());
            params.setSubject(teacherInfo.getSubject());
        }
        params.setDuration(selectedDuration.getDuration());
        params.setStartTime(selectedLessonSet.getAbsoluteStartTime());
        params.setEndTime(selectedLessonSet.getAbsoluteEndTime());

        ReservationConfirmDialog confirmDialog = new ReservationConfirmDialog(
                getSelf(), getDialogManager(), null, tiCourse, params, this::reserveLesson);
        confirmDialog.show();
    }

    // Routes to a home page under the current subject's tiku prefix; for example, prefix abc gives
    // /abc/one2one/home with entrySource attached. Without a loaded subject or a prefix, it falls
    // back to the base page.
    @Override
    public void openHomePage() {
        if (teacherInfo == null || teacherInfo.getSubject() == null || TextUtils.isEmpty(teacherInfo.getSubject().getTikuPrefix())) {
            super.openHomePage();
        } else {
            AtomicReference<String> tikuPrefixRef = new AtomicReference<>();
            tikuPrefixRef.set(teacherInfo.getSubject().getTikuPrefix());

            if (TextUtils.isEmpty(tikuPrefixRef.get())) {
                O2OTeacherInfo.forEachSubject(teacherInfo.getTeacherSubjects(), subject -> {
                    if (subject.getId() == teacherInfo.getSubject().getId()) {
                        tikuPrefixRef.set(subject.getTikuPrefix());
                    }
                });
            }

            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.url(String.format("/%s/one2one/home", tikuPrefixRef.get()));
            builder.addParam("entrySource", entrySource);
            RouteRequest routeRequest = builder.build();
            Router.getInstance().route(this, routeRequest);
        }
    }

    // True for any positive teacherId, whether or not a subject has been chosen yet.
    @Override
    public boolean hasSubject() {
        return teacherId > 0;
    }

    // The request runs on the io scheduler and results arrive on the main thread, where views are
    // touched. Null or failed responses return early and leave teacherInfo and the screen
    // unchanged.
    public final void fetchTeacherInfo() {
        ApiClient.getService().getTeacherInfo(teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<O2OTeacherInfo>>() {
                    @Override
                    public void onNext(BaseRsp<O2OTeacherInfo> rsp) {
                        super.onNext(rsp);
                        if (rsp == null || !rsp.isSuccess()) {
                            return;
                        }

                        teacherInfo = rsp.getData();

                        // A positive subjectId asks for a specific subject; if none of the
                        // teacher's subjects has that id, the subject from the response is kept.
                        if (subjectId > 0) {
                            O2OTeacherInfo.forEachSubject(teacherInfo.getTeacherSubjects(), subject -> {
                                if (subject.getId() == subjectId) {
                                    teacherInfo.setSubject(subject);
                                }
                            });
                        }

                        // Passing true opens the chooser right after the header is drawn, unless
                        // the teacher has only one subject.
                        refreshTeacherInfo(teacherInfo, true);
                        // Overwrites subjectId with the subject actually in effect before quota
                        // and time table are loaded for it. For example, a requested 7 the teacher
                        // lacks becomes the response's subject id.
                        subjectId = teacherInfo.getSubject().getId();

                        loadQuota(subjectId);
                        loadTimeTable(0, 0);
                    }
                });
    }

    // Returns early when there are no subject groups, or a single group with at most one subject,
    // so a one-subject teacher never sees the dialog.
    public final void showSubjectChooser(O2OTeacherInfo teacherInfo) {
        if (CollectionUtils2.isEmpty(teacherInfo.getTeacherSubjects())) {
            return;
        }

        if (teacherInfo.getTeacherSubjects().size() == 1 && teacherInfo.getTeacherSubjects().get(0).getSubjects().size() <= 1) {
            return;
        }

        // Marks only the current subject as selected so the dialog opens with it highlighted.
        O2OTeacherInfo.forEachSubject(teacherInfo.getTeacherSubjects(), subject -> subject.setSelected(subject.getId() == teacherInfo.getSubject().getId()));

        SubjectSelectDialog subjectSelectDialog = new SubjectSelectDialog(this, dialogManager,
                teacherInfo.getTeacherSubjects(),
                (subject) -> {
                    // Picking nothing, or the subject already in effect, changes nothing and
                    // triggers no reload.
                    if (subject != null && teacherInfo.getSubject().getId() != subject.getId()) {

                        teacherInfo.setSubject(subject);

                        subjectId = subject.getId();

                        // Passing false keeps the chooser from reopening right after a pick.
                        refreshTeacherInfo(teacherInfo, false);

                        loadQuota(subjectId);
                        loadTimeTable(0, 0);
                    }
                });
        subjectSelectDialog.show();
    }

    // Hides the whole header when the teacher or its rating stats are missing; otherwise fills
    // avatar, name, subject and score.
    public final void refreshTeacherInfo(O2OTeacherInfo teacherInfo, boolean showChooser) {
        if (teacherInfo == null || teacherInfo.getTeacher() == null || teacherInfo.getOne2OneTeacherStat() == null) {
            teacherInfoContainer.setVisibility(View.GONE);
            return;
        }

        teacherInfoContainer.setVisibility(View.VISIBLE);

        Teacher teacher = teacherInfo.getTeacher();

        Glide.with(getSelf()).load(ImageUrlBuilder.buildImageUrl(teacher.getAvatar()))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.o2o_teacher_avatar_default)
                        .error(R.drawable.o2o_teacher_avatar_default))
                .into(avatarView);

        nameView.setText(teacher.getName());

        SpanUtils subjectRender = new SpanUtils();
        subjectRender.append(teacherInfo.getSubject().getTitle());
        // Uses the same count test that lets showSubjectChooser open, so the arrow appears exactly
        // when tapping the subject does something.
        if (CollectionUtils2.isNotEmpty(teacherInfo.getTeacherSubjects())
                && (teacherInfo.getTeacherSubjects().size() > 1
                    || teacherInfo.getTeacherSubjects().get(0).getSubjects().size() > 1)) {
            subjectRender.append(" ");
            subjectRender.appendImage(R.drawable.o2o_subject_arrow, 2);
        }
        subjectView.setText(subjectRender.create());
        // The listener is replaced on each refresh and logs a fixed event id even when the chooser
        // does not open.
        subjectView.setOnClickListener(v -> {
            showSubjectChooser(teacherInfo);
            StatisticsLogger.trackWithId(20017069L);
        });

        O2OTeacherInfo.TeacherStat teacherStat = teacherInfo.getOne2OneTeacherStat();
        scoreBar.setScore(teacherStat.getAvgStar());
        // Rounds to one decimal in the default locale; for example, 4.66 shows as 4.7.
        scoreView.setText(String.format("%.1f", teacherStat.getAvgStar()));

        if (showChooser) {
            showSubjectChooser(teacherInfo);
        }
    }
}
