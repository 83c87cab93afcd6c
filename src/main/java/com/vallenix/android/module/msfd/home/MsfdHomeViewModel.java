/*
 * Holds the latest InterviewInfo in LiveData. loadInterviews requests it and publishes it when the
 * response succeeds, so a failed request leaves the previous value in place. Factory creates it
 * for the activity-scoped lookups used by the home activity and its fragments.
 */
package com.vallenix.android.module.msfd.home;

import androidx.lifecycle.ViewModel;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.RspObserver;

import unnamed.InterviewApi;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

public class MsfdHomeViewModel extends ViewModel {
	public MutableLiveData<InterviewInfo> interviewInfo = new MutableLiveData<>();

	public MutableLiveData<InterviewInfo> getInterviewInfo() {
		return interviewInfo;
	}

	public void loadInterviews(String tiCourse, String keCourse) {
		// The third argument is true only when keCourse is non-empty. For example, ("t", "") sends
		// false and ("t", "k") sends true.
		InterviewApi.get().getInterviewInfo(tiCourse, keCourse, !TextUtils.isEmpty(keCourse))
				.subscribe(new RspObserver<InterviewInfo>() {
					@Override
					public void onRspData(@NonNull InterviewInfo data) {
						interviewInfo.setValue(data);
					}
				});
	}

	/**
	 * create ignores modelClass and always returns a new MsfdHomeViewModel, cast to the requested
	 * type.
	 */
	public static class Factory implements ViewModelProvider.Factory {
		@NonNull
		@Override
		public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
			//noinspection unchecked
			return (T) new MsfdHomeViewModel();
		}
	}
}
