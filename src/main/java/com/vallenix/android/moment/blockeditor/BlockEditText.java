/*
 * Keeps an EditText in step with a CommentContent engine. Each edit the watcher sees goes to the
 * optional interceptor. If the interceptor does not take it, the edit is applied to the engine as
 * a replace of the changed range. The whole text is then rewritten from the engine's display text,
 * and the cursor moves to the engine's cursor position. Selection changes pass through the
 * engine's adjustSelection. The watcher is only attached by the first setEngine call, so edits
 * made before that are not forwarded.
 */
package com.vallenix.android.moment.blockeditor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.CharSequenceSlice;
import unnamed.ChunkedSequence;
import unnamed.CommentContent;

public class BlockEditText extends AppCompatEditText {
    public CommentContent engine;
    public OnTextChangedInterceptor interceptor;
    public OnTextDeleteListener deleteListener;
    private boolean updatingText;
    private boolean watcherAdded;
    public TextWatcher       textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // With no engine, or while setEngine is rewriting the text itself, the edit is left
            // alone so it does not loop back into the engine.
            if (engine == null || updatingText) {
                return;
            }

            boolean handle = false;
            if (interceptor != null) {
                // An interceptor that returns true has handled the edit itself, and the engine is
                // not changed here.
                handle = interceptor.intercept(engine, s, start, before, count);
            }
            if (!handle) {
                // Example: typing "ab" over one selected character at offset 3 reports start 3,
                // before 1, count 2, so the engine replaces 1 character at 3 with "ab";
                // deleteListener is passed through to that replace.
                CharSequence newStrChars = s.subSequence(start, start + count);
                int numToDelete = before;
                engine.replace(start, numToDelete, new CharSequenceSlice(newStrChars), deleteListener);
            }

            // Rewriting from the engine replaces the raw edit the widget made, so the shown text
            // matches the engine even when it shapes the text differently; the nested setText is
            // ignored through updatingText.
            setEngine(engine);
            // avoid index out of bound when the selection start > getText().length()
            setSelection(Math.min(engine.getCursorPosition(), getText().length()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public BlockEditText(Context context) {
        super(context);
    }

    public BlockEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommentContent getEngine() {
        return engine;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (engine == null) {
            return;
        }
        // The engine may widen or move the range the user picked.
        Pair<Integer, Integer> selectRange = engine.adjustSelection(selStart, selEnd);
        // Reselect only when the engine changed an end; setSelection calls back into this method,
        // which stops once the engine returns the range unchanged.
        if (selectRange.first != selStart || selectRange.second != selEnd) {
            setSelection(selectRange.first, selectRange.second);
        }
    }

    /**
     * The watcher ignores changes while updatingText is set, so this rewrite does not feed back
     * into onTextChanged and loop.
     */
    public void setEngine(CommentContent engine) {
        // A null engine throws at getDisplayText, and the finally still clears updatingText so
        // later edits are not silently dropped.
        updatingText = true;
        try {
            setText(engine.getDisplayText());
        } finally {
            updatingText = false;
        }
        this.engine = engine;
        // The watcher stays attached once added, so no edit is missed and it is never added twice.
        if (!watcherAdded) {
            watcherAdded = true;
            addTextChangedListener(textWatcher);
        }
    }

    public void setOnTextChangedInterceptor(OnTextChangedInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setOnTextDeleteListener(OnTextDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Passed to engine.replace with every edit the interceptor does not handle.
     */
    public interface OnTextDeleteListener {
        void onTextDelete(ChunkedSequence deleteStr);
    }

    /**
     * Receives the raw onTextChanged arguments plus the engine; return true when the edit has been
     * applied to the engine already.
     */
    public interface OnTextChangedInterceptor {
        boolean intercept(CommentContent engine, CharSequence s, int start, int before, int count);
    }
}
