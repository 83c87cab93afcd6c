/*
 * A confirmation dialog with an optional title, an optional message and up to two buttons,
 * configured through its Builder and laid out in onCreate. The Builder collects the values with
 * defaults, and build passes them all to the constructor, which copies them into fields. Those
 * field values are applied only when onCreate runs. Each button dismisses the dialog and then
 * calls the matching ButtonListener method through the callback held by BaseDialog. Empty strings
 * hide the related view, and a color of 0 keeps the layout's own color.
 */
package com.vallenix.android.im.chat.subpage.phrase.list;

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
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.DensityUtils;
import unnamed.StringUtils;

public class ScrollAlertDialog extends BaseDialog {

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
     * Values copied from the Builder; onCreate applies them once, when the dialog is created.
     */
    public String title;
    public String message;
    public String positiveText = "确定";
    public String negativeText = "取消";
    /**
     * 0 means no override, so the layout's color is kept.
     */
    public int positiveTextColor;
    public int negativeTextColor;
    public int buttonBackgroundColor;
    public boolean cancelable;

    public ScrollAlertDialog(Context context, DialogManager manager, String title, String message, String positiveText, String negativeText, int positiveTextColor, int negativeTextColor, int buttonBackgroundColor, int gravity, boolean cancelable, ButtonListener listener) {
        // The listener is handed to BaseDialog; the button handlers later read BaseDialog's
        // callback and cast it to ButtonListener.
        super(context, manager, listener);
        dialogManager = manager;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveTextColor = positiveTextColor;
        this.negativeTextColor = negativeTextColor;
        this.buttonBackgroundColor = buttonBackgroundColor;
        this.cancelable = cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent because the dialog window takes it as its content view.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.alert_dialog_default, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setCancelable(cancelable);
        // When cancelable, a tap on the root content view cancels the dialog; the buttons have
        // their own listeners.
        if (cancelable) {
            contentView.setOnClickListener(v -> {
                ScrollAlertDialog.this.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        titleView.setText(title);
        // Empty title or message hides its view entirely.
        titleView.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        messageView.setVisibility(StringUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        // Without a negative text only the positive button remains, widened to 160x44dp; with one,
        // both buttons are 115x40dp.
        if (StringUtils.isEmpty(negativeText)) {
            negativeBtn.setVisibility(View.GONE);
            positiveBtn.setWidth(DensityUtils.dp2px(160.0f));
            positiveBtn.setHeight(DensityUtils.dp2px(44.0f));
        } else {
            positiveBtn.setWidth(DensityUtils.dp2px(115.0f));
            positiveBtn.setHeight(DensityUtils.dp2px(40.0f));
            negativeBtn.setWidth(DensityUtils.dp2px(115.0f));
            negativeBtn.setHeight(DensityUtils.dp2px(40.0f));
            // The shared background color is used as the negative button's border and as the
            // positive button's fill.
            if (buttonBackgroundColor != 0) {
                negativeBtn.withBorderColor(buttonBackgroundColor);
            }
            if (negativeTextColor != 0) {
                negativeBtn.setTextColor(negativeTextColor);
            }
            negativeBtn.setText(negativeText);
        }
        // An empty positive text hides that button; if the negative text is empty too, no button
        // is shown at all.
        if (StringUtils.isEmpty(positiveText)) {
            positiveBtn.setVisibility(View.GONE);
        } else {
            if (buttonBackgroundColor != 0) {
                positiveBtn.withBackgroundColor(buttonBackgroundColor);
            }
            if (positiveTextColor != 0) {
                positiveBtn.setTextColor(positiveTextColor);
            }
            positiveBtn.setText(positiveText);
        }
        // Dismisses before calling onPositive, so the listener can finish the activity or open
        // another screen with the dialog already gone.
        positiveBtn.setOnClickListener(v -> {
            ScrollAlertDialog.this.dismiss();
            if (callback != null) {
                ((ButtonListener) callback).onPositive();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // onNegative has an empty default, so a listener that only handles the positive button is
        // enough.
        negativeBtn.setOnClickListener(v -> {
            ScrollAlertDialog.this.dismiss();
            if (callback != null) {
                ((ButtonListener) callback).onNegative();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The message is always left-aligned whatever gravity the builder held.
        messageView.setGravity(Gravity.LEFT);
    }

    /**
     * Extends BaseDialog's listener type so that it can be passed to the BaseDialog constructor.
     */
    public static interface ButtonListener
    extends BaseDialog.DialogListener {
        public void onPositive();

        public default void onNegative() {
        }
    }

    /**
     * Defaults: the two standard button labels, cancelable true, colors 0 and no listener.
     */
    public static class Builder {
        public Context context;
        public DialogManager dialogManager;
        public String title;
        public String message;
        public String positiveText = "确定";
        public String negativeText = "取消";
        public int positiveTextColor;
        public int negativeTextColor;
        public int buttonBackgroundColor;
        public int gravity = 17;
        public boolean cancelable = true;
        public ButtonListener listener;

        /**
         * A non-Activity context is only logged; the builder still goes on with it.
         */
        public Builder(Context context) {
            this.context = context;
            if (!(context instanceof Activity)) {
                Log.e(Builder.class.getName(), "context is not Activity");
            }
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setListener(ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDialogManager(DialogManager dialogManager) {
            this.dialogManager = dialogManager;
            return this;
        }

        /**
         * Passes every field positionally, so the argument order must match the constructor's
         * parameter list.
         */
        public ScrollAlertDialog build() {
            return new ScrollAlertDialog(context, dialogManager, title, 
                    message, positiveText, negativeText, positiveTextColor, 
                    negativeTextColor, buttonBackgroundColor, gravity, cancelable, listener);
        }
    }

}
