/*
 * Shows a reservation dialog with a title, an optional message, an optional tip and two buttons.
 * The texts are stored by the constructor and applied in onCreate once the layout is inflated and
 * bound. An empty message or tip hides its view, while an empty title leaves the layout's own
 * text. Each button dismisses the dialog and then calls the matching listener method. A tap on the
 * root view cancels the dialog.
 */
package com.vallenix.android.gwy.mkjxk.reservation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;

public class JamReservationDialog extends BaseDialog {
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.message)
    public TextView messageView;
    @BindView(R.id.tip)
    public TextView tipView;
    @BindView(R.id.positive_btn)
    public RoundCornerButton positiveBtn;
    @BindView(R.id.negative_btn)
    public RoundCornerButton negativeBtn;

    /**
     * Set in the constructor and read only in onCreate.
     */
    public String titleText;
    public String messageText;
    public String tipText;

    /**
     * Callers must pass an implementation of this interface. The button handlers cast the stored
     * callback to it, so any other non-null DialogListener would throw ClassCastException.
     */
    public interface ReservationDialogListener extends DialogListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    public JamReservationDialog(@NonNull Context context, DialogManager dialogManager,
                                ReservationDialogListener callback,
                                String title,
                                String message,
                                String tip) {
        super(context, dialogManager, callback);
        this.titleText = title;
        this.messageText = message;
        this.tipText = tip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mkds_jam_reservation_dialog, null);
        setContentView(view);
        // Binding must follow inflation, because the fields are read straight after.
        ButterKnife.bind(this, view);

        // A tap on the root view cancels the dialog. Android's cancel also runs any cancel
        // listener before dismissing.
        view.setOnClickListener(v -> {
            this.cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A null or empty title leaves the layout's default title text in place.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (TextUtils.isEmpty(messageText)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(messageText);
        }
        if (TextUtils.isEmpty(tipText)) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(tipText);
        }
        positiveBtn.setOnClickListener(view1 -> {
            // The dialog is dismissed before the listener runs. With a null callback, the button
            // only closes the dialog.
            dismiss();
            if (callback != null) {
                ((ReservationDialogListener) callback).onPositiveClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        negativeBtn.setOnClickListener(view12 -> {
            // Same order as the positive button: dismiss, then notify the listener if there is
            // one.
            dismiss();
            if (callback != null) {
                ((ReservationDialogListener) callback).onNegativeClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view12);
        });
    }
}
