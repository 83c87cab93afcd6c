/*
 * Abstract file or directory with a name, path and length; fromUri returns null below API 19 and
 * otherwise a parentless UriDocumentFile built from the context and Uri.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Represents a file, which may be backed by a content Uri.
 */
public abstract class MediaFile {

    public MediaFile(@Nullable MediaFile parent) {

    }

    public abstract boolean isDirectory();

    @Nullable
    public abstract String getDisplayName();

    @Nullable
    public abstract String getPath();

    public abstract long getLength();

    @Nullable
    public static MediaFile fromUri(@NonNull final Context context, @NonNull final Uri uri) {
        if (Build.VERSION.SDK_INT < 19) {
            return null;
        } else {
            return new UriDocumentFile(null, context, uri);
        }
    }
}
