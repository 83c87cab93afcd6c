/*
 * A clickable layout that holds an inflated text view and acts as a check box or a radio button. A
 * click flips the checked flag, which feeds the drawable state (enabled and checked) used by
 * backgrounds and by an optional text color state list. initLayout inflates the layout, applies
 * text size, color, color list and appearance from XML, then installs the click handler.
 * setChecked and toggle both go through updateChecked, which stores the flag, refreshes drawable
 * state, recolors the text and notifies the listener, in that order.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.R;
import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ViewStateHelper;

public class FbToggleButton extends FbRelativeLayout {
    /**
     * Fallback text size, used when the XML sets none; it is passed to setTextSizePx as pixels.
     */
    public static final int defaultTextSize = ViewStateHelper.toPx(14);
    /**
     * Fallback color for a state the color list does not cover.
     */
    public static final int defaultTextColor = Color.parseColor("#6C6C6C");

    /**
     * One-entry state arrays that onCreateDrawableState merges into the view's drawable state.
     */
    public static final int[] enabledState = new int[] {android.R.attr.state_enabled};
    public static final int[] checkedState = new int[] {android.R.attr.state_checked};

    /**
     * radio模式下为true时，已选中的按钮可再次点击取消选中
     */
    public boolean supportUnselectInRadioMode = false;

    public enum Mode {
        CHECK_BOX, RADIO_BUTTON
    }

    public interface OnCheckedChangeListener {
        public void onCheckedChanged(FbToggleButton toggleButton, boolean isChecked);
    }

    public FbToggleButton(Context context) {
        super(context);
    }

    public FbToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FbToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * In CHECK_BOX mode every enabled click toggles; in RADIO_BUTTON mode a click can only check,
     * unless supportUnselectInRadioMode is true.
     */
    public Mode mode = Mode.CHECK_BOX;

    public boolean checked = false;

    public OnCheckedChangeListener checkListener;

    public ColorStateList textColorStateList;

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.view_toggle_button, this);

        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.FbToggleButton, 0, 0);

        float textSize = ta.getDimension(R.styleable.FbToggleButton_toggleButtonTextSize, defaultTextSize);
        ViewStateHelper.setTextSizePx(getTextView(), textSize);
        if (ta.hasValue(R.styleable.FbToggleButton_toggleButtonTextColor)) {
            int textColor = ta.getColor(R.styleable.FbToggleButton_toggleButtonTextColor, defaultTextColor);
            getTextView().setTextColor(textColor);
        }
        // The color list is applied after any plain color, so when both attributes are present the
        // list decides the color.
        if (ta.hasValue(R.styleable.FbToggleButton_toggleButtonTextColorStateList)) {
            textColorStateList = ta.getColorStateList(R.styleable.FbToggleButton_toggleButtonTextColorStateList);
            updateTextColor();
        }
        if (ta.hasValue(R.styleable.FbToggleButton_toggleButtonTextStyle)) {
            // -1 is only a fallback, since hasValue has already confirmed the attribute.
            int resId = ta.getResourceId(R.styleable.FbToggleButton_toggleButtonTextStyle, -1);
            getTextView().setTextAppearance(getContext(), resId);
        }

        ta.recycle();

        this.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A disabled button ignores the click, but the tracking call below still runs.
                if (isEnabled()) {
                    if (mode == Mode.CHECK_BOX) {
                        toggle();
                    } else {
                        // In radio mode an unchecked button becomes checked; a checked one
                        // unchecks only when supportUnselectInRadioMode is true, otherwise the
                        // click changes nothing.
                        if (isSupportUnselectInRadioMode() || !isChecked()) {
                            toggle();
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Drawable state must be refreshed before updateTextColor, which reads its color from
     * getDrawableState. The listener fires on every call, even when value equals the current
     * state.
     */
    public final void updateChecked(boolean value) {
        checked = value;
        refreshDrawableState();
        updateTextColor();
        notifyCheckedChanged();
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSupportUnselectInRadioMode() {
        return supportUnselectInRadioMode;
    }

    public final TextView getTextView() {
        return (TextView) findViewById(R.id.text);
    }

    public final void toggle() {
        updateChecked(!checked);
    }

    public final void notifyCheckedChanged() {
        if (checkListener != null) {
            checkListener.onCheckedChanged(this, checked);
        }
    }

    public final void updateTextColor() {
        if (textColorStateList != null) {
            int textColor = textColorStateList.getColorForState(getDrawableState(), defaultTextColor);
            getTextView().setTextColor(textColor);
        }
    }

    /**
     * Asks super for one spare slot per state it appends, then merges enabled and/or checked into
     * them, since mergeDrawableStates writes into those spare slots. When neither applies, the
     * base state is returned unchanged.
     */
    @Override
	public int[] onCreateDrawableState(int extraSpace) {
        if (isEnabled() && isChecked()) {
            int[] checkedDrawableState = super.onCreateDrawableState(extraSpace + 2);
            mergeDrawableStates(checkedDrawableState, enabledState);
            mergeDrawableStates(checkedDrawableState, checkedState);
            return checkedDrawableState;
        } else if (isEnabled()) {
            int[] enabledDrawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(enabledDrawableState, enabledState);
            return enabledDrawableState;
        } else if (isChecked()) {
            int[] checkedDrawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(checkedDrawableState, checkedState);
            return checkedDrawableState;
        }

        return super.onCreateDrawableState(extraSpace);
    }

    public void setChecked(boolean value) {
        updateChecked(value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Clickability follows the enabled flag. Drawable state and text color are refreshed
        // because enabled is part of both.
        super.setEnabled(enabled);
        if (enabled) {
            this.setClickable(true);
        } else {
            this.setClickable(false);
        }

        refreshDrawableState();
        updateTextColor();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkListener = listener;
    }

    public void setSupportUnselectInRadioMode(boolean supportUnselectInRadioMode) {
        this.supportUnselectInRadioMode = supportUnselectInRadioMode;
    }

    public void setText(CharSequence text) {
        getTextView().setText(text);
    }

    public void setTextAppearance(int resId) {
        getTextView().setTextAppearance(getContext(), resId);
    }

    public void setTextColor(int color) {
        getTextView().setTextColor(color);
    }
}
