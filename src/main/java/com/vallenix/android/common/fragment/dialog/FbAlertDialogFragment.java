/*
 * Deprecated alert dialog built from a layout holding a title, a message and two buttons.
 * createDialog inflates getLayoutId(), binds the views, hides each part whose text is empty, sizes
 * the buttons in layoutButtons, wires the clicks and applies fixed colors. Subclasses supply text
 * by overriding getTitle, getMessage, getNegativeText and getPositiveText, and react through
 * onNegativeClick and onPositiveClick. The negative path dismisses and dispatches a DismissAction.
 * The positive path dismisses and dispatches a FragmentDialogAction that carries the fragment's
 * arguments.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DialogAction;
import unnamed.DialogHelper;
import unnamed.FragmentDialogAction;
import unnamed.ShadowDrawable;
import unnamed.StringUtils2;
import unnamed.ViewStateHelper;

/**
 * 以前的弹出框
 */
@Deprecated
public abstract class FbAlertDialogFragment extends FbDialogFragment {

    @BindView(R.id.dialog_content)
    public ViewGroup dialogContent;

    @BindView(R.id.dialog_title)
    public TextView titleView;

    @BindView(R.id.dialog_message)
    public TextView messageView;

    @BindView(R.id.dialog_negative_btn)
    public RoundCornerButton negativeBtn;

    @BindView(R.id.dialog_positive_btn)
    public RoundCornerButton positiveBtn;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        // Uses the host FbActivity as context and the Fb_Dialog style.
        Dialog dialog = new Dialog(getFbActivity(), R.style.Fb_Dialog);
        View view = LayoutInflater.from(getFbActivity()).inflate(getLayoutId(), null);
        dialog.setContentView(view);
        // isCancelable() reflects what FbDialogFragment.onCreate set from isHelperEnabled(), which
        // is true by default; the value is applied both to the Dialog and to the fragment.
        dialog.setCancelable(isCancelable());
        setCancelable(isCancelable());
        // When the dialog is cancelable, a tap on the root view dismisses it. Taps on child views
        // that have their own click listeners, such as the buttons, do not reach this listener.
        if (isCancelable()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        // Binding must come before the text setup below, because the @BindView fields are null
        // until this call.
        ButterKnife.bind(this, view);
        // The title check goes through StringUtils2.isBlank. The message and the positive text use
        // TextUtils.isEmpty, which treats only null or zero-length text as empty.
        if (StringUtils2.isBlank(getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(getTitle());
        }

        if (TextUtils.isEmpty(getMessage())) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(getMessage());
        }

        // Runs after binding and before the positive text is set; layoutButtons may hide the
        // negative button and resize the positive one.
        layoutButtons();

        if (TextUtils.isEmpty(getPositiveText())) {
            positiveBtn.setVisibility(View.GONE);
        } else {
            positiveBtn.setText(getPositiveText());
        }

        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onNegativeClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onPositiveClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The button backgrounds are cast to ShadowDrawable, so the layout must give both buttons
        // that drawable or a ClassCastException is thrown here.
        dialogContent.setBackgroundResource(R.drawable.dialog_bg);
        titleView.setTextColor(getResources().getColor(R.color.dialog_title));
        messageView.setTextColor(getResources().getColor(R.color.dialog_title));
        ((ShadowDrawable) negativeBtn.getBackground()).setFillColor(getResources().getColor(R.color.fb_white));
        negativeBtn.setTextColor(getResources().getColor(R.color.dialog_negative_text));
        ((ShadowDrawable) positiveBtn.getBackground()).setFillColor(getResources().getColor(R.color.fb_blue));
        positiveBtn.setTextColor(getResources().getColor(R.color.dialog_positive_text));
        return dialog;
    }

    @Override
    public DialogHelper createHelper() {
        return new DialogHelper(this);
    }

    public void layoutButtons() {
        if (TextUtils.isEmpty(getNegativeText())) {
            negativeBtn.setVisibility(View.GONE);
            // A lone positive button gets toDp(160) by toDp(44); with two buttons, each gets
            // toDp(115) by toDp(40).
            positiveBtn.setWidth(ViewStateHelper.toDp(160));
            positiveBtn.setHeight(ViewStateHelper.toDp(44));
        } else {
            positiveBtn.setWidth(ViewStateHelper.toDp(115));
            positiveBtn.setHeight(ViewStateHelper.toDp(40));
            negativeBtn.setWidth(ViewStateHelper.toDp(115));
            negativeBtn.setHeight(ViewStateHelper.toDp(40));
            negativeBtn.setText(getNegativeText());
        }
    }

    public int getLayoutId() {
        return R.layout.alert_dialog_default;
    }

    public String getTitle() {
        return null;
    }

    public CharSequence getMessage() {
        return null;
    }

    /**
     * These defaults give a two-button dialog. Returning null or an empty string yields the
     * single, larger positive button.
     */
    public CharSequence getNegativeText() {
        return getString(R.string.cancel);
    }

    public CharSequence getPositiveText() {
        return getString(R.string.ok);
    }

    /**
     * dispatchDismiss is needed here because dismiss() does not fire the cancel listener that
     * FbDialogFragment installs.
     */
    public void onNegativeClick() {
        dismiss();
        dispatchDismiss();
    }

    public void onPositiveClick() {
        dismiss();
        // The action receives the same arguments Bundle, including the component_hash that
        // getComponentHash reads.
        DialogAction action = new FragmentDialogAction(this);
        action.setArguments(getArguments());
        dialogHelper.dispatch(action);
    }
}
