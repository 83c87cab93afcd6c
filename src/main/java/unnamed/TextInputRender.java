/*
 * Edits the chat input field. Listeners report taps and text changes; insert methods put face
 * image spans, plain text or mention spans at the cursor through replaceSelection. Each face keeps
 * its index as the underlying text, and each mention span keeps the shown name and the member's
 * id. setText moves the cursor to the end and clear empties the field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.im.timchat.ui.span.CalledMemberSpan;

/**
 * The chat's text field: faces are image spans whose text is the face index and mentions are
 * coloured spans that keep whom they name, so the text converts back into message elements.
 */
public class TextInputRender {
    public static final int MENTION_COLOR = 0xFF3C7CFC;

    public final ChatHost host;
    public final EditText editText;

    public TextInputRender(ChatHost host, EditText editText) {
        this.host = host;
        this.editText = editText;
    }

    /**
     * onFocus hears taps on the field, onChanged every change of its text.
     */
    public void setListeners(Consumer<EditText> onFocus, Consumer<Editable> onChanged) {
        // Tapping an already focused field fires no focus change, so the click listener reports
        // those taps as well.
        editText.setOnClickListener(v -> onFocus.accept(editText));
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                onFocus.accept(editText);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onChanged.accept(s);
            }
        });
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // Cursor goes to the end so further typing appends.
        editText.setSelection(editText.getText().length());
    }

    public void clear() {
        editText.setText("");
    }

    public void showKeyboard() {
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(editText);
    }

    /**
     * Inserts the built-in face at the cursor.
     */
    public void insertEmoticon(int index, Bitmap bitmap) {
        // The span's underlying characters are the index digits, e.g. index 12 stores "12" drawn
        // as one image.
        String text = String.valueOf(index);
        SpannableString span = new SpannableString(text);
        BitmapDrawable drawable = new BitmapDrawable(editText.getResources(), bitmap);
        // Face edge is 1.3 times the field's text size.
        int size = (int) (editText.getTextSize() * 1.3f);
        drawable.setBounds(0, 0, size, size);
        span.setSpan(new ImageSpan(drawable), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        replaceSelection(span);
    }

    /**
     * Inserts text at the cursor; as a mention, masked is the shown name and origin the member's
     * id.
     */
    public void insertText(String masked, String origin, boolean mention) {
        if (masked == null) {
            return;
        }
        // A mention without an id falls back to inserting the name as plain text, with no "@" or
        // space.
        if (mention && !StringUtils.isEmpty(origin)) {
            String text = "@" + masked + " ";
            SpannableString span = new SpannableString(text);
            // The span stops before the trailing space, e.g. "Ann" gives "@Ann " with the span
            // over "@Ann" only.
            span.setSpan(new CalledMemberSpan(MENTION_COLOR, masked, origin), 0, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            replaceSelection(span);
        } else {
            replaceSelection(masked);
        }
    }

    public final void replaceSelection(CharSequence text) {
        Editable editable = editText.getText();
        // A field without a cursor reports -1, which is clamped to 0 so the text goes at the
        // start.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        // min and max handle selections made backwards, where the start lies after the end.
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }
}
