/*
 * Drives the password end icon of a Material TextInputLayout. setupEndIcon sets the eye drawable,
 * a click handler that swaps the edit text's transformation method, and two layout listeners.
 * isPasswordShown is true while PasswordTransformationMethod is set, meaning the text is masked,
 * and the text watcher and attach listener keep the icon's checked state as its inverse. When the
 * layout switches away from the password toggle, the text is masked again and the watcher is
 * removed on the next frame.
 */
package unnamed;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggle extends TextInputHelper {
    /**
     * Re-syncs the icon's checked state before each text change.
     */
    public final TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            PasswordToggle.this.endIconView.setChecked(!PasswordToggle.this.isPasswordShown());
        }
    };


    public final TextInputLayout.OnEditTextAttachedListener attachListener =
            new TextInputLayout.OnEditTextAttachedListener(){
                @Override
                public void onEditTextAttached(@NonNull TextInputLayout textInputLayout) {
                    EditText editText = textInputLayout.getEditText();
                    textInputLayout.setEndIconVisible(true);
                    textInputLayout.setEndIconCheckable(true);

                    // Make sure the end icon reflects the current state of the edit text.
                    endIconView.setChecked(!isPasswordShown());

                    // Removing before adding leaves exactly one copy of the watcher even if the
                    // same edit text is attached again.
                    editText.removeTextChangedListener(textWatcher);
                    editText.addTextChangedListener(textWatcher);
                }
            };
    public final TextInputLayout.OnEndIconChangedListener endIconListener =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(@NonNull TextInputLayout textInputLayout, int previousIcon) {
                    final EditText editText = textInputLayout.getEditText();
                    // Acts only when the icon being replaced was the password toggle, masking the
                    // text again so it is not left readable under the new icon.
                    if (editText != null && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        // Detach the text watcher on the next frame.
                        editText.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        editText.removeTextChangedListener(textWatcher);
                                    }
                                });
                    }
                }
            };

    /**
     * Static accessor for isPasswordShown.
     */
    public static boolean isPasswordShown(PasswordToggle toggle) {
        return toggle.isPasswordShown();
    }

    /**
     * Static accessor for the watcher field.
     */
    public static TextWatcher getTextWatcher(PasswordToggle toggle) {
        return toggle.textWatcher;
    }

    /**
     * True only when the input type equals one of these four password variations exactly; a null
     * edit text gives false.
     */
    public static boolean isPasswordInput(EditText editText) {
        return editText != null &&
                (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);

    }


    public PasswordToggle(@NonNull TextInputLayout layout) {
        super(layout);
    }

    @Override
    public void setupEndIcon() {
        this.layout.setEndIconDrawable(DrawableUtil.getDrawable(this.context, R.drawable.design_password_eye));
        this.layout.setEndIconContentDescription(this.layout.getResources().getText(R.string.password_toggle_content_description));
        this.layout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = PasswordToggle.this.layout.getEditText();
                if (editText == null) {
                    return;
                }

                // Store the current cursor position
                final int selection = editText.getSelectionEnd();

                // Masked text is unmasked by clearing the transformation, and unmasked text is
                // masked again.
                if (PasswordToggle.this.isPasswordShown()) {
                    editText.setTransformationMethod(null);
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // And finally, set the cursor position to what it previously was
                if (selection >= 0) {
                    editText.setSelection(selection);
                }

                PasswordToggle.this.layout.V();
            }
        });

        // These listeners keep the icon state and the watcher in step when an edit text is
        // attached later or the end icon mode changes.
        this.layout.addOnEditTextAttachedListener(attachListener);
        this.layout.addOnEndIconChangedListener(endIconListener);
        EditText editText = this.layout.getEditText();
        // Only edit texts with an exact password input type are masked here; others keep their
        // current transformation.
        if (isPasswordInput(editText)) {
            // Ensure that the correct password transformation method is set on creation.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * True while the text is masked; false when it is unmasked or no edit text is attached.
     */
    public final boolean isPasswordShown() {
        EditText editText = this.layout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }


}
