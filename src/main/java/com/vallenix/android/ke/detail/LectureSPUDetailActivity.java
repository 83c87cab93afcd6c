/*
 * Shows a course SPU detail page reached by any of its route patterns. onCreate resolves the
 * source parameter and creates a DetailLoader, which owns the view model. Each detail the loader
 * delivers, whether loaded or updated, goes through requestDetail into a DetailRequest, whose
 * result is set on the view model unless it repeats the current chosen lecture. Two observers of
 * the view model's LiveData log lecture enter and leave events and report what is shown.
 * detailLoader is created in onCreate and must exist before getViewModel, onActivityResult or
 * onDestroy run.
 */
package com.vallenix.android.ke.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import java.util.HashMap;

import unnamed.CollectionUtils2;
import unnamed.DetailInfo;
import unnamed.DetailLoader;
import unnamed.DetailNavigator;
import unnamed.DetailRequest;
import unnamed.JsonUtils2;
import unnamed.LectureSPUDetailViewModel;
import unnamed.StatisticsLogger;
import unnamed.AliStatisticsLogger;
import unnamed.StatHelper;
import unnamed.ViewModelSupplier;

/**
 * Placeholders in braces are bound to the PathVariable fields, and query parameters are bound to
 * the RequestParam fields.
 */
@Route({"/{kePrefix}/lecturespu" + "s/detail/{lectureSPUId}",
        "/web/coursespu/{kePrefix}/{lectureSPUId}",
        "/#/coursespu/{kePrefix}/{lectureSPUId}"
})
public class LectureSPUDetailActivity extends BaseActivity implements ViewModelSupplier<LectureSPUDetailViewModel> {
    @RequestParam
    public String from = "";
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long lectureSPUId;
    @RequestParam
    public int courseProvinceId = 0;
    @RequestParam
    public int initialSelectTab = 0;

    @RequestParam(value = "fb_source", alternate = "vallenix_source")
    public String source;
    // Id of the lecture last logged as entered. It stays 0 until a chosen lecture appears, so the
    // first leave log is skipped by the guard in logLectureEvent.
    public long lastLectureId;
    public DetailLoader detailLoader;

    // Static entry point the loader listener uses to reach requestDetail.
    public static void forwardDetail(LectureSPUDetailActivity activity, LectureSPUDetail spu, DetailInfo detailInfo, boolean isCache) {
        activity.requestDetail(spu, detailInfo, isCache);
    }

    // Serializes the first set of keys into tagExtra before clearing the map and reusing it for
    // ts, page_id and event_id. Clearing earlier would lose the tag data. A null source becomes
    // the text "null" through string concatenation.
    public final void logLectureEvent(int eventId, long lectureId) {
        // lectureId 不大于 0 时不发日志
        if (lectureId <= 0) {
            return;
        }
        HashMap<String, String> extra = new HashMap<>();
        extra.put("fb_source", "" + source);
        extra.put("lecture_id", "" + lectureId);
        extra.put("lecture_set_id", "" + -1);
        extra.put("course_id", "" + -1);
        extra.put("ke_prefix", kePrefix);

        String tagExtra = JsonUtils2.toJson(extra);

        extra.clear();

        extra.put("ts", "" + System.currentTimeMillis());
        extra.put("page_id", "lecture_detail");
        extra.put("event_id", String.valueOf(eventId));

        AliStatisticsLogger.getInstance().sendLog("", extra, tagExtra);
    }

    // The callback ignores null details and details without a chosen lecture. It also skips a
    // detail whose chosen lecture id equals the one already held. For example, a cached result and
    // then a remote result both for lecture 8 set the view model only once. The tracking event
    // fires only for non-cached requests.
    public final void requestDetail(LectureSPUDetail spu, DetailInfo detailInfo, boolean isCache) {
        new DetailRequest(this, dialogManager, newDetail -> {
            if (newDetail == null) {
                return null;
            }
            if (!newDetail.isHasChosenLecture()) {
                return null;
            }
            LectureSPUDetailViewModel viewModel = getViewModel();
            // 避免重复更新相同的课程
            if (viewModel.getDetail().getValue() != null && viewModel.getDetail().getValue().getChosenLecture() != null
                    && newDetail.getChosenLecture() != null
                    && viewModel.getDetail().getValue().getChosenLecture().getId() == newDetail.getChosenLecture().getId()) {
                return null;
            }
            viewModel.setDetail(newDetail);
            return null;
        }, isCache).request(spu, kePrefix, detailInfo);
        if (!isCache) {
            StatisticsLogger.trackWithId(20012011);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.ke_lecture_detail_activity;
    }

    // Delegates to the loader, so it works only after onCreate has assigned detailLoader.
    @Override
    public LectureSPUDetailViewModel get() {
        return detailLoader.getViewModel();
    }

    // The loader gets the first claim on the result; only results it does not handle reach the
    // superclass.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (!detailLoader.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // If a registered video player is full-screen, back leaves full-screen instead of leaving the
    // page.
    @Override
    public void onBackPressed() {
        FbVideoPlayerView current = FbVideoPlayerView.PlayerRegistry.getInstance().getCurrent();
        if (current != null && current.isFullScreen()) {
            current.exitFullScreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fb_source, or the alternate vallenix_source, takes priority; the from parameter is used
        // only when both are absent or empty.
        if (CollectionUtils2.isEmpty(source)) {
            source = from;
        }

        // Must run before any getViewModel call further down, because the view model comes from
        // this loader.
        detailLoader = new DetailLoader(this, kePrefix, source, courseProvinceId, initialSelectTab,
                new LectureSPUDetailViewModel.Params(kePrefix, lectureSPUId));
        // Initial loads and later updates take the same path; a non-remote delivery is treated as
        // cached (isCache = !remote).
        detailLoader.load(new DetailLoader.Listener() {
                           @Override
                           public void onDetailLoaded(LectureSPUDetail spu, DetailInfo event, boolean remote) {
                               forwardDetail(LectureSPUDetailActivity.this, spu, event, !remote);
                           }

                           @Override
                           public void onDetailUpdated(LectureSPUDetail spu, DetailInfo event, boolean remote) {
                               forwardDetail(LectureSPUDetailActivity.this, spu, event, !remote);
                           }
                       }, source, 2
        );

        StatisticsLogger.trackWithId(20012006);

        LiveData<LectureSPUDetail> spuLiveData = getViewModel().getDetail();
        // Logs leave (30002) for the previous lecture, then enter (30001) for the new one, and
        // stores the new id. For example, switching from 5 to 8 logs 30002 with 5, then 30001 with
        // 8, leaving lastLectureId at 8.
        spuLiveData.observe(this, (spu) -> {
            if (spu != null && spu.getChosenLecture() != null) {
                logLectureEvent(30002, lastLectureId);
                logLectureEvent(30001, lastLectureId = spu.getChosenLecture().getId());
            }
        });
        // Reports the chosen lecture when there is one; otherwise it reports the SPU as a whole.
        spuLiveData.observe(this, (spu) -> {
            if (spu == null) {
                return;
            }
            if (spu.isHasChosenLecture() && spu.getChosenLecture() != null) {
                DetailNavigator.onLectureShown(kePrefix, spu.getChosenLecture(), getIntent(), "规格化课程", source);
            } else {
                DetailNavigator.onSpuShown(kePrefix, spu, getIntent(), source);
            }
        });

        // The same lectureSPUId is recorded under both lecture_id and spu_id.
        StatHelper.putProperty("course", kePrefix);
        StatHelper.putProperty("lecture_id", lectureSPUId);
        StatHelper.putProperty("spu_id", lectureSPUId);
    }

    @Override
    public void onDestroy() {
        // Releases the loader, then closes the last enter event with a matching leave event for
        // lastLectureId.
        detailLoader.release();
        logLectureEvent(30002, lastLectureId);
        super.onDestroy();
    }

    // NonNull-annotated alias for get().
    @NonNull
    public final LectureSPUDetailViewModel getViewModel() {
        return get();
    }

    public String getSource() {
        return source;
    }

    @Override
    public String getPageName() {
        return "lecture.detail";
    }
}
