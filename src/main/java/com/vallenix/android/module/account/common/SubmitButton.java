/*
 * Wraps an inflated text button and a shadow view in a frame that stays disabled until every
 * visible linked login input has text. XML attributes set the starting label and whether the
 * shadow may ever show. The overridden setEnabled dims the button to half alpha and hides the
 * shadow while disabled. setRelatedInputView adds text watchers that re-run checkInputsFilled
 * after each edit, and click listeners are routed to the inner text button rather than the frame.
 */
package com.vallenix.android.module.account.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.account.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.StringUtils;

public class SubmitButton extends FrameLayout {

    @BindView(R.id.submit_btn)
    public TextView submitBtn;
    @BindView(R.id.btn_shadow)
    public View shadowView;

    public String commitText;
    /**
     * Read once from attributes, defaulting to true; setEnabled shows the shadow only when this
     * flag and the enabled state are both true.
     */
    public boolean shadowEnabled;

    /**
     * The cells that checkInputsFilled inspects; setRelatedInputView replaces the whole list.
     */
    public List<LoginInputCell> relatedInputs = new ArrayList<>();

    public SubmitButton(Context context) {
        this(context, null);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext()
                .obtainStyledAttributes(attrs, R.styleable.SubmitButton, defStyleAttr, 0);
        commitText = ta.getString(R.styleable.SubmitButton_commitText);
        shadowEnabled = ta.getBoolean(R.styleable.SubmitButton_shadow, true);
        // Returns the typed array for reuse, so this must come after the last attribute read.
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.account_submit_view, this);
        // Must run before setText and setEnabled below, because both, including the overridden
        // setEnabled, touch the bound views.
        ButterKnife.bind(this);
        if (!StringUtils.isEmpty(commitText)) {
            submitBtn.setText(commitText);
        }
        shadowView.setVisibility(shadowEnabled ? VISIBLE : INVISIBLE);
        // Starts disabled. With no related inputs, the next checkInputsFilled call enables it,
        // since an empty list passes the loop.
        setEnabled(false);
    }

    public static void refreshEnabled(SubmitButton submitButton) {
        submitButton.checkInputsFilled();
    }

    /**
     * Stops at the first visible cell with empty text, and skips cells that are GONE or INVISIBLE.
     * Example: a phone cell with text plus a visible, empty code cell disables the button; hiding
     * the code cell and re-checking enables it.
     */
    public final void checkInputsFilled() {
        for (LoginInputCell inputCell : relatedInputs) {
            if (inputCell.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(inputCell.getInputText())) {
                    setEnabled(false);
                    return;
                }
            }
        }
        setEnabled(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Full opacity when enabled and 0.5 when disabled, so the button looks faded until the
        // inputs are filled.
        submitBtn.setAlpha(enabled ? 1.0f : 0.5f);
        shadowView.setVisibility(shadowEnabled && enabled ? View.VISIBLE : View.INVISIBLE);
        super.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Attached to the inner text view, so taps land on the button and the frame itself holds
        // no listener.
        submitBtn.setOnClickListener(l);
    }

    /**
     * Watchers added by an earlier call stay on the old cells' inputs and keep calling
     * refreshEnabled, which checks whatever list is current. The enabled state is not re-checked
     * here; it updates only on the next edit.
     */
    public void setRelatedInputView(LoginInputCell... inputCell){
        this.relatedInputs.clear();
        this.relatedInputs.addAll(Arrays.asList(inputCell));
        for (LoginInputCell cell : relatedInputs) {
            cell.getInputView().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    refreshEnabled(SubmitButton.this);
                }
            });
        }
    }

    public void setSubmitText(String text){
        commitText = text;
        // Also stores the text in commitText, which then holds the latest label instead of the
        // attribute value.
        submitBtn.setText(text);
    }
}
