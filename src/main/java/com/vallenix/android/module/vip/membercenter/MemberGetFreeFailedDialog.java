/*
 * Shows a failure notice with cancel and retry choices. The layout is inflated and its views are
 * bound in onCreate, then the click handling is attached. Tapping the main container or cancel
 * just dismisses the dialog. Retry calls the optional RetryListener and then dismisses.
 */
package com.vallenix.android.module.vip.membercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.vip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;

public class MemberGetFreeFailedDialog extends BaseDialog {

    @BindView(R.id.main_container)
    public ViewGroup mainContainer;
    @BindView(R.id.cancel_view)
    public TextView cancelView;
    @BindView(R.id.retry_view)
    public TextView retryView;

    /**
     * May be null; the retry click checks before calling it.
     */
    public RetryListener retryListener;

    public MemberGetFreeFailedDialog(@NonNull Context context, DialogManager dialogManager,
                              RetryListener retryListener) {
        super(context, dialogManager, null, com.vallenix.android.app.ui.R.style.Fb_Dialog);
        this.retryListener = retryListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent means the layout's root layout parameters are not applied
        // from a parent; the dialog window sizes the content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_member_get_free_failed_dialog, null);
        setContentView(view);
        // Binding comes after setContentView so the listeners below attach to the views from this
        // layout.
        ButterKnife.bind(this, view);
        // Taps on the container that no child view consumes close the dialog without retrying.
        mainContainer.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        cancelView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        retryView.setOnClickListener(v -> {
            // The retry callback runs before dismiss, so it executes while the dialog is still
            // showing.
            if (retryListener != null) {
                retryListener.onRetry();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public interface RetryListener {
        void onRetry();
    }
}
