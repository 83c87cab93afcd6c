/*
 * Shows a full-screen popup that lists yuyue groups for a XuankeDetail, and drives the submit flow
 * from that popup. loadAndShowResult fetches the groups behind a loading dialog and copies the
 * detail's modify-limit time and change count onto every theme before building the popup. The
 * submit button appears only before the user has submitted. A click first checks locally that each
 * group of the detail has reached its required count, then calls checkSubmit. checkSubmit asks the
 * server and either opens the lesson arrangement screen, possibly after a confirm dialog, or shows
 * a reselect alert. All dialogs, including the loading dialog, go through the activity's dialog
 * manager.
 */
package com.vallenix.android.module.jingpinban.xuanke.result;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.databinding.JpbXuankeResultActivityBinding;
import com.vallenix.android.module.jingpinban.xuanke.home.XuankeDetail;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.DialogCallbacks;
import unnamed.Consumer;
import unnamed.DensityUtils;
import io.reactivex.disposables.Disposable;
import unnamed.CollectionUtils;
import unnamed.Router;
import unnamed.ToastUtils;
import unnamed.YuyueGroupAdapter;
import unnamed.XuankeService;

public class XuankeResultPopupHelper {

    /**
     * 静态方法入口：显示选课结果弹框
     */
    public static void showResultPopup(final FbActivity activity, final XuankeDetail detail, final List<XuankeDetail.YuyueGroup> yuyueGroups) {
        // This entry point and the next three only forward to the matching implementation further
        // down, so behaviour changes belong in those methods.
        buildResultPopup(activity, detail, yuyueGroups);
    }

    public static void showConfirmSelectDialog(FbActivity activity, final String tip, final Consumer<Boolean> onConfirm) {
        showConfirmDialog(activity, tip, onConfirm);
    }

    public static void jumpToLessonArrangement(FbActivity activity, final long id) {
        navigateToLessonArrangement(activity, id);
    }

    public static void showReselectDialog(FbActivity activity, final String tip) {
        showReselectAlert(activity, tip);
    }

    /**
     * 检查提交
     */
    public static void checkSubmit(final FbActivity activity, final long id) {
        // The loading dialog is raised in onSubscribe. Each branch below that shows another dialog
        // dismisses it first, while the branch that jumps straight to navigateToLessonArrangement
        // does not dismiss it here.
        XuankeService.get().checkSubmit(id).subscribe(new BaseRspObserver<SubmitCheck>(activity) {

            @Override
            public void onErrorResult(int code, @NonNull Throwable e) {
                super.onErrorResult(code, e);
                activity.getDialogManager().dismissDialog();
                // Any error result shows the reselect alert, using the exception's message as its
                // text.
                showReselectDialog(activity, e.getMessage());
            }

            @Override
            public void onRspData(@NonNull SubmitCheck data) {
                // There are three outcomes. A pass with a tip shows the confirm dialog and
                // navigates on its positive click. A pass without a tip navigates at once. A fail
                // shows the reselect alert carrying the server tip.
                if (data.isResult()) {
                    if (!TextUtils.isEmpty(data.getTip())) {
                        activity.getDialogManager().dismissDialog();
                        // showConfirmDialog passes true only from its positive button, and this
                        // callback does not inspect the value.
                        showConfirmSelectDialog(activity, data.getTip(), b -> jumpToLessonArrangement(activity, id));
                    } else {
                        jumpToLessonArrangement(activity, id);
                    }
                } else {
                    activity.getDialogManager().dismissDialog();
                    showReselectDialog(activity, data.getTip());
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                activity.getDialogManager().showDialog(activity, activity.getString(R.string.loading));
            }
        });
    }

    /**
     * 判断是否所有选课主题都已选满
     */
    public static boolean isAllSelected(@NonNull final XuankeDetail detail) {
        // Returns true when the detail has no groups. Example: with groups needing 3 and 2 and
        // holding 3 and 1 selected, the second group fails 1 < 2 and the result is false.
        // Selecting more than needed still counts as full. This reads the detail's own groups, not
        // the fetched list the popup displays.
        for (XuankeDetail.YuyueGroup group : detail.getYuyueGroups()) {
            if (group.getSelectedCount() < group.getNeedSelectCount()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 加载并显示选课结果
     */
    public static void loadAndShowResult(FbActivity activity, final XuankeDetail detail) {
        // Fetches by the detail's id. The loading dialog is shown in onSubscribe and closed in
        // onEnd.
        XuankeService.get().getYuyueGroups(detail.getId()).subscribe(new BaseRspObserver<List<XuankeDetail.YuyueGroup>>(activity) {
            @Override
            public void onRspData(@NonNull List<XuankeDetail.YuyueGroup> data) {
                // Every theme gets the detail-level modifyLimitTime and canChangeThemeCount,
                // because SubmitHelper.showConfirmTimeDialog reads both from the Theme when it
                // builds its tip. Null groups and groups without themes are skipped.
                for (XuankeDetail.YuyueGroup group : data) {
                    if (group != null && !CollectionUtils.isEmpty(group.getThemes())) {
                        for (XuankeDetail.Theme theme : group.getThemes()) {
                            theme.setModifyLimitTime(detail.getModifyLimitTime());
                            theme.setCanChangeThemeCount(detail.getCanChangeThemeCount());
                        }
                    }
                }
                // The popup displays this fetched list, while isAllSelected still judges
                // completeness from detail.getYuyueGroups().
                showResultPopup(activity, detail, data);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                activity.getDialogManager().dismissDialog();
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                activity.getDialogManager().showDialog(activity, activity.getString(R.string.loading));
                super.onSubscribe(d);
            }
        });
    }

    public static void navigateToLessonArrangement(final FbActivity activity, final long xuankeId) {
        // The Boolean in the response is not inspected, so any successful response navigates. Only
        // the error path dismisses the loading dialog here.
        XuankeService.get().checkLessonArrangement(xuankeId)
                .subscribe(new BaseRspObserver<Boolean>(activity) {

                    @Override
                    public void onErrorResult(int code, @NonNull Throwable e) {
                        super.onErrorResult(code, e);
                        activity.getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onRspData(@NonNull Boolean isActivity) {
                        String path = "/jingpinban/lessonArrangement/" + xuankeId;
                        // NEW_TASK combined with CLEAR_TASK clears the existing task, so the
                        // arrangement screen becomes the task root and back does not return to
                        // this activity. Example: id 42 opens /jingpinban/lessonArrangement/42.
                        Router.getInstance().openWithFlags(activity, path, 0, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                });
    }

    /**
     * 显示确认选择弹框
     */
    public static void showConfirmDialog(@NonNull FbActivity activity,
                                         String message,
                                         @NonNull final Consumer<Boolean> confirmListener) {
        // The dialog is non-cancelable, and only its positive button reaches confirmListener,
        // which always receives true.
        final AlertDialog.AlertBuilder dialogBuilder = new AlertDialog.AlertBuilder(activity);
        dialogBuilder.setManager(activity.getDialogManager());
        dialogBuilder.setMessage(message);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveText("确认选择");
        dialogBuilder.setNegativeText("取消");
        dialogBuilder.setCallback(new AlertDialog.AlertButtonCallback() {
                            @Override
                            public void onPositiveClick() {
                                confirmListener.accept(true);
                            }

                            @Override
                            public void onNegativeClick() {
                                // Negative, cancel and dismiss events are handed to
                                // DialogCallbacks along with this callback instance.
                                DialogCallbacks.onNegativeClick(this);
                            }

                            @Override
                            public void onCancel() {
                                DialogCallbacks.onCancel(this);
                            }

                            @Override
                            public void onDismiss() {
                                DialogCallbacks.onDismiss(this);
                            }
                        }
        );
        dialogBuilder.build().show();
    }

    public static void showReselectAlert(FbActivity activity, final String tip) {
        // The alert is non-cancelable and has no callback attached, so pressing its single
        // configured button triggers nothing further from this class.
        final AlertDialog.AlertBuilder dialogBuilder = new AlertDialog.AlertBuilder(activity);
        dialogBuilder.setManager(activity.getDialogManager());
        dialogBuilder.setMessage(tip);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveText("重新选择");
        dialogBuilder.build().show();
    }

    /**
     * 构建并显示选课结果弹窗
     */
    public static void buildResultPopup(final FbActivity activity, final XuankeDetail detail,
                                         final List<XuankeDetail.YuyueGroup> yuyueGroups) {

        // The binding's root becomes the popup content. The popup itself is referenced only by the
        // listeners set below.
        JpbXuankeResultActivityBinding binding = JpbXuankeResultActivityBinding.inflate(activity.getLayoutInflater());

        // -------------------- 关闭按钮 --------------------
        final PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Both the close button and a tap on the root layout dismiss the popup, and each click is
        // also reported to the Sensors analytics SDK.
        binding.close.setOnClickListener(v -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.rootLayout.setOnClickListener(v -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // These flags are computed once when the popup is built. The title, the button styling and
        // the submit gate all use these snapshot values.
        final boolean isAllSelected = isAllSelected(detail);
        final boolean isSubmit = detail.isUserSubmitted();
        final boolean isYuxuanEmpty = CollectionUtils.isEmpty(yuyueGroups);

        // -------------------- 根据状态调整 UI --------------------
        binding.title.setText(isSubmit ? "已选课程" : "预选课程");
        // The list and the empty view are mutually exclusive, and both depend on whether the
        // fetched groups are empty.
        binding.resultGroupList.setVisibility(isYuxuanEmpty ? View.GONE : View.VISIBLE);
        binding.resultGroupList.setLayoutManager(new LinearLayoutManager(activity));
        YuyueGroupAdapter resultAdapter = new YuyueGroupAdapter(detail, yuyueGroups);
        binding.resultGroupList.setAdapter(resultAdapter);
        // The cast requires the list's parent to supply margin-aware layout params. The bottom
        // margin is then changed on that same params object.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.resultGroupList.getLayoutParams();
        // 未提交时为底部提交按钮留出空间
        params.bottomMargin = isSubmit ? 0 : DensityUtils.dpToPx(64f);
        YuyueGroupAdapter.addSpacingDecoration(binding.resultGroupList);

        binding.emptyView.setVisibility(isYuxuanEmpty ? View.VISIBLE : View.GONE);

        // Active styling needs both conditions. Example: a detail with no groups counts as all
        // selected, but an empty fetched list still selects the second colour and shadow values.
        final boolean filterAllSelected = isAllSelected && !isYuxuanEmpty;

        binding.submitBtn.setVisibility(isSubmit ? View.GONE : View.VISIBLE);
        binding.submitBtn.withBackgroundColor(filterAllSelected ? 0xFF3C7CFC : 0xFFC6CBD7);
        binding.submitBtn.withShadow(DensityUtils.dpToPx(6f), 0f, 0f, DensityUtils.dpToPx(4f), filterAllSelected ? 0x333C7CFC : 0x00000000);
        // A click proceeds only on isAllSelected. When a group is short, a toast is shown and the
        // click is still reported before returning.
        binding.submitBtn.setOnClickListener(v -> {
            if (!isAllSelected) {
                ToastUtils.show("还未到主题要求选择数量，请继续选择～");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // 提交前先由服务端检查
            checkSubmit(activity, detail.getId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // With clipping disabled the full-screen popup may extend past the screen bounds. Being
        // focusable lets it receive key events such as back.
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);
        // 监听 Activity 结果
        activity.addActivityResultListener(resultAdapter);
        // 当弹窗关闭时，移除监听器
        popupWindow.setOnDismissListener(() -> activity.removeActivityResultListener(resultAdapter));
        // Anchored to the decor view at the top with zero offsets, so it covers the activity
        // window. Removing the listener on dismiss stops the activity from keeping the adapter
        // after the popup closes.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

}
