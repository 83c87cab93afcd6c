/*
 * Lists a user's lectures for the course given by tiCourse as a paged list. onCreate inflates the
 * list into rootContainer, installs an empty-state helper that reveals a buy button linking to the
 * course home, and binds a LectureDataSource and LectureBriefAdapter into pagingHelper. When an
 * evaluate screen opened from a row returns RESULT_OK, the list refreshes so the row's evaluation
 * state updates.
 */
package com.vallenix.android.one_to_one.lecture.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ArrayListAdapter;
import unnamed.DensityUtils2;
import unnamed.EmptyStateHelper;
import unnamed.LectureBriefAdapter;
import unnamed.LectureDataSource;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;

@Route("/{tiCourse}/one2one/lecture/list")
public class One2OneLectureListActivity extends BaseActivity {

    /**
     * Created in the constructor so it exists before onCreate inflates and binds it.
     */
    public ArrayListAdapter<LectureBrief, Integer, One2OneLectureListViewHolder> pagingHelper;

    @BindView(R.id.root_container)
    public ViewGroup rootContainer;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.empty_container)
    public ViewGroup emptyContainer;
    @BindView(R.id.buy)
    public TextView buyView;


    @PathVariable
    @RequestParam
    public String tiCourse;
    @RequestParam
    public String entrySource;
    public LectureBriefAdapter listPresenter;
    public LectureDataSource dataSource;

    public One2OneLectureListActivity() {
        pagingHelper = new ArrayListAdapter<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.o2o_lecture_list_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2101: request code used when opening the evaluate page from a list item
        if (requestCode==2101 &&resultCode==RESULT_OK){
            // Reloading the list picks up the new hasCommented flag for the row that was just
            // evaluated.
            pagingHelper.refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list layout is inflated through pagingHelper and added under rootContainer, with
        // 10dp of top padding.
        View contentView = pagingHelper.inflate(getLayoutInflater(), rootContainer, R.layout.load_list_view);
        contentView.setPadding(0, DensityUtils2.dpToPixels(10.0F), 0, 0);
        rootContainer.addView(contentView);
        // The helper is given the pull-to-refresh container, the loading view and the hint view;
        // only showEmpty is overridden, to reveal emptyContainer and wire the buy button.
        pagingHelper.setStateHelper(new EmptyStateHelper(
                contentView.findViewById(R.id.pull_refresh_container),
                contentView.findViewById(R.id.loading),
                contentView.findViewById(com.vallenix.android.paging.R.id.hint)
        ) {
            @Override
            public void showEmpty(View view) {
                emptyContainer.setVisibility(View.VISIBLE);
                buyView.setOnClickListener(v -> {
                    jumpToHome();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        });

        // The data source is scoped to tiCourse, and the adapter receives its loadMore method so
        // that scrolling can request further pages.
        dataSource = new LectureDataSource(tiCourse);
        listPresenter = new LectureBriefAdapter(dataSource::loadMore);
        // Binding happens after the state helper is set, so the helper is in place when data
        // loads.
        pagingHelper.bind(this, dataSource, listPresenter);
        StatisticsLogger.trackWithId(20018004L);
    }

    /**
     * Opens the course home route built from tiCourse, for example "/abc/one2one/lecture/home" for
     * tiCourse "abc". It forwards tiCourse and entrySource and uses FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void jumpToHome() {
        RouteRequest request = new RouteRequest.RouteRequestBuilder().uri(String.format("/%s/one2one/lecture/home",tiCourse))
                .addParam("tiCourse",tiCourse)
                .addParam("entrySource",entrySource)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build();
        Router.getInstance().open(getSelf(),request);
    }
}
