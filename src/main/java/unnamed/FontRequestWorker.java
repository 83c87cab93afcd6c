package unnamed;
import com.google.common.base.Preconditions;
import androidx.core.provider.FontRequest;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Static entry point that starts a font fetch through FontProvider and reports the result through
 * a callback run via a handler.
 */
public class FontRequestWorker {

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static Typeface requestFont(@NonNull final Context context,
            @NonNull final FontRequest request,
            final int style, final boolean isBlockingFetch, @IntRange(from = 0) final int timeout,
            @NonNull final Handler handler,
            @NonNull final FontResultCallback callback) {
        // The callback and handler are wrapped together. The blocking path passes the timeout; the
        // async path does not use it.
        FontResultReceiver resultReceiver = new FontResultReceiver(callback, handler);
        if (isBlockingFetch) {
            return FontProvider.getFontBlocking(context, request, resultReceiver, style, timeout);
        } else {
            return FontProvider.getFontAsync(context, request, style, null, resultReceiver);
        }
    }

    /**
     * Status code plus the fetched font files. The fonts array may be null and is kept as the
     * given reference, so getFonts returns that same array.
     */
    public static class FontFetchResult {
        public final int statusCode;
        public final FontFileInfo[] fonts;

        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
        @Deprecated public FontFetchResult(
                int statusCode, @Nullable FontFileInfo[] fonts) {
            this.statusCode = statusCode;
            this.fonts = fonts;
        }

        /**
         * Returns a newly created {@link FontFetchResult}.
         *
         * @param statusCode the status code of the font fetch process.
         * @param fonts an array of file information about fetched fonts
         * @return a new instance of {@link FontFetchResult}
         */
        public static FontFetchResult create(
                int statusCode, @Nullable FontFileInfo[] fonts) {
            return new FontFetchResult(statusCode, fonts);
        }

        /**
         * Returns the {@link FontFileInfo} objects describing the fetched fonts.
         */
        public FontFileInfo[] getFonts() {
            return fonts;
        }

        /**
         * Returns the status code indicating the result of the font fetching process.
         */
        public int getStatusCode() {
            return statusCode;
        }
    }

    /**
     * Describes one fetched font file. The ranges on ttcIndex (0 or more) and weight (1 to 1000)
     * are annotations only and are not checked here.
     */
    public static class FontFileInfo {
        public final Uri uri;
        public final int ttcIndex;
        public final int weight;
        public final boolean italic;
        public final int resultCode;

        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
        @Deprecated
        public FontFileInfo(@NonNull Uri uri,
                @IntRange(from = 0) int ttcIndex,
                @IntRange(from = 1, to = 1000) int weight, boolean italic,
                int resultCode) {
            // The uri goes through Preconditions.checkNotNull before it is stored.
            Preconditions.checkNotNull(uri);
            this.uri = uri;
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
            this.resultCode = resultCode;
        }

        /**
         * Returns a newly created {@link FontFileInfo}.
         *
         * @param uri a URI associated with the font.
         * @param ttcIndex If providing a TTC font collection, this is the index of the font. Can be
         *         0 otherwise.
         * @param weight Integer describing the weight of the font. The values must be within
         *               [1, 1000].
         * @param italic Whether the font is italic or not.
         * @param resultCode the result code of the request.
         * @return a new instance of {@link FontFileInfo}
         */
        public static FontFileInfo create(@NonNull Uri uri,
                @IntRange(from = 0) int ttcIndex,
                @IntRange(from = 1, to = 1000) int weight, boolean italic,
                int resultCode) {
            // Same arguments and checks as the deprecated constructor, which this factory calls.
            return new FontFileInfo(uri, ttcIndex, weight, italic, resultCode);
        }

        /**
         * Returns the result type of the font information retrieval.
         *
         * @return result code of this font request.
         */
        public int getResultCode() {
            return resultCode;
        }

        /**
         * Returns the index of the font when this font file is a font collection.
         */
        public @IntRange(from = 0) int getTtcIndex() {
            return ttcIndex;
        }

        /**
         * Returns the URI that refers to this font file.
         */
        public @NonNull Uri getUri() {
            return uri;
        }

        /**
         * Returns the font weight value.
         */
        public @IntRange(from = 1, to = 1000) int getWeight() {
            return weight;
        }

        /**
         * Returns whether the font is italic.
         */
        public boolean isItalic() {
            return italic;
        }
    }

    /**
     * Receives the outcome of a request. onFailed reports the reason as an int code.
     */
    public abstract static class FontResultCallback {
        /**
         * Called when the font has been retrieved.
         */
        public abstract void onFontReady(Typeface typeface);

        /**
         * Called when the request fails.
         */
        public abstract void onFailed(int reason);
    }

}
