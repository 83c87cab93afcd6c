/*
 * Clears the TextInputLayout's end icon click listener, drawable and content description when
 * reset is called.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconResetHelper extends TextInputHelper {

    public EndIconResetHelper(@NonNull TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void reset() {
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconDrawable(null);
        textInputLayout.setEndIconContentDescription(null);
    }
}
