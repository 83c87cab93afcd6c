/*
 * Renders the reward section of a punch-clock practice report. createView builds a
 * PunchRewardView. For today's task it subscribes the view to the awards LiveData and starts a
 * fetch. For any other task it shows the view at once with no award. Each fetch posts the user's
 * award into awards, and every observer redraws its view. The view gets a callback that calls
 * loadAward again, so it can ask for a refresh.
 */
package com.vallenix.android.module.vip.punchclock.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.question.exercise.report.ReportRender;
import com.vallenix.android.module.vip.punchclock.data.UserAward;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.ActivityUtils;
import unnamed.PunchApi;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.LifecycleOwner;

public class PunchRewardRender extends ReportRender<PunchRewardRender.Data> {

    /**
     * Shared by all views this renderer creates. Every posted award reaches every observer
     * registered on it.
     */
    public MutableLiveData<UserAward> awards = new MutableLiveData<>();

    public PunchRewardRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup parent) {
        super(context, lifecycleOwner, parent);
    }

    public void loadAward(int activityId) {
        // The request is both subscribed and observed on the IO scheduler. postValue passes the
        // result to main-thread observers.
        PunchApi.getInstance()
                .getUserAward(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserverNew<BaseRsp<UserAward>>() {
                    @Override
                    public void onData(@NonNull BaseRsp<UserAward> data) {
                        awards.postValue(data.getData());
                    }
                });
    }

    @Override
    public View createView(Data data) {
        PunchRewardView result = new PunchRewardView(context);

        if (data.isTodayTask) {
            // The context must resolve to an FbActivity, because the cast below depends on it and
            // that activity's lifecycle bounds the observer.
            FbActivity activity = (FbActivity) ActivityUtils.getActivityFromContext(context);
            awards.observe(
                    activity,
                    award -> result.showReward(
                            data.activityId,
                            data.taskId,
                            data.isTodayTask,
                            award,
                            () -> loadAward(data.activityId)
                    )
            );
            // The fetch starts after the observer is attached, so the posted award reaches this
            // view.
            loadAward(data.activityId);
        } else {
            // Past tasks need no award, so null is passed. PunchRewardView reads the award only
            // when isTodayTask is true.
            result.showReward(
                    data.activityId,
                    data.taskId,
                    data.isTodayTask,
                    null,
                    () -> loadAward(data.activityId)
            );
        }

        return result;
    }

    public static class Data extends BaseData {

        public int activityId;
        public int taskId;
        public boolean isTodayTask;

        public Data(int activityId, int taskId, boolean isTodayTask) {
            this.activityId = activityId;
            this.taskId = taskId;
            this.isTodayTask = isTodayTask;
        }
    }
}
