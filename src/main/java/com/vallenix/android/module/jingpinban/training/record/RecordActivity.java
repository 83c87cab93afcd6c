/*
 * Screen at route /jingpinban/training/record that lists the exercise history of one user
 * training. onCreate sets up the title bar, an overlapping list and a RecordListAdapter, then
 * calls loadRecords. loadRecords fetches the record for userTrainingId and flattens it into each
 * step's title followed by that step's entries. Tapping an entry that has an exercise opens it
 * through RouterUtils. An empty result or a failure replaces the list with a text hint, and the
 * loading view is hidden in both cases.
 */
package com.vallenix.android.module.jingpinban.training.record;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.training.record.data.ExerciseRecord;
import com.vallenix.android.module.jingpinban.utils.BaseActivityResultActivity;
import com.vallenix.android.module.jingpinban.utils.RouterUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import unnamed.CollectionUtils2;
import unnamed.DimenUtils;
import unnamed.JingpinbanApi;

@Route("/jingpinban/training/record")
public class RecordActivity extends BaseActivityResultActivity {

    /**
     * Filled from the route parameters; it is the only key sent with the record request.
     */
    @RequestParam
    public long userTrainingId;
    @BindView(R.id.daily_report_history_titlebar)
    public TitleBar titleBar;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.hint)
    public TextView hint;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recycler;

    public RecordListAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_daily_report_history_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view fields are used right after this call, so they must be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        titleBar.setTitle("练习记录");

        // The 15 dp offset is converted to pixels once, when the decoration is created, and it
        // applies to every item, the first included.
        recycler.addItemDecoration(new RecyclerView.ItemDecoration(){
            public int offset = DimenUtils.dp(15);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                // Negative offset makes neighbouring items overlap
                outRect.top = -offset;

            }
        });
        
        adapter = new RecordListAdapter();
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));


        // The pull-to-refresh container stays visible only as a wrapper. Pulling is disabled, so
        // the list loads once each time the screen is created.
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setEnabled(false);
        ptrFrameLayout.setVisibility(View.VISIBLE);

        // Header rows never reach this listener, because the adapter reports only ExerciseStatus
        // items. Entries without an exercise are ignored.
        adapter.setItemClickListener(data -> {
            if (data.getExercise() != null) {
                RouterUtils.openTikuExercise(this, data.getExercise(), true);
            }
        });

        loadRecords();
    }

    /**
     * Builds the flat list the adapter expects: for each step, its title String followed by all of
     * its exercise entries. For example, two steps of three entries each give eight items, with
     * titles at positions 0 and 4. The adapter tells titles from entries by the String type, so no
     * entry may be a String.
     */
    public final void loadRecords() {
        JingpinbanApi.getInstance().getExerciseRecord(userTrainingId)
                .subscribe(new ApiObserverNew<BaseRsp<ExerciseRecord>>() {
                    @Override
                    public void onData(BaseRsp<ExerciseRecord> data) {
                        if (data.getData() != null && CollectionUtils2.isNotEmpty(data.getData().getStepExercises())) {
                            ArrayList<Object> items = new ArrayList<>();
                            for (ExerciseRecord.Step exerciseStep: data.getData().getStepExercises()) {
                                items.add(exerciseStep.getTitle());
                                items.addAll(exerciseStep.getExercises());
                            }
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                        } else {
                            RecordActivity.this.hint.setVisibility(View.VISIBLE);
                            RecordActivity.this.hint.setText("还未练习，没有数据");
                        }
                        loading.setVisibility(View.GONE);
                    }

                    // On failure the error text takes the list's place. Appending an empty string
                    // turns a null message into the text "null".
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        loading.setVisibility(View.GONE);
                        hint.setVisibility(View.VISIBLE);
                        ApiObserverNew.showError(e, false);
                        hint.setText(e.getMessage() + "");
                    }
                });
    }
}
