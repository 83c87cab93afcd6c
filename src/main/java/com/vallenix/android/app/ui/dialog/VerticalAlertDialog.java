/*
 * Shows a modal alert inflated from a layout the caller chooses, with an optional title, an
 * optional message and up to two buttons. VerticalAlertBuilder gathers texts, colours, button
 * background, layout, the cancel flag, a DialogManager and a callback. build() passes them to the
 * constructor, which only stores them. onCreate inflates the chosen layout, binds its views and
 * applies the values. A button click dismisses the dialog before calling VerticalAlertCallback. No
 * button sizes or text gravity are set here, so both come from the layout.
 */
package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.StringUtils;

public class VerticalAlertDialog extends BaseDialog {
    @BindView(R.id.dialog_mask)
    public View maskView;
    @BindView(R.id.dialog_title)
    public TextView titleView;
    @BindView(R.id.dialog_message)
    public TextView messageView;
    @BindView(R.id.dialog_positive_btn)
    public RoundCornerButton positiveBtn;
    @BindView(R.id.dialog_negative_btn)
    public RoundCornerButton negativeBtn;

    /**
     * The title and button labels are Strings, while message stays a CharSequence, so spanned text
     * reaches setText as it is.
     */
    public String title;
    public CharSequence message;
    public String positiveText = "确定";
    public String negativeText = "取消";
    /**
     * A colour of 0 keeps the layout's colour; onCreate applies only non-zero values.
     */
    public int positiveTextColor;
    public int negativeTextColor;
    public int buttonBackground;
    public boolean cancelable = true;
    /**
     * Layout inflated in onCreate; it has to contain all five ids bound above.
     */
    public int layoutRes;

    /**
     * Both methods default to no-ops and run after the dialog has been dismissed.
     */
    public interface VerticalAlertCallback extends DialogListener {
        default void onPositiveClick() {
        }

        default void onNegativeClick() {
        }
    }

    public static class VerticalAlertBuilder {
        public Context context;
        public DialogManager manager;
        public String title;
        public CharSequence message;
        public String positiveText = "确定";
        public String negativeText = "取消";
        public int positiveTextColor;
        public int negativeTextColor;
        public int buttonBackground;
        public VerticalAlertCallback callback;
        public boolean cancelable = true;
        /**
         * Used when setLayoutRes is never called.
         */
        public int layoutRes = R.layout.alert_dialog_default_normal;

        /**
         * A context that is not an Activity is only logged; the builder still accepts it.
         */
        public VerticalAlertBuilder(Context context) {
            this.context = context;
            if (!(context instanceof Activity)) {
                Log.e(VerticalAlertBuilder.class.getName(), "context is not Activity");
            }
        }

        public VerticalAlertBuilder setManager(DialogManager manager) {
            this.manager = manager;
            return this;
        }

        public VerticalAlertBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public VerticalAlertBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public VerticalAlertBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public VerticalAlertBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public VerticalAlertBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public VerticalAlertBuilder setCallback(VerticalAlertCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Fill of the positive button and border of the negative one; 0 keeps the layout's.
         */
        public VerticalAlertBuilder setButtonBackground(int buttonBackground) {
            this.buttonBackground = buttonBackground;
            return this;
        }

        /**
         * 0 keeps the layout's text colour on the negative button.
         */
        public VerticalAlertBuilder setNegativeTextColor(int negativeTextColor) {
            this.negativeTextColor = negativeTextColor;
            return this;
        }

        /**
         * The layout given here needs dialog_mask, dialog_title, dialog_message and both button
         * ids with matching view types, because binding requires every one of them.
         */
        public VerticalAlertBuilder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values.
         */
        public VerticalAlertDialog build() {
            return new VerticalAlertDialog(context, manager, title, message, positiveText, negativeText, positiveTextColor,
                    negativeTextColor, buttonBackground, cancelable, callback, layoutRes);
        }
    }

    public VerticalAlertDialog(Context context, DialogManager manager, String title, CharSequence message,
                               String positiveText, String negativeText, int positiveTextColor, int negativeTextColor,
                               int buttonBackground, boolean cancelable, VerticalAlertCallback callback, @LayoutRes int layoutRes) {
        super(context, manager, callback);
        this.dialogManager = manager;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveTextColor = positiveTextColor;
        this.negativeTextColor = negativeTextColor;
        this.buttonBackground = buttonBackground;
        this.cancelable = cancelable;
        this.layoutRes = layoutRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the chosen layout's root becomes the dialog's content
        // view directly.
        View dialogView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        setContentView(dialogView);
        ButterKnife.bind(this, dialogView);

        // setCancelable governs back-press; tap-to-cancel on the root view is added only when
        // cancelable is true.
        setCancelable(cancelable);
        if (cancelable) {
            dialogView.setOnClickListener(v -> {
                cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        titleView.setText(title);
        titleView.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        messageView.setVisibility(StringUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        // Example: an empty negativeText hides the negative button and an empty positiveText hides
        // the positive one; with both empty, no buttons show and the dialog is closed by back or a
        // root tap when cancelable.
        if (StringUtils.isEmpty(negativeText)) {
            negativeBtn.setVisibility(View.GONE);
        } else {
            // A non-zero buttonBackground outlines the negative button and fills the positive one.
            if (buttonBackground != 0) {
                negativeBtn.withBorderColor(buttonBackground);
            }
            if (negativeTextColor != 0) {
                negativeBtn.setTextColor(negativeTextColor);
            }
            negativeBtn.setText(negativeText);
        }

        if (StringUtils.isEmpty(positiveText)) {
            positiveBtn.setVisibility(View.GONE);
        } else {
            if (buttonBackground != 0) {
                positiveBtn.withBackgroundColor(buttonBackground);
            }
            if (positiveTextColor != 0) {
                positiveBtn.setTextColor(positiveTextColor);
            }
            positiveBtn.setText(positiveText);
        }

        // dismiss() runs before the callback, and the inherited callback field is cast to
        // VerticalAlertCallback for the call.
        positiveBtn.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                ((VerticalAlertCallback) callback).onPositiveClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        negativeBtn.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                ((VerticalAlertCallback) callback).onNegativeClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
