/*
 * Holds the running status of one mock exam for observers. loadRunningStatus queries the running
 * list for tiCourse and posts the entry whose id matches jamId. If no entry matches, it posts a
 * default status of -1 with a delta time of zero.
 */
package com.vallenix.android.essay.feature.jam.activity;

import androidx.lifecycle.LiveData;

import com.vallenix.android.gwy.mkds.data.JamStatusInfo;
import com.vallenix.android.gwy.mkds.data.RunningStatus;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.MkdsApiFactory;
import androidx.lifecycle.MutableLiveData;

public class JamStateViewModel {
    /**
     * Updated only through postValue inside loadRunningStatus; getStatusData hands it out under
     * the read-only LiveData type.
     */
    public final MutableLiveData<JamStatusInfo> statusData = new MutableLiveData<>();

    public final String tiCourse;
    public final long jamId;

    public JamStateViewModel(String tiCourse, long jamId) {
        this.tiCourse = tiCourse;
        this.jamId = jamId;
    }

    public LiveData<JamStatusInfo> getStatusData() {
        return statusData;
    }

    /** 获取模考运行状态 */
    public void loadRunningStatus() {
        // No scheduler is set here, so callbacks run on whichever thread the api emits on.
        // postValue makes a delivery from a background thread valid.
        MkdsApiFactory.createApi(tiCourse).getRunningStatus(String.valueOf(jamId)).subscribe(new ApiObserverNew<RunningStatus>() {
            @Override
            public void onData(RunningStatus runningStatus) {
                for (JamStatusInfo jamInfo : runningStatus.getRunning()) {
                    if (jamInfo.getId() == jamId) {
                        // The first matching entry wins, and the return skips the default status.
                        statusData.postValue(jamInfo);
                        return;
                    }
                }
                // 未找到对应模考时，发布默认状态
                JamStatusInfo info = new JamStatusInfo();
                // -1 is posted only when jamId is missing from the running list.
                info.setStatus(-1);
                info.setDeltaTime(0);
                statusData.postValue(info);
            }
        });
    }
}
