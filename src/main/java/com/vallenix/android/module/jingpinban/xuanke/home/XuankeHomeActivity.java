/*
 * Shows one selection task and lets the user pick themes in each reservation group, then submit.
 * `onCreate` requests the detail and shows a loading dialog from `onSubscribe`. On success it
 * copies task-level limits into every theme, dismisses the dialog and calls `renderDetail`, which
 * stores `detail` and wires the list, submit button and result button. Several methods read
 * `detail`, which stays null until that first successful load. A non-zero `changingThemeId` puts
 * the screen in change mode, which hides submit and result and lets back leave without asking.
 */
package com.vallenix.android.module.jingpinban.xuanke.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.databinding.JpbXuankeHomeActivityBinding;
import com.vallenix.android.module.jingpinban.xuanke.result.XuankeResultPopupHelper;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;
import unnamed.DensityUtils;
import unnamed.ListUtils;
import unnamed.ViewUtils;
import unnamed.XuankeApi;
import unnamed.XuankeThemeAdapter;
import unnamed.StatusBarUtils;

/**
 * 选科
 */
@Route("/jingpinban/lessonArrangement/{taskId}")
public class XuankeHomeActivity extends BaseActivity {

    /**
     * Filled from the `{taskId}` route segment and passed to `getDetail`.
     */
    @PathVariable
    public long taskId;

    /**
     * Optional request parameter. Zero means normal selection, and any other value means a single
     * theme is being changed.
     */
    @RequestParam
    public long changingThemeId;

    public JpbXuankeHomeActivityBinding binding;

    public XuankeDetail detail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JpbXuankeHomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        XuankeApi.getInstance()
                .getDetail(taskId)
                .subscribe(new BaseRspObserver<XuankeDetail>(this) {
                    @Override
                    public void onErrorResult(int errorCode, Throwable throwable) {
                        super.onErrorResult(errorCode, throwable);
                        finish();
                    }

                    @Override
                    public void onRspData(@NonNull XuankeDetail xuankeDetail) {
                        // Pushes the task-wide `canChangeThemeCount` and `modifyLimitTime` into
                        // each theme, skipping null groups and groups with no themes. This runs
                        // before `renderDetail` so the adapter already sees the copied values.
                        for (XuankeDetail.YuyueGroup yuyueGroup : xuankeDetail.getYuyueGroups()) {
                            if (yuyueGroup == null || ListUtils.isEmpty(yuyueGroup.getThemes())) {
                                continue;
                            }

                            for (XuankeDetail.Theme theme : yuyueGroup.getThemes()) {
                                theme.setCanChangeThemeCount(xuankeDetail.getCanChangeThemeCount());
                                theme.setModifyLimitTime(xuankeDetail.getModifyLimitTime());
                            }

                        }
                        dialogManager.dismissDialog();
                        renderDetail(xuankeDetail);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Shows the loading dialog as soon as the request is subscribed; the
                        // success path dismisses it before rendering.
                        dialogManager.showDialog(XuankeHomeActivity.this.getActivity(), getString(R.string.loading));
                    }
                });
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.TRANSPARENT);
        StatusBarUtils.setLightStatusIcons(getWindow());
    }

    /**
     * Builds the screen from a loaded detail and stores it in `detail` first, because
     * `refreshSelectedCount`, `showResultPopup` and `onBackPressed` all read that field.
     */
    public final void renderDetail(@NonNull XuankeDetail xuankeDetail) {

        this.detail = xuankeDetail;
        binding.title.setText(xuankeDetail.getTitle());
        ViewUtils.setupSystemWindowInsets(binding.titleBar);
        binding.homeList.setLayoutManager(new LinearLayoutManager(this));

        XuankeThemeAdapter adapter = new XuankeThemeAdapter(xuankeDetail, changingThemeId);
        // The adapter is registered as an activity-result listener, so it gets results from
        // screens it starts, alongside `onActivityResult` here.
        addActivityResultListener(adapter);
        binding.homeList.setAdapter(adapter);
        XuankeThemeAdapter.setupDecoration(binding.homeList);
        binding.homeList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                View firstChild = recyclerView.getChildAt(0);
                // Gives 20 dp of slack: the header keeps its transparent, white-icon style until
                // item 0's top moves more than 20 dp above the list top.
                boolean isTop = recyclerView.getChildAdapterPosition(firstChild) <= 0
                        && firstChild.getTop() >= -DensityUtils.dp(20.0F);

                binding.titleBar.setBackgroundColor(isTop ? Color.TRANSPARENT : Color.WHITE);
                binding.back.setImageResource(isTop ? R.drawable.title_bar_back_white : R.drawable.title_bar_back);
                binding.title.setTextColor(getResources().getColor(isTop ? R.color.white_default : R.color.fb_black));
            }
        });


        boolean userSubmitted = xuankeDetail.isUserSubmitted();
        boolean expired = System.currentTimeMillis() >= xuankeDetail.getEndTime();
        boolean canChange = changingThemeId != 0;

        // Submit is hidden once the user has submitted, once the current time reaches `endTime`,
        // or in change mode. An expired task with no submission shows neither submit nor result.
        binding.submitBtnContainer.setVisibility(userSubmitted || expired || canChange ? View.GONE : View.VISIBLE);
        binding.submitBtn.setOnClickListener(view -> {

            showResultPopup();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        refreshSelectedCount();

        // The result entry appears only for a submitted task outside change mode.
        binding.xuankeResult.setVisibility(userSubmitted && !canChange ? View.VISIBLE : View.GONE);
        binding.xuankeResult.setOnClickListener(view -> {
            showResultPopup();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Opens the result popup for the stored `detail`; the submit and result buttons, and the back
     * dialog through `performClick`, all lead here.
     */
    public final void showResultPopup() {
        XuankeResultPopupHelper.loadAndShowResult(this, detail);
    }

    /**
     * Sums `selectedCount` over all groups into the submit label. For example, groups with 2 and 3
     * selected give "提交(已选5)". With no detail loaded the label shows 0.
     */
    public final void refreshSelectedCount() {
        int selectedCount = 0;
        if (detail != null) {
            for (XuankeDetail.YuyueGroup yuyueGroup : detail.getYuyueGroups()) {
                selectedCount += yuyueGroup.getSelectedCount();
            }
        }

        binding.submitBtn.setText(String.format("提交(已选%s)", selectedCount));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1997 with `RESULT_OK` triggers a recount; other results leave the
        // label unchanged.
        if (1997 == requestCode && resultCode == RESULT_OK) {
            refreshSelectedCount();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves straight away in the same cases where submit is hidden, and also before any
        // detail has loaded. Otherwise it asks for confirmation.
        if (detail == null
                || detail.isUserSubmitted()
                || System.currentTimeMillis() >= detail.getEndTime()
                || changingThemeId != 0) {
            finish();
            return;
        }
        XuankeDetail.YuyueGroup unsubmittedGroup = findUnsubmittedGroup();
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setManager(getDialogManager());
        // With every group complete the dialog offers to submit; with an incomplete group it
        // offers to keep choosing.
        builder.setMessage(unsubmittedGroup == null ? "已选主题还未提交，确认离开吗？" : "主题还未选择完成，确认离开吗？");
        builder.setPositiveText(unsubmittedGroup == null ? "提交选择" : "继续选择");
        builder.setNegativeText("离开");

        XuankeDetail.YuyueGroup finalUnsubmittedGroup = unsubmittedGroup;
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onNegativeClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                if (finalUnsubmittedGroup == null) {
                    binding.submitBtn.performClick();
                } else {
                    // Scrolls to the incomplete group's index in `getYuyueGroups` plus one list
                    // row. For example, the group at index 1 scrolls to position 2.
                    binding.homeList.scrollToPosition(detail.getYuyueGroups().indexOf(finalUnsubmittedGroup) + 1);
                }
           }
        });
        builder.build().show();
    }

    @Nullable
    public final XuankeDetail.YuyueGroup findUnsubmittedGroup() {
        if (detail == null) {
            return null;
        }
        for (XuankeDetail.YuyueGroup yuyueGroup : detail.getYuyueGroups()) {
            if (yuyueGroup.getSelectedCount() != yuyueGroup.getNeedSelectCount()) {
                return yuyueGroup;
            }
        }
        return null;
    }


}
