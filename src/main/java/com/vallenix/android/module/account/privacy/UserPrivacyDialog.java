/*
 * A non-cancelable dialog asking the user to accept the user agreement and privacy policy.
 * onCreate inflates the layout and binds views through ButterKnife, which wires both buttons via
 * the generated binding. It then turns the two bracketed titles in the description string into
 * blue bold links that open the matching pages. Agreeing stores the consent flag through
 * PrivacyManager and closes the dialog, while disagreeing exits the whole process.
 */
package com.vallenix.android.module.account.privacy;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.account.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.LoginRouter2;
import unnamed.BaseDialog;

public class UserPrivacyDialog extends BaseDialog {

    @BindView(R.id.text_privacy_desc)
    public TextView privacyDescText;

    public UserPrivacyDialog(@NonNull Context context, DialogManager dialogManager, BaseDialog.DialogListener listener) {
        super(context, dialogManager, listener);
    }

    @OnClick(R.id.btn_privacy_positive)
    public void agreeBtnClick() {
        // The flag is written before dismissing, so the stored consent does not depend on anything
        // the dismissal triggers.
        PrivacyManager.markPrivacyAgreed();
        dismiss();
    }

    @OnClick(R.id.btn_privacy_negative)
    public void disagreeBtnClick() {
        // Exits with status 0 without writing the consent flag, so it stays false.
        System.exit(0);
    }

    public final void setupPrivacyText() {
        String descText = getContext().getResources().getString(R.string.account_login_privacy_dialog_desc);
        // Both link markers are six characters long including the brackets, so one length serves
        // both spans.
        int protocolTextLength = 6;
        SpannableString spannableString = new SpannableString(
                descText);
        String userProtocol = "《用户协议》";
        // The span is placed where the marker text first occurs in the string resource, so an
        // edited or translated resource must keep each marker exactly as written here.
        int userAgreementIndexStart = descText.indexOf(userProtocol);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                LoginRouter2.openUserAgreement(getContext());
                // The tap is reported to the Sensors Data analytics helper after navigation
                // starts.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link styling first; the lines after it then override
                // the colour, drop the underline and add fake bold.
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.new_text_blue));
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }
        }, userAgreementIndexStart, userAgreementIndexStart + protocolTextLength,
                0);

        String privacyProtocol = "《隐私政策》";
        int privacyPolicyStart = descText.indexOf(privacyProtocol);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                LoginRouter2.openPrivacyPolicy(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.new_text_blue));
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }
        }, privacyPolicyStart, privacyPolicyStart + protocolTextLength,
                0);

        // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the
        // links would render but ignore clicks.
        privacyDescText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyDescText.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.account_login_user_privacy_dialog, null);
        setContentView(rootView);
        // Binding must come before setupPrivacyText, which writes into privacyDescText.
        ButterKnife.bind(this, rootView);
        setupPrivacyText();

        // Without cancelability, back presses and outside touches cannot close the dialog, so the
        // user must press one of the two buttons.
        setCancelable(false);
    }
}
