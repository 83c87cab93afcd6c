/*
 * Holds an optional classifier for a TextView, falling back to the system one when none is set.
 * The getter returns the explicit classifier if present, otherwise asks the view's context for
 * TextClassificationManager and uses its classifier, or NO_OP when that service is absent.
 */
package unnamed;
import unnamed.Assertions;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class TextClassifierHolder {

    @Nullable
    public TextClassifier classifier;

    @NonNull
    public TextView textView;

    public TextClassifierHolder(@NonNull TextView view) {
        Assertions.checkNotNull(view);
        this.textView = view;
    }

    @NonNull
    @RequiresApi(26)
    public TextClassifier getTextClassifier() {
        TextClassifier textClassifier = this.classifier;
        if (textClassifier == null) {
            // The fallback is looked up on every call and never cached, so it follows whatever the
            // system currently provides.
            TextClassificationManager textClassificationManager = this.textView.getContext().getSystemService(TextClassificationManager.class);
            return textClassificationManager != null ? textClassificationManager.getTextClassifier() : TextClassifier.NO_OP;
        }
        return textClassifier;
    }

    @RequiresApi(26)
    public void setTextClassifier(@Nullable TextClassifier textClassifier) {
        // Passing null restores the system fallback in getTextClassifier.
        this.classifier = textClassifier;
    }
}
