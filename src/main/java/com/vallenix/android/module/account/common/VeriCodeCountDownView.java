/*
 * A text button for sending a verification code. It disables itself for a 60-second countdown that
 * shows the seconds left, then re-enables only if the linked phone input holds a number that
 * RegUtils accepts. The counting flag is shared with a watcher on that input, so typing during the
 * countdown cannot re-enable the button. Disabled states are drawn at half alpha.
 */
package com.vallenix.android.module.account.common;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.module.account.R;

import java.util.Locale;

public class VeriCodeCountDownView extends AppCompatTextView {

    public CountDownTimer countDownTimer;
    /**
     * Set by startCountdown and cleared in onFinish; the phone watcher reads it before changing
     * the enabled state.
     */
    public boolean counting = false;
    public EditText relatedPhoneInput;

    public VeriCodeCountDownView(Context context) {
        super(context);
    }

    public VeriCodeCountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VeriCodeCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so the label and the enabled state are
     * restored here directly, regardless of the phone input.
     */
    public void resetToSend() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        setText(R.string.account_send_verification);
        setEnabled(true);
    }

    public void startCountdown() {
        // Cancelling the previous timer stops two timers from writing the label after a restart.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        counting = true;
        setEnabled(false);
        // Runs for 60000 ms in total and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division floors the value: 59999 ms remaining shows as 59. The format
                // string receives a long argument.
                setText(String.format(Locale.getDefault(), getResources()
                        .getString(R.string.account_wait_send_verification_again), millisUntilFinished / 1000));
            }

            public void onFinish() {
                setText(R.string.account_send_verification);
                counting = false;
                // With no linked input it is always enabled; otherwise it is enabled only when the
                // current text passes the phone check.
                setEnabled(relatedPhoneInput == null || RegUtils.isPhoneNumber(relatedPhoneInput.getText().toString()));
            }
        }.start();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }

    public void setRelatedPhoneInputView(LoginInputCell inputCell) {
        // Keeps only the EditText. A later call replaces this reference, but the earlier watcher
        // stays attached to its own input.
        relatedPhoneInput = inputCell.getInputView();
        relatedPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped during a countdown, so the disabled state set by startCountdown holds
                // until onFinish.
                if (!counting) {
                    setEnabled(RegUtils.isPhoneNumber(s.toString()));
                }
            }
        });
    }
}
