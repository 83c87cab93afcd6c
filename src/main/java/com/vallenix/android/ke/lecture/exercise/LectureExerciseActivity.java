/*
 * Lists the exercises of one lecture, with paging, an empty state and custom spacing. The route
 * fills kePrefix and lectureId. onCreate wires the back button and calls setupViews, which builds
 * the pager, the adapter and the list helper that joins them, then asks for totals. Returning from
 * an exercise opened with request code 10001 asks for totals again so the list reflects new
 * results.
 */
package com.vallenix.android.ke.lecture.exercise;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArrayListAdapter;
import unnamed.DensityUtils;
import unnamed.EmptyStateHelper;
import unnamed.LectureExercisePager;
import unnamed.LectureExerciseAdapter;

@Route(value={"/{kePrefix}/lecture/exercise/{lectureId}"})
public class LectureExerciseActivity
extends BaseActivity {
    @BindView(R.id.back_icon)
    public View backIcon;
    @BindView(R.id.list_view)
    public RecyclerView lectureExerciseList;
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long lectureId;
    // Created in setupViews from the route values, so it is null until onCreate has run.
    public LectureExercisePager pager;
    public LectureExerciseAdapter adapter;
    // Connects pager, adapter and the empty or loading views. It needs a state helper set before
    // init is called.
    public ArrayListAdapter<LectureExercise, LectureExercisePager.PageCounts, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();

    public final void setupViews() {
        // The pager must exist before the adapter, because the adapter keeps a reference to this
        // pager's loadMore.
        this.pager = new LectureExercisePager(this.kePrefix, this.lectureId);
        LectureExercisePager lectureExercisePager = this.pager;
        this.adapter = new LectureExerciseAdapter(this.kePrefix, lectureExercisePager::loadMore);
        this.listHelper.initView(this.findViewById(android.R.id.content));
        // The state views are looked up by id in the activity layout, and the hint id comes from
        // the paging library's resources.
        this.listHelper.setStateHelper(new EmptyStateHelper(this.findViewById(R.id.pull_refresh_container), this.findViewById(R.id.loading), this.findViewById(com.vallenix.android.paging.R.id.hint)){

            @Override
            public void showEmpty(View view) {
                super.showEmpty(view);
                // Uses a fixed empty-state message and the list_empty drawable.
                this.setStateView(view, "\u6ca1\u6709\u7ec3\u4e60", R.drawable.list_empty);
            }
        });
        this.listHelper.init(this, this.pager, this.adapter, false);
        // Runs after init, so results reach a list helper that is already connected.
        this.pager.refreshTotals();
        this.lectureExerciseList.addItemDecoration(new RecyclerView.ItemDecoration(){

            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                int position = recyclerView.getChildAdapterPosition(view);
                // Items of view type 10001 get 20dp above them and a negative 5dp below, so the
                // next item overlaps them by 5dp. Type 10002 pulls the next item up by 15dp. Other
                // types keep default offsets.
                int viewType = LectureExerciseActivity.this.adapter.getItemViewType(position);
                if (viewType == 10001) {
                    rect.top = DensityUtils.dp2px(20.0f);
                    rect.bottom = -DensityUtils.dp2px(5.0f);
                } else if (viewType == 10002) {
                    rect.bottom = -DensityUtils.dp2px(15.0f);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ke_lecture_exercise_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the exercise screen's request code triggers a refresh. The result code is ignored,
        // so cancelling also refreshes.
        if (requestCode == 10001) {
            this.pager.refreshTotals();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.backIcon.setOnClickListener(view -> {
            this.onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.setupViews();
    }
}
