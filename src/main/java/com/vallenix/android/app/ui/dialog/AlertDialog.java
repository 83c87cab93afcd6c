/*
 * Builds and shows a modal alert with an optional title, an optional message and up to two
 * buttons. AlertBuilder, or AlertDialogFactory, which only chains the builder's setters, gathers
 * texts, gravities, the cancel flag, a DialogManager and a callback. build() passes them to the
 * constructor, which only stores them. Views are looked up and filled in onCreate, so every value
 * must be set before the dialog is first created. A button click dismisses the dialog, then calls
 * AlertButtonCallback, then reports the click to the analytics helper.
 */
package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.DensityUtils;
import unnamed.StringUtils;

public class AlertDialog extends BaseDialog {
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

    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText = "确定";
    public CharSequence negativeText = "取消";
    /**
     * Colour values where 0 means keep the layout's own colour; onCreate applies each one only
     * when it is non-zero.
     */
    public int positiveTextColor;
    public int negativeTextColor;

    /**
     * Fill colour of the positive button and border colour of the negative one; 0 leaves both as
     * the layout draws them.
     */
    public int buttonBackground;

    public boolean cancelable = true;

    /**
     * Gravity flags for the title and message views; the builder defaults both to centred on both
     * axes.
     */
    public int titleGravity;
    public int messageGravity;

    /**
     * Both methods default to no-ops, so a caller overrides only the buttons it needs; they run
     * after the dialog has already been dismissed.
     */
    public interface AlertButtonCallback extends DialogListener {
        default void onPositiveClick() {
        }

        default void onNegativeClick() {
        }
    }

    public static class AlertDialogFactory {
        /**
         * String arguments go straight to the CharSequence setters; an empty negativeText hides
         * the negative button and widens the positive one in onCreate.
         */
        public static AlertDialog create(Activity activity, DialogManager manager, String title, String message,
                                         String positiveText, String negativeText, boolean cancelable,
                                         AlertButtonCallback callback) {
            AlertBuilder builder = new AlertBuilder(activity)
                    .setManager(manager)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveText(positiveText)
                    .setNegativeText(negativeText)
                    .setCancelable(cancelable)
                    .setCallback(callback);
            return builder.build();
        }
    }

    public static class AlertBuilder {
        public Context context;
        public DialogManager manager;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText = "确定";
        public CharSequence negativeText = "取消";
        public int positiveTextColor;
        public int negativeTextColor;
        public int buttonBackground;
        public AlertButtonCallback callback;
        public int titleGravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        public int messageGravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        public boolean cancelable = true;

        /**
         * A context that is not an Activity is only logged, not rejected, so build() still goes
         * ahead with it.
         */
        public AlertBuilder(Context context) {
            this.context = context;
            if (!(context instanceof Activity)) {
                Log.e(AlertBuilder.class.getName(), "context is not Activity");
            }
        }

        /**
         * Resource-id overloads resolve the string through the builder's context at call time and
         * then store it as the CharSequence overload does.
         */
        public AlertBuilder setTitle(int title) {
            setTitle(context.getResources().getString(title));
            return this;
        }

        public AlertBuilder setManager(DialogManager manager) {
            this.manager = manager;
            return this;
        }

        public AlertBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public AlertBuilder setMessage(int message) {
            setMessage(context.getResources().getString(message));
            return this;
        }

        public AlertBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public AlertBuilder setPositiveText(int positiveText) {
            setPositiveText(context.getResources().getString(positiveText));
            return this;
        }

        public AlertBuilder setNegativeText(int negativeText) {
            setNegativeText(context.getResources().getString(negativeText));
            return this;
        }

        public AlertBuilder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public AlertBuilder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public AlertBuilder setTitleGravity(int gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public AlertBuilder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        public AlertBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertBuilder setCallback(AlertButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values, so changing a setter
         * after build() does not affect dialogs already built.
         */
        public AlertDialog build() {
            return new AlertDialog(context, manager, title, message, positiveText, negativeText, positiveTextColor,
                    negativeTextColor, buttonBackground, cancelable, callback, titleGravity, messageGravity);
        }
    }

    /**
     * Only stores values; no views exist until onCreate inflates the layout.
     */
    public AlertDialog(Context context, DialogManager manager, CharSequence title, CharSequence message,
                       CharSequence positiveText, CharSequence negativeText, int positiveTextColor, int negativeTextColor,
                       int buttonBackground, boolean cancelable, AlertButtonCallback callback,
                       int titleGravity, int messageGravity) {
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
        this.titleGravity = titleGravity;
        this.messageGravity = messageGravity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.alert_dialog_default, null);
        setContentView(dialogView);
        // Fills the five @BindView fields from dialogView; every view call below depends on them
        // being set.
        ButterKnife.bind(this, dialogView);

        // setCancelable governs back-press; the root-view listener adds tap-to-cancel on the
        // content, and only when cancelable is true.
        setCancelable(cancelable);
        if (cancelable) {
            dialogView.setOnClickListener(v -> {
                cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        titleView.setText(title);
        // An empty title or message is set to GONE so it takes no space in the layout.
        titleView.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setGravity(titleGravity);
        messageView.setText(message);
        messageView.setVisibility(StringUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        messageView.setGravity(messageGravity);

        // Example: an empty negativeText gives a single 160×44 dp positive button, otherwise both
        // buttons are 115×40 dp. Sizing happens before the positive check below, so an empty
        // positiveText still hides the positive button.
        if (StringUtils.isEmpty(negativeText)) {
            negativeBtn.setVisibility(View.GONE);
            positiveBtn.setWidth(DensityUtils.dp2px(160.0F));
            positiveBtn.setHeight(DensityUtils.dp2px(44.0F));

        } else {
            positiveBtn.setWidth(DensityUtils.dp2px(115.0F));
            positiveBtn.setHeight(DensityUtils.dp2px(40.0F));
            negativeBtn.setWidth(DensityUtils.dp2px(115.0F));
            negativeBtn.setHeight(DensityUtils.dp2px(40.0F));
            // One non-zero buttonBackground outlines the negative button and fills the positive
            // one, keeping the two styles matched.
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

        // dismiss() runs first, so the callback sees the dialog already closed; the inherited
        // callback field is cast to AlertButtonCallback before the call.
        positiveBtn.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                ((AlertButtonCallback) callback).onPositiveClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        negativeBtn.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                ((AlertButtonCallback) callback).onNegativeClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
