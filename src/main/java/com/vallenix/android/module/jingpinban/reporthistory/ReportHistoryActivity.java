/*
 * Shows a routed screen with a user's daily report history as a list. The route parameters
 * userLectureId and lectureId key the data source and the adapter. listHelper joins the list
 * container, the view model and the adapter. The adapter can ask for more pages through loadMore.
 * Observers on the data flag and on errors hide the loading view and switch the hint text between
 * an empty state, an error message and hidden.
 */
package com.vallenix.android.module.jingpinban.reporthistory;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.rank.model.UserDailyReport;
import com.vallenix.android.module.jingpinban.utils.BaseActivityResultActivity;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArrayListAdapter;
import unnamed.DailyReportHistoryAdapter;
import unnamed.DailyReportDataSource;
import unnamed.StatisticsLogger;
import androidx.lifecycle.ViewModelProvider;

@Route("/jingpinban/dailyreport/history")
public class ReportHistoryActivity extends BaseActivityResultActivity {

    @RequestParam
    public long userLectureId;
    @RequestParam
    public long lectureId;

    public DailyReportDataSource viewModel;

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

    public DailyReportHistoryAdapter adapter;

    public ArrayListAdapter<UserDailyReport, Integer, DailyReportHistoryAdapter.ViewHolder> listHelper = new ArrayListAdapter<>();

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_daily_report_history_list_activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // titleBar and hint are used right after this call, so they must be assigned by then.
        super.onCreate(bundle);
        titleBar.setBackable(true);
        hint.setTextColor(getResources().getColor(R.color.jpb_daily_text_hint));

        // ViewModelProvider returns the same data source for this activity across configuration
        // changes. The factory passes userLectureId to it.
        viewModel = new ViewModelProvider(this, new DailyReportDataSource.Factory(userLectureId))
                .get(DailyReportDataSource.class);

        listHelper.initView(findViewById(R.id.daily_report_list_container));
        // The adapter gets loadMore as a method reference, so it can request the next page itself.
        adapter = new DailyReportHistoryAdapter(userLectureId, lectureId, viewModel::loadMore);
        listHelper.bind(this, viewModel, adapter);
        // Pull-to-refresh is turned off; the container only wraps the list.
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setEnabled(false);

        viewModel.getHasData().observe(this, hasData -> {
            loading.setVisibility(View.GONE);
            // A null flag is treated like false, so the empty hint shows until data is confirmed.
            if(hasData == null || !hasData){
                Drawable drawable = getResources().getDrawable(R.drawable.list_empty);
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first, here as 290 by 230 pixels.
                drawable.setBounds(0, 0, 290, 230);
                hint.setCompoundDrawables(null, drawable, null ,null);
                hint.setText("暂无历史数据");
                hint.setVisibility(View.VISIBLE);
            } else {
                hint.setVisibility(View.GONE);
            }
        });

        viewModel.getError().observe(this, error -> {
            loading.setVisibility(View.GONE);
            hint.setVisibility(View.VISIBLE);
            // The error is shown through ApiObserverNew and also written into the hint.
            ApiObserverNew.showError(error, false);
            hint.setText(""+error.getMessage());
        });

        // Logs a statistics event with a fixed id each time the screen is created.
        StatisticsLogger.trackWithId(60010018L);
    }


}
