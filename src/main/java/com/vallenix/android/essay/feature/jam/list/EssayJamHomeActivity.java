/*
 * Lists the running mock exams of the course. onCreate sets up the list with an adapter whose row
 * text and tap handling are given here, then loadJams fills it from the API on an io thread. The
 * state text doubles as the loading, empty and error message. At all times it is also the link to
 * the history screen.
 */
package com.vallenix.android.essay.feature.jam.list;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.essay.feature.jam.data.RunningJam;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.router.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.JamApis;
import unnamed.Router;

/**
 * 申论模考: the running mock exams; one opens its exam, the title bar's history shows past exams.
 */
@Route(value = {"/shenlun/jam/list", "/essay/jam/list"}, priority = 1)
public class EssayJamHomeActivity extends BaseActivity {
    public String tiCourse = "shenlun";
    public JamListAdapter<RunningJam> adapter;
    public TextView stateView;

    @Override
    public int getLayoutResId() {
        return R.layout.essay_jam_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("申论模考");
        stateView = findViewById(R.id.jam_list_state);
        RecyclerView listView = findViewById(R.id.jam_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Each row reads "模考 " followed by the jam id, and a tap opens that exam; id 7 gives the
        // route "/shenlun/mkds/7/question".
        adapter = new JamListAdapter<>(jam -> String.format("模考 %s", jam.getId()),
                jam -> Router.getInstance().open(this, String.format("/shenlun/mkds/%s/question", jam.getId())));
        listView.setAdapter(adapter);
        // The tap works in every state, including while loading.
        stateView.setOnClickListener(v -> Router.getInstance().open(this, "/essay/jams/history/list"));
        loadJams();
    }

    public void loadJams() {
        stateView.setText("加载中…");
        JamApis.getInstance().getRunningJams(tiCourse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // A missing data object, a missing list and an empty list all count as empty.
                    boolean empty = rsp.getData() == null || rsp.getData().running == null || rsp.getData().running.isEmpty();
                    // Passing null clears the adapter.
                    adapter.setItems(empty ? null : rsp.getData().running);
                    stateView.setText(empty ? "暂无进行中的模考，点击查看历史模考" : "");
                }, throwable -> stateView.setText("加载失败，点击查看历史模考"));
    }
}
