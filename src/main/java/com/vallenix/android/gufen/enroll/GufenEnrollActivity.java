/*
 * Lists a course's forecast exams that can be joined, and lets the user enroll or open one. Every
 * resume makes two chained requests: first the enroll list, then the running status for that
 * list's ids. The results are kept in enrollInfo and runningStatus, and renderEnrollList merges
 * them. It filters items by status, copies each item's delta time from the matching status entry,
 * and fills the adapter, adding an optional description header and a footer. A tap on an item's
 * button either enrolls directly and reloads, opens an enroll page, or opens the exam detail,
 * depending on status and mode. If loading fails, the screen shows a toast and closes.
 */
package com.vallenix.android.gufen.enroll;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.gufen.R;
import com.vallenix.android.gwy.mkds.Api;
import com.vallenix.android.gwy.mkds.data.JamEnrollInfo;
import com.vallenix.android.gwy.mkds.data.JamEnrollItem;
import com.vallenix.android.gwy.mkds.data.JamStatusInfo;
import com.vallenix.android.gwy.mkds.data.RunningStatus;
import com.vallenix.android.gwy.mkds.enroll.EnrollItemView;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import retrofit2.Response;
import unnamed.ForecastApiServiceFactory;
import unnamed.BaseListAdapter;
import unnamed.CollectionUtils2;
import unnamed.EnrollPageLauncher;
import unnamed.JamNavigator;
import unnamed.MainThreadScheduler;
import unnamed.MkdsApiFactory;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtils2;
import unnamed.ViewStateHelper;

@Route({"/{tiCourse}/gufen/home", "/gufen/home"})
public class GufenEnrollActivity extends BaseActivity {

    // Filled from the route path. It is empty when the screen is opened through "/gufen/home", and
    // onCreate then falls back to the current course prefix.
    @PathVariable
    public String tiCourse;
    @BindView(R.id.main_container)
    public ViewGroup mainContainer;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.forecast_list)
    public ListViewWithLoadMore listView;

    // Set inside the flatMap on the IO thread before the status request runs. It is read on the
    // main thread only after onData.
    public JamEnrollInfo enrollInfo;
    public RunningStatus runningStatus;
    public EnrollAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forecast_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CollectionUtils2.isEmpty(tiCourse)) {
            tiCourse = CourseManager.getInstance().getCurrentPrefix();
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from the enroll page or
        // the detail screen.
        loadEnrollData();
    }

    public final void initView() {
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                JamNavigator.openJamHome(GufenEnrollActivity.this.getActivity(), tiCourse);
            }
        });
        adapter = new EnrollAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.clearLoadMore();
        listView.setDivider(null);
    }

    public final void loadEnrollData() {
        final Api api = MkdsApiFactory.createApi(tiCourse);
        // The second request depends on the first, because it needs the first one's ids, joined
        // with commas; for example, ids 5 and 8 become "5,8".
        ForecastApiServiceFactory.createService(tiCourse).getEnrollList().flatMap(jamEnrollInfo -> {
            GufenEnrollActivity.this.enrollInfo = jamEnrollInfo;
            return api.getRunningStatus(TextUtils.join(",", jamEnrollInfo.getEnrollIds()));
        }).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<RunningStatus>() {

                    @Override
                    public void handleError(Throwable e) {
                        // Any failure in either request shows the toast and closes the activity,
                        // so no partial list is ever shown.
                        super.handleError(e);
                        ViewStateHelper.toast(getString(R.string.load_data_fail));
                        finish();
                    }

                    @Override
                    public void onData(RunningStatus status) {
                        GufenEnrollActivity.this.runningStatus = status;
                        renderEnrollList();
                    }
                });
    }

    public final void renderEnrollList() {
        // If either response is missing or empty, only the empty state is shown, even when enroll
        // items exist.
        if (enrollInfo == null
                || enrollInfo.getEnrollList() == null
                || enrollInfo.getEnrollList().size() == 0
                || runningStatus == null
                || runningStatus.getForecastRunning() == null
                || runningStatus.getForecastRunning().size() == 0) {
            showEmptyState();
            return;
        }
        List<JamEnrollItem> items = new ArrayList<>();
        for (JamEnrollItem item : enrollInfo.getEnrollList()) {
            // Only items with one of these five status codes are listed; items with any other code
            // are dropped.
            if (item.getStatus() == 10
                    || item.getStatus() == 11
                    || item.getStatus() == 12
                    || item.getStatus() == 13
                    || item.getStatus() == 20) {
                items.add(item);
            }
        }
        if (items.size() == 0) {
            showEmptyState();
            return;
        }
        // Each item is matched to status entries by id. When several entries match, the last one's
        // delta time wins, and items with no match keep their own value.
        for (JamEnrollItem item : items) {
            for (JamStatusInfo statusInfo : runningStatus.getForecastRunning()) {
                if (item.getJamId() == statusInfo.getId()) {
                    item.setDeltaTime(statusInfo.getDeltaTime());
                }
            }
        }
        // Undoes an empty state left by an earlier load.
        listView.setVisibility(View.VISIBLE);
        ViewStateHelper.clearTip(mainContainer);
        adapter.setItems(items);
        String jamDesc = enrollInfo.getJamDesc();
        if (!StringUtils2.isEmpty(jamDesc)) {
            ViewGroup descHeader = (ViewGroup) getLayoutInflater().inflate(R.layout.mkds_enroll_desc, null);
            ((TextView) descHeader.findViewById(R.id.mkds_desc)).setText(jamDesc);
            // Headers and footers are cleared before being added, so repeated resumes don't stack
            // duplicates.
            adapter.removeAllHeaders();
            adapter.addHeader(descHeader);
        }
        View divider = getLayoutInflater().inflate(R.layout.list_mkds_list_header, null);
        adapter.removeAllFooters();
        adapter.addFooter(divider);
        // Needed after the header and footer changes so the list redraws with them.
        adapter.notifyDataSetChanged();
    }

    public final void showEmptyState() {
        // The list is hidden here; a later successful load shows it again and clears the tip.
        listView.setVisibility(View.GONE);
        ViewStateHelper.showEmpty(mainContainer, getString(R.string.forecast_empty));
    }

    // Shows a progress dialog while the request runs. Every outcome dismisses the dialog, and
    // success reloads the list so the item's new status is displayed.
    public final void submitEnroll(final int jamId, final JamEnrollItem item) {
        getDialogManager().showDialog(GufenEnrollActivity.this, "");
        MkdsApiFactory.createApi(tiCourse).enrollJam(jamId).subscribe(new ApiObserverNew<Response<Void>>(GufenEnrollActivity.this) {

            @Override
            public void handleError(Throwable e) {
                getDialogManager().dismissDialog();
                boolean normalCaught = false;
                // 403 and 404 get their own toasts and skip the base handling. Any other error,
                // such as a 500 or a network failure, shows the generic toast and is passed to the
                // superclass.
                if (e instanceof HttpException) {
                    switch (((HttpException) e).code()) {
                        case 403:
                            normalCaught = true;
                            Toast.makeText(GufenEnrollActivity.this.getActivity(), R.string.mkds_enroll_fail_expired, Toast.LENGTH_SHORT).show();
                            break;
                        case 404:
                            normalCaught = true;
                            Toast.makeText(GufenEnrollActivity.this.getActivity(), R.string.mkds_enroll_fail_not_exists, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                if (!normalCaught) {
                    Toast.makeText(GufenEnrollActivity.this.getActivity(), R.string.mkds_enroll_fail, Toast.LENGTH_SHORT).show();
                    super.handleError(e);
                }
            }

            @Override
            public void onData(Response<Void> voidApiResponse) {
                getDialogManager().dismissDialog();
                loadEnrollData();
            }
        });

    }

    // An inner class, so the click handlers can reach tiCourse and submitEnroll.
    public class EnrollAdapter extends BaseListAdapter<JamEnrollItem> {

        public EnrollAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.mkds_enroll_item;
        }

        @Override
        public View createView(LayoutInflater layoutInflater, View convertView, ViewGroup parent) {
            return new GufenListItemView(GufenEnrollActivity.this.getActivity());
        }

        @Override
        public void bindView(final int position, View v) {
            // Rows are always created as GufenListItemView, so this cast holds. They are then used
            // through the EnrollItemView API.
            EnrollItemView view = (GufenListItemView) v;
            view.bind(getItem(position));

            TextView tvPage = view.getBtnPosition();
            View btnSubmit = view.getBtnSubmit();
            // The position label does not react to taps; only the submit button does.
            tvPage.setClickable(false);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The item is looked up again at click time by its position.
                    JamEnrollItem item = getItem(position);
                    // For status 10, modes 0 and 1 enroll directly through the API, while modes 2
                    // and 3 open the enroll page with the fixed arguments 2 and 100. Statuses 13
                    // and 20 open the exam detail. Statuses 11 and 12, and any other mode, do
                    // nothing on tap.
                    switch (item.getStatus()) {
                        case 10:
                            switch (item.getEnrollMode()) {
                                case 0:
                                case 1:
                                    submitEnroll(item.getJamId(), item);
                                    break;
                                case 2:
                                case 3:
                                    getItem(position).getJamEnrollPosition();
                                    EnrollPageLauncher.startEnroll(GufenEnrollActivity.this.getActivity(),
                                            tiCourse, item.getJamId(), item.getSubject(), item.getStatus(),
                                            item.getEnrollMode(), 2, 100);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 13:
                        case 20:
                            JamNavigator.openJamDetail(GufenEnrollActivity.this.getActivity(), tiCourse, item.getJamId());
                            break;
                    }
                    // The tap is reported to Sensors Analytics after it has been handled.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
