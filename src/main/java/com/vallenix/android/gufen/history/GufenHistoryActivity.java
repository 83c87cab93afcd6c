/*
 * Lists past BriefReport entries for one course and opens a report when its row is tapped.
 * onCreate resolves the course prefix, attaches the adapter and click handler, then starts a
 * three-step Rx chain: fetch the global version into a field, fetch the history list, then hand
 * both to ForecastReportLoader. The result arrives on the main thread and either fills the adapter
 * or replaces the list with an empty-state message. Any failure shows a toast and closes the
 * screen.
 */
package com.vallenix.android.gufen.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.gufen.R;
import com.vallenix.android.gwy.mkds.Api;
import com.vallenix.android.gwy.mkds.data.BriefReport;
import com.vallenix.android.gwy.mkds.data.GlobalVersion;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.ForecastHistoryApi;
import unnamed.ForecastReportLoader;
import unnamed.MkdsApiFactory;
import unnamed.ReportNavigator;
import unnamed.ViewStateHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils2;

@Route({"/{tiCourse}/gufen/history"})
public class GufenHistoryActivity extends BaseActivity {

    // Set by the first step of loadReports and read by its second step when the list goes to
    // ForecastReportLoader; null until that first response arrives.
    public GlobalVersion globalVersion;

    // Course prefix taken from the route path; onCreate replaces an empty value with
    // CourseManager's current prefix before any API is built.
    @PathVariable
    public String tiCourse;

    @BindView(R.id.main_container)
    public ViewGroup mainContainer;

    @BindView(R.id.list_view)
    public ListView listView;

    public GufenHistoryAdapter adapter;

    // Rows are GufenHistoryItemView instances: createView builds a new one on each call, and
    // bindView casts the row back to that type, so every row must come from createView.
    public static class GufenHistoryAdapter extends BaseListAdapter<BriefReport> {
        public GufenHistoryAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
            return new GufenHistoryItemView(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.view_item_forecast_history;
        }

        @Override
        public void bindView(int position, View view) {
            ((GufenHistoryItemView)view).bind(getItem(position));
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_forecast_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fallback must run before initListView and loadReports, since the API factories and
        // the click handler both read tiCourse.
        if (CollectionUtils2.isEmpty(tiCourse)) {
            tiCourse = CourseManager.getInstance().getCurrentPrefix();
        }

        // The adapter has to exist before loadReports, whose result is written into it.
        initListView();

        loadReports();

    }

    // Shows a progress dialog, then runs the calls on the io scheduler. The second flatMap reads
    // the globalVersion field rather than a parameter, so the first step must store it before
    // returning the history request.
    public final void loadReports() {
        getDialogManager().showDialog(getSelf(), "");
        Api api = MkdsApiFactory.createApi(tiCourse);

        api.getGlobalVersion()
                .flatMap(globalVersion -> {
                    this.globalVersion = globalVersion;
                    return ForecastHistoryApi.create(tiCourse).getHistory();
                })
                .flatMap(briefReports -> {
                    // Every report is flagged as waiting before loading, so its row shows the
                    // waiting label for as long as the flag stays set.
                    for (BriefReport report : briefReports) {
                        report.setHasWaiting(true);
                    }
                    return new ForecastReportLoader().load(tiCourse, globalVersion, briefReports);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<List<BriefReport>>(this) {
                    @Override
                    public void handleError(Throwable e) {
                        // A failure in any of the three steps ends here: the dialog is dismissed,
                        // a load-failure toast is shown and the activity closes.
                        super.handleError(e);
                        getDialogManager().dismissDialog();
                        ViewStateHelper.toast(getSelf(), getString(R.string.load_data_fail));
                        finish();
                    }

                    @Override
                    public void onData(List<BriefReport> reports) {
                        getDialogManager().dismissDialog();
                        showReports(reports);
                    }
                });

    }

    // A list that CollectionUtils2.isEmpty reports as empty hides the ListView and shows the empty
    // message in its place. With zero reports the adapter is left untouched.
    public final void showReports(List<BriefReport> reports) {
        if (CollectionUtils2.isEmpty(reports)) {
            showEmptyState();
        }
        else {
            adapter.setItems(reports);
            adapter.notifyDataSetChanged();
        }
    }

    public final void showEmptyState() {
        listView.setVisibility(View.GONE);
        ViewStateHelper.showEmpty(mainContainer, getString(R.string.forecast_history_empty));
    }

    public final void initListView() {
        adapter = new GufenHistoryAdapter(getSelf());
        listView.setAdapter(adapter);
        // No header rows are added to this ListView, so position indexes the adapter directly; the
        // course and the tapped report's id open the report screen, and the click is then recorded
        // for analytics.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ReportNavigator.toReport(getSelf(), tiCourse, adapter.getItem(position).getId());
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

}
