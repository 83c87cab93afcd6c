/*
 * Builds its whole layout in onCreate, so editText is null until then. setMaxLength and setText
 * store their values in fields and apply them at once only if the view exists, and onCreate
 * applies them again after building it, so callers may configure the dialog before or after
 * showing it. The confirm text and the keyboard's done action both go through submit, which reads
 * the current text.
 */
package com.vallenix.android.question.common.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.app.ui.dialog.DialogManager;

import unnamed.BaseDialog;
import unnamed.DensityUtils;

/**
 * Bottom input bar for a fill-in blank: one line of text with an optional length limit, and a
 * confirm button (or the keyboard's done key) that hands the text to the input listener. The
 * dialog stays open; the listener decides whether to move on or dismiss it.
 */
public class InputDialog extends BaseDialog {

    public interface OnInputListener {
        void onInput(String text);
    }

    public EditText editText;
    public OnInputListener onInputListener;
    /**
     * -1 means no limit, and applyMaxLength treats any value of zero or less the same way.
     */
    public int maxLength = -1;
    /**
     * Starts empty and never holds null, because setText maps null to an empty string.
     */
    public String text = "";

    public InputDialog(Context context, DialogManager dialogManager, DialogListener listener) {
        super(context, dialogManager, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = DensityUtils.dpToPx(12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(padding, padding / 2, padding, padding / 2);

        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the done action submits and is consumed; any other action returns false and
            // gets the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit();
                return true;
            }
            return false;
        });
        root.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(0xFF3C7CFC);
        confirm.setPadding(padding, padding / 2, 0, padding / 2);
        confirm.setOnClickListener(v -> submit());
        root.addView(confirm);

        setContentView(root);
        applyBottomSheetStyle(this);
        // Shows the keyboard as soon as the dialog appears and resizes the window to leave room
        // for it, so the input row stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Applying the limit before the text means the filter is already in place when the stored
        // text goes in. For example, a limit of 3 with stored text "abcde" shows "abc".
        applyMaxLength();
        applyText();
        editText.requestFocus();
    }

    public final void submit() {
        // With no listener a submit does nothing, and submit never dismisses the dialog.
        if (onInputListener != null) {
            onInputListener.onInput(editText.getText().toString());
        }
    }

    /** A value of zero or less removes the limit. */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        applyMaxLength();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        applyText();
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /** Shows the dialog over the activity, through its dialog manager. */
    public void showIn(Activity activity) {
        show();
    }

    public final void applyMaxLength() {
        if (editText == null) {
            return;
        }
        // setFilters replaces every filter, so passing an empty array removes any earlier
        // LengthFilter; a later call with 0 therefore lifts the limit.
        editText.setFilters(maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);
    }

    public final void applyText() {
        if (editText == null) {
            return;
        }
        editText.setText(text);
        // Puts the cursor after the last character, so after "abc" it sits at 3 and typing
        // appends.
        editText.setSelection(editText.getText().length());
    }
}
