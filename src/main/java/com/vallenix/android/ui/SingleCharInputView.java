/*
 * Shows a horizontal row of charCount EditTexts, each holding one character, and reports their
 * joined text to a TextChangeListener. Each box carries its index as a tag. A CharTextWatcher
 * reports a box that holds one character through onCharInput, which moves focus to the next box.
 * onKey handles delete by clearing the box or stepping back to the previous one. Unless
 * cursorMovable is set, touches are routed to the first empty box so input fills left to right;
 * the constructor reads XML settings and then setupViews builds the boxes from them.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.StringUtils;

public class SingleCharInputView extends LinearLayout {
    /**
     * Defaults, kept whenever the matching XML attribute is absent.
     */
    public int charCount = 4;
    public int textSize = DensityUtils.sp2px(28);
    public int textColor = 0xFF3C464F;
    public boolean charBold = false;
    public boolean cursorVisible = true;
    public boolean cursorMovable = false;
    public int inputType = InputType.TYPE_CLASS_NUMBER;
    public int charWidth = DensityUtils.dp2px(25);
    public int charHeight = DensityUtils.dp2px(54);
    public int charPadding = DensityUtils.dp2px(15);
    /**
     * Zero means no resource; setupViews then gives boxes a transparent background.
     */
    @DrawableRes
    public int bgNormalRes;
    @DrawableRes
    public int bgFocusedRes;

    public interface TextChangeListener {
        void onStringChanged(String s, boolean complete);
    }

    /**
     * Optional; every callback site checks it for null.
     */
    public TextChangeListener textChangeListener;

    /**
     * Trims each box to one character and signals its index once it holds exactly one.
     */
    public static class CharTextWatcher implements TextWatcher {
        public final EditText editText;
        public final Consumer<Integer> completeCallback;

        public CharTextWatcher(EditText editText, Consumer<Integer> onComplete) {
            this.editText = editText;
            this.completeCallback = onComplete;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When typing makes the text longer than one character, only the first inserted
            // character is kept. For example, a box holding "3" that gets "7" typed at the end
            // sees "37" with start 1 and count 1, and is reset to "7" with the caret at the end.
            if (s.length() > 1 && count > 0) {
                char lastChar = s.subSequence(start, start + count).charAt(0);
                editText.setText(String.valueOf(lastChar));
                editText.setSelection(editText.getText().length());
            }

            // The tag is the box index set in setupViews, so the callback learns which box was
            // filled.
            if (s.length() == 1) {
                completeCallback.accept((Integer) editText.getTag());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public final void setupViews(){
        setOrientation(HORIZONTAL);
        // Existing boxes are cleared so that calling this again rebuilds the row instead of
        // appending to it.
        removeAllViews();
        for (int i = 0; i < charCount; i++) {
            EditText editText = new EditText(getContext());
            // The index tag is how the watcher, onKey and onCharInput find a box and its
            // neighbours.
            editText.setTag(i);
            editText.setTextColor(this.textColor);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
            editText.setTypeface(charBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            editText.setCursorVisible(this.cursorVisible);
            editText.setInputType(this.inputType);
            editText.setGravity(Gravity.CENTER);
            editText.setBackgroundResource(bgNormalRes == 0 ? android.R.color.transparent : bgNormalRes);
            editText.addTextChangedListener(new CharTextWatcher(editText, this::onCharInput));
            editText.setOnFocusChangeListener(this::onFocusChanged);
            editText.setOnKeyListener(this::onKey);
            LayoutParams lp = new LayoutParams(charWidth, charHeight);
            // Margin goes only between boxes; with the defaults the row is 4 × 25dp + 3 × 15dp =
            // 145dp wide.
            if (i != charCount - 1) {
                lp.rightMargin = charPadding;
            }
            addView(editText, lp);
        }
    }

    public final void onFocusChanged(View v, boolean hasFocus){
        EditText editText = (EditText) v;
        if (hasFocus) {
            // Moves the caret to the end so new input lands after any existing character.
            editText.setSelection(editText.getText().length());
            editText.setBackgroundResource(bgFocusedRes);
        } else {
            editText.setBackgroundResource(bgNormalRes);
        }
    }

    public final boolean onKey(View v, int keyCode, KeyEvent event){
        // Only key-down of either delete key is handled; other keys return false and reach the
        // EditText as usual.
        if(event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL)){
            EditText editText = (EditText) v;
            // A filled box is emptied in place. An empty box hands focus to the previous box and
            // clears it, so repeated deletes walk back to the first box, where nothing more
            // happens.
            if(!StringUtils.isEmpty(editText.getText())){
                editText.setText("");
            }else {
                int tag = (int) editText.getTag();
                if(tag > 0){
                    editText.clearFocus();
                    getChildAt(tag-1).requestFocus();
                    ((EditText) getChildAt(tag-1)).setText("");
                }
            }
            // A deletion is always reported as incomplete.
            if(textChangeListener != null){
                textChangeListener.onStringChanged(getCurrentString(), false);
            }
            // Consuming the event keeps the EditText's own delete handling from also running.
            return true;
        }
        return false;
    }

    public final void onCharInput(int tag){
        // The last box keeps focus after it is filled.
        if(tag < getChildCount() - 1){
            getChildAt(tag).clearFocus();
            getChildAt(tag + 1).requestFocus();
        }
        if(textChangeListener != null){
            String s = getCurrentString();
            // Completion compares the joined length with the box count, and empty boxes add
            // nothing. With four boxes holding 1, nothing, 3 and 4, the string is "134", so
            // complete is false.
            textChangeListener.onStringChanged(s, s.length() == getChildCount());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each event goes straight to the first empty box's onTouchEvent rather than to the box
        // under the finger; when every box is filled it goes to the last one.
        if(!cursorMovable) {
            for (int i = 0; i < getChildCount(); i++) {
                EditText editText = (EditText) getChildAt(i);
                if(StringUtils.isEmpty(editText.getText())){
                    return editText.onTouchEvent(ev);
                }
            }
            return getChildAt(getChildCount()-1).onTouchEvent(ev);
        }else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public SingleCharInputView(Context context) {
        this(context, null);
    }

    /**
     * Only the box that currently has focus is repainted now; the others use the new resource when
     * they gain focus.
     */
    public SingleCharInputView setFocusedBg(@DrawableRes int bgFocusedRes) {
        this.bgFocusedRes = bgFocusedRes;
        for (int i = 0; i < getChildCount(); i++) {
            EditText editText = (EditText) getChildAt(i);
            if(editText.hasFocus()) {
                editText.setBackgroundResource(bgFocusedRes);
            }
        }
        return this;
    }

    /**
     * Boxes without focus switch now; the focused one switches when it loses focus.
     */
    public SingleCharInputView setNormalBg(@DrawableRes int bgNormalRes) {
        this.bgNormalRes = bgNormalRes;
        for (int i = 0; i < getChildCount(); i++) {
            EditText editText = (EditText) getChildAt(i);
            if(!editText.hasFocus()) {
                editText.setBackgroundResource(bgNormalRes);
            }
        }
        return this;
    }

    public String getCurrentString(){
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            EditText editText = (EditText) getChildAt(i);
            // 获取到输入的值, 直接拼接
            if(editText.getText().length() != 0){
                builder.append(editText.getText().charAt(0));
            }
        }
        return builder.toString();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Focuses the first box once the view is attached; with no boxes there is nothing to
        // focus.
        if(getChildCount() > 0){
            getChildAt(0).requestFocus();
        }
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public SingleCharInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleCharInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SingleCharInputView);
        // Each read falls back to the field's current value, so the field initializers act as
        // defaults.
        charCount = ta.getInt(R.styleable.SingleCharInputView_charCount, charCount);
        textSize = ta.getDimensionPixelSize(R.styleable.SingleCharInputView_android_textSize, textSize);
        textColor = ta.getColor(R.styleable.SingleCharInputView_android_textColor, textColor);
        charBold = ta.getBoolean(R.styleable.SingleCharInputView_charBold, charBold);
        cursorVisible = ta.getBoolean(R.styleable.SingleCharInputView_android_cursorVisible, cursorVisible);
        cursorMovable = ta.getBoolean(R.styleable.SingleCharInputView_cursorMovable, cursorMovable);
        inputType = ta.getInt(R.styleable.SingleCharInputView_android_inputType, inputType);
        charWidth = ta.getDimensionPixelSize(R.styleable.SingleCharInputView_charWidth, charWidth);
        charHeight = ta.getDimensionPixelSize(R.styleable.SingleCharInputView_charHeight, charHeight);
        charPadding = ta.getDimensionPixelSize(R.styleable.SingleCharInputView_charPadding, charPadding);
        bgNormalRes = ta.getResourceId(R.styleable.SingleCharInputView_charBgNormal, bgNormalRes);
        bgFocusedRes = ta.getResourceId(R.styleable.SingleCharInputView_charBgFocused, bgFocusedRes);
        ta.recycle();

        // Runs last so the boxes are built from the parsed values. Apart from the two background
        // setters, fields changed later reach the boxes only when setupViews runs again.
        setupViews();
    }
}
