/*
 * Builds the home screen of one practice class in code and fills it from PrimeShuatiApi. onCreate
 * lays out a title bar above a scrolling column that holds a loading label. It then loads the
 * detail for id, or lists the user's classes first when id is not positive. loadFirstClass either
 * routes to the buy page and closes when the list is empty, or stores the first class's id and
 * calls loadDetail. Requests run on the io scheduler and report on the main thread, where
 * showDetail rebuilds the column with a report link, one header per day and one clickable line per
 * task.
 */
package com.vallenix.android.module.shuatiban.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.shuatiban.common.DayTask;
import com.vallenix.android.module.shuatiban.common.ShuatiDetail;
import com.vallenix.android.module.shuatiban.common.ShuatiItem;
import com.vallenix.android.module.shuatiban.common.Task;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.PrimeShuatiApi;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Home of one practice class (刷题班): its title, the study report entry and the tasks of each day;
 * a task opens its exercises. Without a class id the user's first class is shown, and a user
 * without any is sent to the class's sale page.
 */
@Route("/shuatiban/home")
public class STBHomeActivity extends BaseActivity {
    /**
     * Sent with every request and passed on to the buy page and the report page.
     */
    @RequestParam
    public String tiCourse;
    /**
     * An id of 0 or less means no class was given, which leads to loadFirstClass.
     */
    @RequestParam
    public long id;

    public TitleBar titleBar;
    public LinearLayout content;
    public TextView stateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        titleBar.setTitle("专项突破");
        root.addView(titleBar);

        ScrollView scrollView = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dp2px(15F);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content);
        // A height of 0 with weight 1 makes the scroll view fill all the space below the title
        // bar.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F));

        stateView = new TextView(this);
        stateView.setGravity(Gravity.CENTER);
        stateView.setText("加载中");
        // stateView sits inside content, so the removeAllViews in showDetail removes it along with
        // everything else.
        content.addView(stateView);
        setContentView(root);

        if (id > 0) {
            loadDetail(id);
        } else {
            loadFirstClass();
        }
    }

    public final void loadFirstClass() {
        PrimeShuatiApi.get().listUserPrimeShuati(tiCourse, 0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RspObserver<List<ShuatiItem>>(this) {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        stateView.setText("加载失败");
                    }

                    @Override
                    public void onRspData(@NonNull List<ShuatiItem> items) {
                        // A null or empty list sends the user to the buy page with the same
                        // tiCourse and closes this screen.
                        if (CollectionUtils2.isEmpty(items)) {
                            Router.getInstance().open(STBHomeActivity.this, new RouteRequest.RouteRequestBuilder()
                                    .path("/shuatiban/buy")
                                    .param("tiCourse", tiCourse)
                                    .build());
                            finish();
                            return;
                        }
                        // Only the first returned class is used, and its id is kept in the field
                        // before the detail loads.
                        id = items.get(0).getId();
                        loadDetail(id);
                    }
                });
    }

    public final void loadDetail(long shuatiId) {
        PrimeShuatiApi.get().getDetail(tiCourse, shuatiId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RspObserver<ShuatiDetail>(this) {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        stateView.setText("加载失败");
                    }

                    @Override
                    public void onRspData(@NonNull ShuatiDetail detail) {
                        showDetail(detail);
                    }
                });
    }

    public final void showDetail(ShuatiDetail detail) {
        // Clearing first removes the loading label and any earlier content, so repeated calls
        // don't stack views.
        content.removeAllViews();
        if (detail.getPrimeShuati() != null) {
            titleBar.setTitle(detail.getPrimeShuati().getTitle());
        }
        // The report link's path carries the detail id; for example, detail id 12 gives
        // /shuatiban/study/report/12.
        TextView report = text("学习报告", 16, Color.parseColor("#3C7CFC"));
        report.setOnClickListener(v -> Router.getInstance().open(this, new RouteRequest.RouteRequestBuilder()
                .path(String.format(Locale.CHINA, "/shuatiban/study/report/%d", detail.getId()))
                .param("tiCourse", tiCourse)
                .build()));
        content.addView(report);

        // getDayTime is read as epoch milliseconds by new Date, so a header reads like "3月5日
        // 2/4", meaning finished out of total tasks.
        SimpleDateFormat dayFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
        // With no day tasks, only the report link stays on screen.
        if (detail.getDayTasks() == null) {
            return;
        }
        for (DayTask dayTask : detail.getDayTasks()) {
            content.addView(text(String.format(Locale.CHINA, "%s  %d/%d", dayFormat.format(new Date(dayTask.getDayTime())),
                    dayTask.getFinishCount(), dayTask.getTaskCount()), 15, Color.parseColor("#3C464F")));
            if (dayTask.getTasks() == null) {
                continue;
            }
            for (Task task : dayTask.getTasks()) {
                TextView taskView = text(task.getTitle(), 14, Color.parseColor("#8A9095"));
                // A task opens /shuatiban/{detail id}/{task id}/exercises; for example, detail 12
                // and task 7 give /shuatiban/12/7/exercises.
                taskView.setOnClickListener(v -> Router.getInstance().open(this, new RouteRequest.RouteRequestBuilder()
                        .path(String.format(Locale.CHINA, "/shuatiban/%d/%d/exercises", detail.getId(), task.getId()))
                        .build()));
                content.addView(taskView);
            }
        }
    }

    /**
     * Makes one row label: setTextSize takes sp, the color is applied, and 8 dp of top and bottom
     * padding is converted to pixels.
     */
    public final TextView text(String text, int sizeSp, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setPadding(0, DensityUtils.dp2px(8F), 0, DensityUtils.dp2px(8F));
        return view;
    }
}
