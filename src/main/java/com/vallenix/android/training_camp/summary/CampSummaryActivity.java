/*
 * Shows the summary of one level. The path the page was opened with picks a summary type, and
 * loadSummary fetches the summary from the hell api or the camp api. Each step's item is completed
 * off the main thread, and bindSummary then hands the summary to a CampSummaryAdapter. A loading
 * dialog covers each load. The same load runs again when a step asks for it and when a page opened
 * from here returns RESULT_OK; in that case the exercise id is also passed back as this page's
 * result.
 */
package com.vallenix.android.training_camp.summary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.training_camp.databinding.CampExerciseSummaryActivityBinding;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiFactory;
import unnamed.CampApi;
import unnamed.CampNavigator;
import unnamed.CampSummaryAdapter;
import unnamed.HellCampApi;
import unnamed.RetrofitServiceCache;

/**
 * The summary (总结) of a level of the camp: the result of its exercise and the steps that follow
 * it (warm-up, video, report, teacher's comment, reading, extra exercise, study summary). The
 * path segment before "summary" tells the kind of level; hell levels come from the hell api.
 */
@Route({"/{tiCourse}/trainingCamp/summary/{productId}/{exerciseId}",
        "/{tiCourse}/trainingCamp/hell/summary/{productId}/{exerciseId}",
        "/{tiCourse}/trainingCamp/sub/summary/{productId}/{exerciseId}",
        "/{tiCourse}/trainingCamp/ultimate/summary/{productId}/{exerciseId}",
        "/{tiCourse}/trainingCamp/mnks/summary/{productId}/{exerciseId}",
        "/{tiCourse}/trainingCamp/xingzhengzhifa/summary/{productId}/{exerciseId}"})
public class CampSummaryActivity extends BaseActivity {

    @ViewBinding
    public CampExerciseSummaryActivityBinding binding;

    @PathVariable
    public String tiCourse;

    @PathVariable
    public int productId;

    @PathVariable
    public long exerciseId;

    public int summaryType;
    public CampSummaryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is fixed at creation and decides both the api used and the adapter built.
        summaryType = summaryTypeOf(getIntent());
        binding.titleBar.setListener(new TitleBar.TitleBarListener() {
        });
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        loadSummary();
    }

    /**
     * The kind of summary from the path the page was opened with (see
     * CampNavigator.openCampSummaryPage).
     */
    public static int summaryTypeOf(Intent intent) {
        // The intent's data path is tried first, and the router url extra is the fallback when
        // there is no data.
        String path = intent != null && intent.getData() != null ? intent.getData().getPath() : null;
        if (path == null && intent != null) {
            path = intent.getStringExtra("com.vallenix.android.router.url");
        }
        // No path at all gives the plain summary type 0.
        if (path == null) {
            return 0;
        }
        // The first matching segment wins. For example, /c/trainingCamp/hell/summary/3/7 gives 1,
        // /c/trainingCamp/mnks/summary/3/7 gives 4, and the plain route
        // /c/trainingCamp/summary/3/7 matches none and gives 0.
        if (path.contains("/trainingCamp/hell/")) {
            return 1;
        } else if (path.contains("/trainingCamp/sub/")) {
            return 2;
        } else if (path.contains("/trainingCamp/ultimate/")) {
            return 3;
        } else if (path.contains("/trainingCamp/mnks/")) {
            return 4;
        } else if (path.contains("/trainingCamp/xingzhengzhifa/")) {
            return 5;
        }
        return 0;
    }

    public final void loadSummary() {
        // Only type 1 uses the hell report endpoint; every other type loads from the camp api with
        // the same path values.
        Observable<CampSummary> request = summaryType == 1
                ? RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), HellCampApi.class)
                .getHellCampReport(tiCourse, productId, exerciseId)
                : CampApi.getInstance().getCampSummary(tiCourse, productId, exerciseId);
        // Shown before the request and dismissed in onFinish, so it closes on both success and
        // error.
        getDialogManager().showDialog(this, "");
        // Switching to the io scheduler before map makes the per-step complete calls run on an io
        // thread rather than the main thread.
        request.observeOn(Schedulers.io()).map(summary -> {
                    // summaryType is set before the steps complete, so complete and
                    // getCampSummarySpec see the right type.
                    summary.summaryType = summaryType;
                    if (summary.getSteps() != null) {
                        for (CampReportStep step : summary.getSteps()) {
                            if (step.getItem() == null) {
                                continue;
                            }
                            // Each step is completed on its own, so one failing step does not stop
                            // the others or the load.
                            try {
                                step.getItem().complete(summary);
                            } catch (Exception e) {
                                // a step whose extra content fails to load is shown without it
                            }
                        }
                    }
                    return summary;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<CampSummary>(this) {
                    @Override
                    public void onData(CampSummary summary) {
                        bindSummary(summary);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissDialog();
                    }
                });
    }

    public final void bindSummary(CampSummary summary) {
        binding.titleBar.setTitle(summary.getName());
        // The adapter is created once from the first summary's type and spec; later reloads reuse
        // it and only replace the summary.
        if (adapter == null) {
            adapter = CampSummaryAdapter.create(summaryType, summary.getCampSummarySpec());
            binding.recyclerview.setAdapter(adapter);
        }
        // The first callback reloads the whole summary when a step asks for it; the second opens
        // the report of this exercise using the summary's prefix and ids.
        adapter.setSummary(summary, step -> {
            loadSummary();
            return true;
        }, campSummary -> {
            CampNavigator.openReport(this, campSummary.getCoursePrefix(), campSummary.getProductId(), campSummary.getExerciseId());
            return true;
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            // Only the summary holder is paused when the page leaves the foreground, while
            // onDestroy pauses all holders.
            adapter.pauseSummaryHolder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.pauseHolders();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result reloads the summary; the caller then receives RESULT_OK with
        // this exercise id under exercise_id.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("exercise_id", exerciseId));
            loadSummary();
        }
    }
}
