/*
 * Shows a recommended-lecture banner in an exercise report, and only when the backend returns at
 * least one lecture. createView builds the banner hidden and starts the load right away. The async
 * result decides visibility later on the main thread. The banner field is reassigned on every
 * createView call, so the subscriber always updates the most recently created banner.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.advert.RecLecture;
import com.vallenix.android.business.advert.RecLectureUtils;
import com.vallenix.android.business.advert.RecLectureWrapper;
import com.vallenix.android.business.advert.lecture.RecExerciseReportBanner;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.CollectionUtils2;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AdvertRender extends ReportRender<AdvertRender.Data> {

    public RecExerciseReportBanner banner;

    public AdvertRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup parentView) {
        super(context, lifecycleOwner, parentView);
    }

    @Override
    public View createView(Data data) {
        // The banner starts hidden, so nothing flashes on screen before the request finishes or
        // when it returns no items.
        banner = new RecExerciseReportBanner(context);
        banner.setVisibility(View.GONE);
        loadRecLecture(data);
        return banner;
    }

    public void loadRecLecture(Data data) {
        // The lookup is keyed by the three Data fields. A null observable means no recommendation
        // applies here, and the banner simply stays GONE.
        Observable<RecLectureWrapper> obs = RecLectureUtils.getRecLecture(data.type, data.tiCourse, data.id);
        if (obs == null) {
            return;
        }
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // because the banner's visibility may only be changed there.
        obs.subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<RecLectureWrapper>(helper) {
                    @Override
                    public void onData(RecLectureWrapper recLectureWrapper) {
                        if (recLectureWrapper == null || CollectionUtils2.isEmpty(recLectureWrapper.getItems())) {
                            banner.setVisibility(View.GONE);
                        } else {
                            // Only the first returned item is shown. Any further items in the
                            // wrapper are ignored.
                            banner.bindLectureWithDefaultTrack(recLectureWrapper.getItems().get(0));
                            banner.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    public static class Data extends BaseData {
        public RecLectureUtils.Type type;
        public long id;
        public String tiCourse;

        public Data(RecLectureUtils.Type type, String tiCourse, long id) {
            this.type = type;
            this.tiCourse = tiCourse;
            this.id = id;
        }
    }
}
