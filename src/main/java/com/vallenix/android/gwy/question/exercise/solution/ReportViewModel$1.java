/*
 * Receives a loaded ShenlunExerciseReport and posts it to the LiveData that
 * ShenlunReportViewModel.getReportLiveData returns for fviewModel, using postValue so delivery may
 * start on any thread.
 */
package com.vallenix.android.gwy.question.exercise.solution;

import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.ShenlunReportViewModel;

public class ReportViewModel$1 extends ApiObserver<ShenlunExerciseReport> {
    public ShenlunReportViewModel fviewModel;

    @Override
    public void onData(ShenlunExerciseReport data) {
        ShenlunReportViewModel.getReportLiveData(fviewModel).postValue(data);
    }

}
