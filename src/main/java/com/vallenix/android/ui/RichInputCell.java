/*
 * Builds a labelled text input row from an inflated layout. initLayout inflates getLayoutId into
 * this view, looks up the label, label divider, input, description and section divider by id,
 * reads the RichInputCell attributes and hands them to applyFields. applyFields shows the label
 * and description only when they are given, and sets the input's hint, length cap, input type and
 * enabled state. A focus listener switches the section divider between the normal and focused
 * color resources. Subclasses can swap the layout or the divider colors by overriding getLayoutId,
 * getDividerColor and getDividerFocusedColor, as long as the layout keeps the same view ids.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.common.R;
import com.vallenix.android.common.ui.container.FbLinearLayout;

import unnamed.StringUtils2;

/**
 * 两段式（标题+输入框）输入Cell。
 */
public class RichInputCell extends FbLinearLayout {
    public TextView labelView;
    public TextView dividerLabel;
    public EditText inputView;
    public TextView descView;
    public View sectionDivider;

    /**
     * Attribute values as read in initLayout; changing them later has no effect unless applyFields
     * runs again.
     */
    public String label;
    public int labelBg, labelWidth;
    public String inputHint;
    /**
     * One of the keys matched in applyFields; any other value, or none, leaves the input type from
     * the layout.
     */
    public String inputType;
    /**
     * 0 means no cap of its own; for the keyed input types it can only raise their default cap.
     */
    public int maxLength;
    public String desc;
    public boolean labelDividerVisible, sectionDividerVisible, inputEditable;

    public RichInputCell(Context context) {
        super(context);
    }

    public RichInputCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichInputCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The color argument is a color resource id, not an ARGB value, since it ends up in
     * setBackgroundResource.
     */
    public static void applySectionDividerColor(RichInputCell richInputCell, int color) {
        richInputCell.setSectionDividerBgColor(color);
    }

    private void setSectionDividerBgColor(int color) {
        sectionDivider.setBackgroundResource(color);
    }

    /**
     * The layout must contain all five ids looked up below; superclass setup runs first, then
     * inflation, then attribute reading, and only then applyFields and the focus listener, which
     * need the views found here.
     */
    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(getLayoutId(), this, true);
        labelView = (TextView) findViewById(R.id.text_label);
        dividerLabel = (TextView) findViewById(R.id.divider_label);
        inputView = (EditText) findViewById(R.id.text_input);
        sectionDivider = findViewById(R.id.divider_section);
        descView = (TextView) findViewById(R.id.text_desc);
        // Defaults: no label, background, hint or description, no length cap, both dividers
        // visible and the input editable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RichInputCell, 0, 0);
        label = a.getString(R.styleable.RichInputCell_label);
        labelBg = a.getResourceId(R.styleable.RichInputCell_labelBg, 0);
        inputHint = a.getString(R.styleable.RichInputCell_inputHint);
        inputType = a.getString(R.styleable.RichInputCell_inputType);
        maxLength = a.getInt(R.styleable.RichInputCell_maxLength, 0);
        desc = a.getString(R.styleable.RichInputCell_desc);
        labelWidth = (int) a.getDimension(R.styleable.RichInputCell_labelWidth, 0);
        labelDividerVisible = a.getBoolean(R.styleable.RichInputCell_labelDividerVisible, true);
        sectionDividerVisible = a.getBoolean(R.styleable.RichInputCell_sectionDividerVisible, true);
        inputEditable = a.getBoolean(R.styleable.RichInputCell_inputEditable, true);
        a.recycle();
        applyFields();
        setupFocusListener();
    }

    public int getDividerFocusedColor() {
        return R.color.rich_input_divider_focused;
    }

    public int getDividerColor() {
        return R.color.rich_input_divider;
    }

    /**
     * Replaces any focus listener already set on the input.
     */
    public void setupFocusListener() {
        inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    applySectionDividerColor(RichInputCell.this, getDividerFocusedColor());
                } else {
                    applySectionDividerColor(RichInputCell.this, getDividerColor());
                }
            }
        });
    }

    public void applyFields() {
        // The label width is applied only when positive; otherwise the layout's width stays.
        if (labelWidth > 0) {
            labelView.setWidth(labelWidth);
        }
        // Either a non-empty label or a label background makes the label and its divider visible;
        // otherwise they keep the layout's visibility.
        if (StringUtils2.isNotEmpty(label)) {
            labelView.setText(label);
            labelView.setVisibility(VISIBLE);
            dividerLabel.setVisibility(VISIBLE);
        }
        if (labelBg != 0) {
            labelView.setBackgroundResource(labelBg);
            labelView.setVisibility(VISIBLE);
            dividerLabel.setVisibility(VISIBLE);
        }
        setSectionDividerBgColor(getDividerColor());
        // Runs after the steps above so a hidden label divider wins; INVISIBLE still keeps its
        // space in the row.
        if (!labelDividerVisible) {
            dividerLabel.setVisibility(View.INVISIBLE);
        }
        if (!sectionDividerVisible) {
            sectionDivider.setVisibility(View.GONE);
        }
        inputView.setHint(inputHint);
        // The keyed branches below replace this filter array, so for those types the cap is
        // max(default, maxLength): a phone field with maxLength 0 or 8 allows 11 characters, and
        // with 20 allows 20. setFilters also drops any filters the layout set.
        if (maxLength > 0) {
            inputView.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)
            });
        }
        if ("account".equals(inputType)) {
            // "account" sets the text class with the email variation flag.
            inputView.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if ("password".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if ("phone".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputView.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(Math.max(11, maxLength))
            });
        } else if ("vericode".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputView.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(Math.max(6, maxLength))
            });
        } else if ("nick".equals(inputType)) {
            // Only the length is capped here; the input type from the layout is left as it is.
            inputView.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(Math.max(12, maxLength))
            });
        } else if ("number".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputView.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(Math.max(10, maxLength))
            });
        } else if ("decimal".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            inputView.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(Math.max(10, maxLength))
            });
        }
        inputView.setEnabled(inputEditable);
        // The description is set and shown only when it is non-empty.
        if (StringUtils2.isNotEmpty(desc)) {
            descView.setText(desc);
            descView.setVisibility(VISIBLE);
        }
        setSectionDividerBgColor(getDividerColor());
    }

    /**
     * Places the cursor after the new text when asked; a null text puts it at 0.
     */
    public void setInputText(String text, boolean isCursorEnd) {
        inputView.setText(text);
        if (isCursorEnd) {
            if (text == null) {
                inputView.setSelection(0);
            } else {
                inputView.setSelection(text.length());
            }
        }
    }

    public TextView getDescView() {
        return descView;
    }

    /**
     * Whitespace at both ends is dropped, so "  ab " reads as "ab".
     */
    public String getInputText() {
        return inputView.getText().toString().trim();
    }

    public EditText getInputView() {
        return inputView;
    }

    public int getLayoutId() {
        return R.layout.view_rich_input_cell;
    }

    public void setLabel(String text) {
        labelView.setText(text);
    }

    /**
     * Keeps any spans on the label text.
     */
    public void setLabel(Spannable spannable) {
        labelView.setText(spannable);
    }
}
