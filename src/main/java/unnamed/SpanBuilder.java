/*
 * Accumulates text and inline images in one SpannableStringBuilder. append and appendDrawable
 * return this for chaining, and null arguments are skipped.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Text with inline images; build() returns a copy, so later appends do not change it.
 */
public class SpanBuilder {
    public final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SpanBuilder append(CharSequence text) {
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    /**
     * The drawable must have its bounds set.
     */
    public SpanBuilder appendDrawable(Drawable drawable) {
        if (drawable == null) {
            return this;
        }
        if (drawable.getBounds().isEmpty()) {
            // A drawable with empty bounds gets its intrinsic size, because ImageSpan sizes itself
            // from the drawable's bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        int start = builder.length();
        // A space is the placeholder character that the image replaces. With text of length 2, the
        // span covers [2, 3), and EXCLUSIVE_EXCLUSIVE keeps later appends outside it.
        builder.append(" ");
        builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return new SpannableStringBuilder(builder);
    }
}
