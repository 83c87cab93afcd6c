/*
 * Extends a rich input cell with a tappable sign icon at the end of the field. It restyles the
 * inherited input and divider only after the parent has built its fields. A tap on the sign
 * container goes to an optional delegate and is then reported to the SensorsData click tracker.
 * setDeleteSign turns the sign into a clear button that is shown only while the field holds text.
 */
package com.vallenix.android.module.account.common;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.account.R;
import com.vallenix.android.ui.RichInputCell;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StringUtils;

public class LoginInputCell extends RichInputCell{

    /**
     * Filled by ButterKnife.bind in applyFields, so these stay null until that call has run.
     */
    @BindView(R.id.input_sign)
    public ImageView inputSignView;
    @BindView(R.id.input_sign_container)
    public ViewGroup inputSignContainer;
    /**
     * Optional callback for taps on the sign container; while it is null, a tap is only tracked.
     */
    public LoginInputCell.SignClickDelegate delegate;

    @Override
    public int getLayoutId() {
        return R.layout.account_login_input_cell_view;
    }

    @Override
    public int getDividerFocusedColor() {
        return R.color.fb_blue;
    }

    @Override
    public int getDividerColor() {
        return R.color.login_input_divider;
    }

    @Override
    public void applyFields() {
        // The parent must build its views first, because the binding and the styling below touch
        // inherited views such as dividerLabel and inputView.
        super.applyFields();
        ButterKnife.bind(this);
        dividerLabel.setText("   ");
        inputView.setTextColor(getResources().getColor(R.color.login_text_edit));
        inputView.setHintTextColor(getResources().getColor(R.color.login_text_edit_hint));
        // setLetterSpacing exists only from API 21 (Lollipop), so older devices keep the default
        // spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            inputView.setLetterSpacing(0.05f);// 字间距
        }
        // The delegate is read at click time, so a setDelegate call made after applyFields still
        // takes effect.
        inputSignContainer.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onSignClick();
            }
            // Tracking runs after the delegate, whether or not a delegate is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setSignVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden sign takes no room in the row.
        inputSignContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDelegate(SignClickDelegate delegate) {
        this.delegate = delegate;
    }

    public interface SignClickDelegate {
        void onSignClick();
    }

    /**
     * Replaces any existing delegate with one that clears the input. Each call adds one more text
     * watcher, so calling it twice runs the visibility check twice per edit. Visibility changes
     * only on the next edit, so a field that is already filled keeps its current sign state until
     * then.
     */
    public void setDeleteSign() {
        inputSignView.setImageResource(R.drawable.account_login_input_delete);
        setDelegate(() -> getInputView().setText(""));
        getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "a" shows the sign; deleting back to "" hides it, given that
                // StringUtils.isEmpty reports that text as empty.
                setSignVisible(!StringUtils.isEmpty(s.toString()));
            }
        });
    }

    public void setInputSign(int drawableId) {
        inputSignView.setImageResource(drawableId);
    }

    public LoginInputCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoginInputCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginInputCell(Context context) {
        super(context);
    }
}
