/*
 * Adapts a font request to one Callback2. A retrieved typeface is passed on, and a failed request
 * passes the fallback typeface given at construction instead. After cancel, neither outcome
 * reaches the callback.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TypefaceCallbackWrapper extends FontRequestCallbackBase {
    public final Callback2 callback;
    public boolean cancelled;
    public final Typeface typeface;

    public interface Callback2 {
        void apply(Typeface typeface);
    }

    public TypefaceCallbackWrapper(Callback2 callback2, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback2;
    }

    @Override
    public void onRequestFailed(int code) {
        applyTypeface(this.typeface);
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface, boolean fromCache) {
        applyTypeface(typeface);
    }

    public void cancel() {
        this.cancelled = true;
    }

    /**
     * The flag is read at delivery time, so cancelling after delivery has no effect.
     */
    public final void applyTypeface(Typeface typeface) {
        if (!this.cancelled) {
            this.callback.apply(typeface);
        }
    }
}
