/*
 * Requests the forecast of the lecture named in the path on an IO thread and, on the main thread,
 * shows the weekly entries in a horizontal list. The list and its layout manager are set up before
 * the request, so the reply only has to attach an adapter.
 */
package com.vallenix.android.module.vip_lecture.home.forecast;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import io.reactivex.schedulers.Schedulers;
import unnamed.ForecastAdapter;
import unnamed.MainThreadScheduler;
import unnamed.VIPLectureApi;

/**
 * The forecast score history of a lecture: one bar a week in ForecastAdapter.
 */
@Route({"/vip_lecture/forecast/{lectureId}"})
public class VIPLectureForecastActivity extends BaseActivity {
    @PathVariable
    public long lectureId;

    @Override
    public int getLayoutResId() {
        return R.layout.vip_lecture_forecast_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = findViewById(R.id.forecast_list);
        // Horizontal and not reversed, so the weeks run left to right in the order the server
        // returns them.
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        VIPLectureApi.getInstance()
                .getForecast(lectureId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new RspObserver<VIPLectureForecast>() {
                    @Override
                    public void onRspData(@NonNull VIPLectureForecast forecast) {
                        list.setAdapter(new ForecastAdapter(forecast.getWeeklyForecasts()));
                    }
                });
    }
}
