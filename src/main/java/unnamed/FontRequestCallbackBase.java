package unnamed;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

/**
 * Callback class for receiving results when a font is requested.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class FontRequestCallbackBase {

    /**
     * fromCache tells whether the typeface was served from a cache rather than freshly fetched.
     */
    public abstract void onTypefaceRetrieved(Typeface typeface, boolean fromCache);

    public abstract void onRequestFailed(int code);
}
