/*
 * Shows the steps before an interview in one list and routes into the interview room. onCreate
 * sets up the list and loadData fetches the prepare data for tiCourse and userJamId, which render
 * stores in prepareData and turns into a header row followed by the steps. The adapter calls back
 * into this activity: drawing lots opens a dialog whose button reloads the data, entering the exam
 * fetches the episode and routes by exam form, and viewing the exam routes to the paper's solution
 * page.
 */
package com.vallenix.android.module.interview_jams.prepare;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.prepare.data.DrawLots;
import com.vallenix.android.module.interview_jams.prepare.data.EpisodeData;
import com.vallenix.android.module.interview_jams.prepare.data.ExamPrepareData;
import com.vallenix.android.module.interview_jams.prepare.data.InterviewJam;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.InterviewJamApi;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ToastUtils;

/**
 * The steps before a mock interview: the introduction video, the device check, drawing lots and the
 * exam entry, which leads into the live room.
 */
@Route("/interview_mock/prepare")
public class InterviewPrepareActivity extends BaseActivity implements PrepareListAdapter.PrepareActionListener {

    @RequestParam
    public String tiCourse = "";
    @RequestParam
    public long userJamId;
    @RequestParam
    public long jamId;
    @RequestParam
    public boolean fromJingpinban;

    public RecyclerView recyclerView;
    public View loadingView;
    public PrepareListAdapter adapter;
    public ExamPrepareData prepareData;

    @Override
    public int getLayoutResId() {
        return R.layout.interview_jams_prepare_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.prepare_list);
        loadingView = findViewById(R.id.prepare_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PrepareListAdapter(true).setListener(this);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    public void loadData() {
        // Shown on every load, including the reload after drawing lots, and hidden again in
        // onFinish.
        loadingView.setVisibility(View.VISIBLE);
        InterviewJamApi.getInstance().getExamPrepare(tiCourse, userJamId)
                .subscribe(new ApiObserverNew<BaseRsp<ExamPrepareData>>(this) {
                    @Override
                    public void onData(BaseRsp<ExamPrepareData> rsp) {
                        // A null body makes render return early, so the list keeps what it showed
                        // before.
                        render(rsp.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the loading view whatever the outcome of the request, after
                        // super.onFinish.
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }

    public void render(ExamPrepareData data) {
        if (data == null) {
            return;
        }
        // Kept so that enterRoom can read the exam form later; until this runs, enterRoom uses the
        // mock room path.
        prepareData = data;
        // The header row is the data itself, followed by one row per step.
        List<Object> items = new ArrayList<>();
        items.add(data);
        // Without steps the list holds only the header row.
        if (data.getSteps() != null) {
            items.addAll(data.getSteps());
        }
        adapter.setItems(items);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onDrawLots() {
        InterviewJamApi.getInstance().drawLots(tiCourse, userJamId)
                .subscribe(new ApiObserverNew<BaseRsp<DrawLots>>(this) {
                    @Override
                    public void onData(BaseRsp<DrawLots> rsp) {
                        DrawLots lots = rsp.getData();
                        if (lots == null) {
                            return;
                        }
                        // A one-element array lets the click lambda reach the dialog built in the
                        // same statement, since a local variable is not yet assigned inside its
                        // own initializer.
                        DrawLotsDialog[] dialog = new DrawLotsDialog[1];
                        dialog[0] = new DrawLotsDialog(InterviewPrepareActivity.this, getDialogManager(), v -> {
                            // Dismisses the dialog first, then fetches the prepare data again so
                            // the list is rebuilt.
                            dialog[0].dismiss();
                            loadData();
                        });
                        dialog[0].show();
                        dialog[0].bindLots(lots);
                    }
                });
    }

    @Override
    public void onEnterExam(@NonNull ExamPrepareData.ExamDetail examDetail) {
        InterviewJamApi.getInstance().getExamEpisode(tiCourse, userJamId)
                .subscribe(new ApiObserverNew<BaseRsp<EpisodeData>>(this) {
                    @Override
                    public void onData(BaseRsp<EpisodeData> rsp) {
                        EpisodeData data = rsp.getData();
                        // No data, no permission to enter or no episode all stop here with a
                        // toast; when the data itself is missing, the toast text is empty.
                        if (data == null || !data.isCanEnter() || data.getEpisode() == null) {
                            ToastUtils.show(data != null ? data.getUserHint() : "");
                            return;
                        }
                        enterRoom(data.getEpisode());
                    }
                });
    }

    /**
     * Leaderless group interviews have their own room; the others use the mock interview room.
     */
    public void enterRoom(PrefixEpisode episode) {
        // With no stored prepare data or no jam, leaderLess is false and the mock room path is
        // used.
        InterviewJam jam = prepareData != null ? prepareData.getInterviewJam() : null;
        boolean leaderLess = jam != null && jam.getExamForm() == InterviewJam.LEADER_LESS_GROUP;
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // The episode id fills %s: id 42 routes to /leader_less_group/live/42 in a leaderless
        // group, and to /interview/mock/live/42 otherwise.
        builder.setPath(String.format((leaderLess ? "/leader_less_group/live/%s" : "/interview/mock/live/%s"), episode.getId()));
        // The parameter names match the request-parameter fields of the interview room base
        // activity, and tiCourse and fromJingpinban pass straight through from this screen.
        builder.addParam("kePrefix", episode.getKePrefix());
        builder.addParam("bizId", episode.getBizId());
        builder.addParam("bizType", episode.getBizType());
        builder.addParam("tiCourse", tiCourse);
        builder.addParam("fromJingpinban", fromJingpinban);
        Router.getInstance().route(this, builder.build());
    }

    @Override
    public void onViewExamination(@NonNull ExamPrepareData.ExamDetail examDetail) {
        ExamPrepareData.JamSheet sheet = examDetail.getJamSheet();
        // Without a sheet there is no paper to open, so the tap does nothing.
        if (sheet == null) {
            return;
        }
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // Built from the sheet's prefix and paper id: prefix a and id 7 give /a/paper/7/solution.
        builder.setPath(String.format("/%s/paper/%s/solution", sheet.getTikuPrefix(), sheet.getTikuPaperId()));
        Router.getInstance().route(this, builder.build());
    }
}
