/*
 * Deprecated base for dialog fragments that leaves dialog building to the subclass and forwards
 * the lifecycle to a DialogHelper. onCreate builds the helper through createHelper and passes it
 * the saved state; onStart, onResume, onPause, onStop and onDestroy each reach the helper after
 * super. onCreateDialog calls createDialog, clears the window background, binds ButterKnife to the
 * dialog, then calls onDialogCreated. Both cancelling and the explicit dismiss path dispatch a
 * DismissAction keyed by component_hash. Menu selections and visibility changes are reported to
 * the Sensors Data tracker.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.BroadcastRegistry;
import unnamed.DialogHelper;
import unnamed.DismissAction;
import unnamed.FbHost;

/**
 * 普通Dialog对应的Fragment封装
 */
@Deprecated
public abstract class FbDialogFragment extends DialogFragment implements FbHost, BroadcastRegistry.Receiver {

    public DialogHelper dialogHelper;

    /**
     * Throws NullPointerException if no arguments were set, and yields 0 if the arguments lack
     * "component_hash".
     */
    public int getComponentHash() {
        return getArguments().getInt("component_hash");
    }

    public FbActivity getFbActivity() {
        return (FbActivity) getActivity();
    }

    /**
     * Closes the dialog; safe after the host saved its state.
     */
    public void closeDialog() {
        dismissAllowingStateLoss();
    }

    public void dispatchDismiss() {
        // Requires arguments that hold component_hash; see getComponentHash.
        dialogHelper.dispatch(new DismissAction(getComponentHash(), getClass()));
    }

    /**
     * onCreate 时传给 C(boolean) 的值
     */
    public boolean isHelperEnabled() {
        // The returned value goes to setCancelable, so returning false makes the dialog
        // non-cancelable.
        return true;
    }

    /**
     * 产生对应的对话框对象
     *
     * @param savedInstanceState 保存的数据
     * @return 系统对话框
     */
    public abstract Dialog createDialog(Bundle savedInstanceState);


    /**
     * 产生对应的对话框事件处理器
     *
     * @return {@link DialogHelper}
     */
    public DialogHelper createHelper() {
        return new DialogHelper(this);
    }

    /**
     * 创建广播注册器
     */
    @Override
    public BroadcastRegistry getBroadcastRegistry() {
        return new BroadcastRegistry();
    }

    /**
     * 对话框被取消时分发关闭事件
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs here and not in createDialog because getDialog() only returns the dialog after
        // onCreateDialog. The listener fires only on a cancel, such as the back key or an outside
        // tap, and not on dismiss().
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dispatchDismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created fragment is reported to the host before its helper is built.
        if (savedInstanceState != null) {
            getFbActivity().onFragmentAttached(this, savedInstanceState);
        }
        // The helper must exist before the other lifecycle forwarders run, since onStart through
        // onDestroy call it without a null check.
        dialogHelper = createHelper();
        dialogHelper.onCreate(savedInstanceState);
        setCancelable(isHelperEnabled());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dialogHelper.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The helper handles the item first; in either branch the selection is reported to the
        // tracker.
        boolean ret = dialogHelper.handleOptionsItem(item);
        if(ret) {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }else {
            ret = super.onOptionsItemSelected(item);
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return ret;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dialogHelper.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        dialogHelper.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        dialogHelper.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        dialogHelper.onStop();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog(savedInstanceState);
        // A transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binding against the dialog fills any @BindView fields a subclass declares, so
        // onDialogCreated can use them.
        ButterKnife.bind(this, dialog);
        onDialogCreated(dialog);
        return dialog;
    }

    /**
     * 在 Dialog 创建并绑定完毕后调用，此时可以直接使用 View
     * @param dialog createDialog 产生的 dialog 对象
     */
    public void onDialogCreated(Dialog dialog) {
    }

    /**
     * 当接到广播后的操作
     */
    @Override
    public void onBroadcast(Intent intent) {
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
