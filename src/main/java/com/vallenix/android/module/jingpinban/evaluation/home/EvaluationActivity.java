/*
 * Shows one evaluation's detail page for the evaluationId taken from the route. onCreate makes the
 * status bar transparent, gives the empty-state helper its success state, wires the title bar and
 * starts the detail request. The response either creates the list adapter on the first load or
 * replaces the adapter's data on later loads. A result for request 526 with RESULT_OK fetches the
 * same evaluation again, so the list refreshes in place. Scrolling the list fades the title bar
 * and switches the status bar icon style.
 */
package com.vallenix.android.module.jingpinban.evaluation.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.paging.LoadState;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import android.animation.ArgbEvaluator;
import unnamed.DensityUtils;
import unnamed.EmptyStateHelper;
import unnamed.EvaluationAdapter;
import unnamed.EvaluationApi;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.ViewHelper2;
import unnamed.ViewTintUtils;

@Route("/jingpinban/evaluation/{evaluationId}")
public class EvaluationActivity extends BaseActivity {

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @PathVariable
    public long evaluationId;

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_evaluation_home_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 526 is handled here, and every other code goes to the superclass. A
        // 526 result other than RESULT_OK is dropped and does not reach super either.
        if (requestCode == 526) {
            if (resultCode == Activity.RESULT_OK) {
                loadDetail(recyclerView, evaluationId);
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);

        EmptyStateHelper helper = new EmptyStateHelper(ptrFrameLayout, findViewById(R.id.loading), findViewById(R.id.hint));
        // The success state is set right away, before loadDetail is called, not when the response
        // arrives.
        helper.setLoadState(LoadState.INIT_LOAD_SUCCESS);

        // initTitleBar4 attaches its scroll listener to recyclerView, so the bound field must
        // already be set by this point.
        initTitleBar4();
        loadDetail(recyclerView, evaluationId);
        StatisticsLogger.trackWithId(60010042L);
    }

    public final void initTitleBar4() {
        View titleBar = findViewById(R.id.title_bar);
        ViewHelper2 titleBarHelper = new ViewHelper2(titleBar);
        // On Lollipop and later, back uses finishAfterTransition so any exit transition can play,
        // while older versions simply finish. The click is then reported to SensorsData tracking.
        titleBarHelper.setOnClickListener(R.id.back, v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            }
            else {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleBarHelper.setVisibility(R.id.title_bar_right_title, View.GONE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll callbacks can still arrive while the activity is being destroyed, so the
                // method returns before touching the window or the title bar.
                if (isDestroyed()) {
                    return;
                }

                // Fade the title bar from transparent to white over the first 50dp of scrolling
                float ratio = Math.min(1, recyclerView.computeVerticalScrollOffset() * 1f / DensityUtils.dp2px(50.0F));
                // The color comes from interpolating over the offset. For example, if dp2px(50) is
                // 150px, an offset of 75px gives a ratio of 0.5. The icon tint is then halfway
                // between white and black, and the background is half-transparent white. Offsets
                // past 150px keep the ratio at 1.
                int color = (int) ArgbEvaluator.getInstance().evaluate(ratio, Color.WHITE, Color.BLACK);
                // The filter lambda returns true for every view it is given.
                ViewTintUtils.tint(titleBar, color, v -> true);
                int backgroundColor = (int) ArgbEvaluator.getInstance().evaluate(ratio, Color.TRANSPARENT, Color.WHITE);
                titleBar.setBackgroundColor(backgroundColor);
                // Above the halfway point the background is mostly white, so dark icons are used.
                // At 0.5 or below, light icons are kept over the transparent bar.
                if (ratio > 0.5f) {
                    StatusBarUtils.setDarkStatusIcons(getWindow());
                }
                else {
                    StatusBarUtils.setLightStatusIcons(getWindow());
                }
            }
        });
    }

    public final void loadDetail(RecyclerView recyclerView, long evaluationId) {
        EvaluationApi.getInstance().getEvaluationDetail(evaluationId)
                .subscribe(new RspObserver<EvaluationDetail>(this) {
                    @Override
                    public void onRspData(@NonNull EvaluationDetail data) {
                        // Whether an adapter already exists tells the first load apart from a
                        // reload, such as the one after request 526. The first load sets up the
                        // layout and installs a new adapter. Later loads pass the new data to the
                        // existing adapter instead of replacing it.
                        EvaluationAdapter adapter = (EvaluationAdapter) recyclerView.getAdapter();
                        if (adapter == null) {
                            EvaluationAdapter.setupLayout(recyclerView);
                            adapter = new EvaluationAdapter(data);
                            recyclerView.setAdapter(adapter);
                        }
                        else {
                            adapter.setEvaluation(data);
                        }
                    }
                });
    }
}
