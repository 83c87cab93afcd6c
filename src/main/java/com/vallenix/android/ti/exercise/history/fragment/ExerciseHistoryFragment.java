/*
 * Lists one category of a course's exercise history. onActivityCreated reads the title, course and
 * category id from the arguments set by the pager adapter. setupViews then builds the data source,
 * the presenter, the empty-state display and the dividers. A tap records the exercise id. A
 * submitted exercise opens its report, and any other exercise is reopened with request code 18.
 * When that screen returns OK, the list refreshes.
 */
package com.vallenix.android.ti.exercise.history.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ti.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArrayListAdapter;
import unnamed.DividerItemDecoration;
import unnamed.EmptyStateHelper;
import unnamed.EssayTypeChecker;
import unnamed.ExerciseHistoryDataSource;
import unnamed.ExerciseHistoryPresenter;
import unnamed.ExerciseRoutes;
import unnamed.Router;
import unnamed.RouteRequest;

public class ExerciseHistoryFragment
        extends FbFragment {
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    public ArrayListAdapter<Exercise, Integer, ExerciseHistoryViewHolder> adapter =
            new ArrayListAdapter<>();
    public String tiCourse;
    public int categoryId;
    public CharSequence title;
    /**
     * Holds the tapped exercise's id. Zero means none is pending, and it is reset after a refresh.
     */
    public long selectedExerciseId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must be non-null here, because the pager adapter sets it before handing out
        // the fragment.
        this.title = this.getArguments().getCharSequence("title");
        this.tiCourse = this.getArguments().getString("ti_course");
        this.categoryId = this.getArguments().getInt("category_id");
        this.setupViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and 18 is the request code set in startExercise. A report tap
        // also sets selectedExerciseId but passes no request code, so returning from a report does
        // not refresh the list.
        if (resultCode == -1 && requestCode == 18 && this.selectedExerciseId > 0L) {
            this.adapter.refresh(true);
            this.selectedExerciseId = 0L;
        }
    }

    @Override
    @Nullable
    public View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // setupViews calls getView(), so it depends on this view existing. onActivityCreated runs
        // after the view is created.
        return this.adapter.inflate(inflater, container, R.layout.ti_exercise_history_fragment);
    }

    public final void setupViews() {
        ExerciseHistoryDataSource ds = new ExerciseHistoryDataSource(this.tiCourse, this.categoryId);
        // Both the presenter and the adapter use the same data source instance: loadMore is bound
        // to ds, and ds is passed to init.
        ExerciseHistoryPresenter presenter = new ExerciseHistoryPresenter(ds::loadMore, this::onExerciseClicked);
        this.adapter.init(this, ds, presenter, true);
        this.adapter.setStateHelper(new EmptyStateHelper(this.getView().findViewById(R.id.pull_refresh_container),
                this.getView().findViewById(R.id.loading),
                this.getView().findViewById(R.id.hint)) {
            @Override
            public void showEmpty(View view) {
                super.showEmpty(view);
                // With an empty title this shows "没有内容" (nothing here). Otherwise the title fills
                // the format, so a title of 练习 gives "还没有做过练习".
                this.setStateView(view, TextUtils.isEmpty(ExerciseHistoryFragment.this.title)
                                ? "没有内容"
                                : String.format("还没有做过%s", ExerciseHistoryFragment.this.title),
                        R.drawable.list_empty);
            }
        });
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.getActivity()));
    }

    /**
     * The id is stored before branching, so onActivityResult can tell that a list entry started
     * the screen.
     */
    public final void onExerciseClicked(@NonNull Exercise exercise) {
        this.selectedExerciseId = exercise.getId();
        if (exercise.isSubmitted()) {
            this.openExerciseReport(exercise);
        } else {
            this.startExercise(exercise);
        }
    }

    public final void startExercise(@NonNull Exercise exercise) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.url(ExerciseRoutes.buildExerciseUrl(this.tiCourse,
                exercise.getId(), EssayTypeChecker.getSheetType(exercise.getSheet())));
        // Must stay equal to the code checked in onActivityResult.
        builder.requestCode(18);
        RouteRequest request = builder.build();
        // Opens with the fragment itself. The report route below opens with the activity and sets
        // no request code.
        Router.getInstance().open(this, request);
    }

    public final void openExerciseReport(@NonNull Exercise exercise) {
        int type = EssayTypeChecker.getSheetType(exercise.getSheet());
        int from;
        // Converts the sheet type into the report's "from" parameter. For example, type 23 gives
        // 18, and any type not listed gives 6.
        switch (type) {
            case 1:
                from = 14;
                break;
            case 2:
                from = 13;
                break;
            case 23:
                from = 18;
                break;
            case 25:
                from = 20;
                break;
            default:
                from = 6;
        }

        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.url(ExerciseRoutes.buildReportUrl(this.tiCourse,
                exercise.getId(), exercise.getSheet()));
        builder.addParam("from", from);
        RouteRequest request = builder.build();
        Router.getInstance().open(this.getActivity(), request);
    }
}
