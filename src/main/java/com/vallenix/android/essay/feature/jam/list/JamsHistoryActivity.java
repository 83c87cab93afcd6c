/*
 * Lists the past mock exams with their scores. onCreate wires the shared list adapter with
 * describe for the row text and a route to the exam analysis for taps. loadReports then fills the
 * list on an io thread and writes the loading, empty or error text into the state view. Unlike on
 * the running list, the state view here has no click action.
 */
package com.vallenix.android.essay.feature.jam.list;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.essay.feature.jam.data.JamBriefReport;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.router.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.JamApis;
import unnamed.MoneyFormatter;
import unnamed.Router;

/**
 * 历史模考: the mock exams the user took, with their scores; one opens its analysis.
 */
@Route(value = {"/essay/jams/history/list"}, priority = Integer.MAX_VALUE)
public class JamsHistoryActivity extends BaseActivity {
    public String tiCourse = "shenlun";
    public JamListAdapter<JamBriefReport> adapter;
    public TextView stateView;

    @Override
    public int getLayoutResId() {
        return R.layout.essay_jam_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("历史模考");
        stateView = findViewById(R.id.jam_list_state);
        RecyclerView listView = findViewById(R.id.jam_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // A tap opens the analysis with the course and the jam id; id 12 in course "shenlun" gives
        // "/shenlun/analysis/mkds?jamId=12".
        adapter = new JamListAdapter<>(this::describe,
                report -> Router.getInstance().open(this, String.format("/%s/analysis/mkds?jamId=%s", tiCourse, report.id)));
        listView.setAdapter(adapter);
        loadReports();
    }

    public CharSequence describe(JamBriefReport report) {
        // A score equal to SCORE_WAITING_REPORT marks an exam not yet graded, which is shown as
        // waiting for a score instead of a number.
        if (report.score == JamBriefReport.SCORE_WAITING_REPORT) {
            return String.format("%s\n等待出分", report.subject);
        }
        // Two lines: the subject, then the score passed through formatDouble with 1, followed by
        // the full mark after a slash.
        return String.format("%s\n得分 %s / %s", report.subject, MoneyFormatter.formatDouble(report.score, 1), report.fullMark);
    }

    public void loadReports() {
        stateView.setText("加载中…");
        JamApis.getInstance().getBriefReports(tiCourse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // Null data, a null list and an empty list all mean empty.
                    boolean empty = rsp.getData() == null || rsp.getData().getJamBriefReports() == null
                            || rsp.getData().getJamBriefReports().isEmpty();
                    adapter.setItems(empty ? null : rsp.getData().getJamBriefReports());
                    stateView.setText(empty ? "暂无历史模考" : "");
                }, throwable -> stateView.setText("加载失败"));
    }
}
