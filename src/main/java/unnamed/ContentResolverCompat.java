/*
 * Runs a content resolver query that honours an AndroidX cancellation signal where the platform
 * allows it. On API 16 and up the signal's platform object is passed to the query; on older
 * versions the signal is only checked once, before the query starts.
 */
package unnamed;

import androidx.core.os.CancellationSignal;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.OperationCanceledException;

/**
 * Content resolver query.
 */
public final class ContentResolverCompat {

    /**
     * Queries the resolver, passing the cancellation signal on
     * {@link Build.VERSION_CODES#JELLY_BEAN} and later.
     */
    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection,
                               String selection, String[] selectionArgs, String sortOrder,
                               CancellationSignal cancellationHandle) {
        // JELLY_BEAN is API 16, the first level whose query overload takes a platform
        // CancellationSignal. A null handle passes null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                return resolver.query(uri, projection, selection, selectionArgs, sortOrder,
                        cancellationHandle != null ? (android.os.CancellationSignal) cancellationHandle.getCancellationSignalObject()
                                : null);
            } catch (Exception ex) {
                // The platform's cancellation exception is swapped for the AndroidX one, so
                // callers catch one type on every API level. Other exceptions are rethrown
                // unchanged.
                if (ex instanceof OperationCanceledException) {
                    throw new androidx.core.os.OperationCanceledException();
                }
                throw ex;
            }
        } else {
            // Without platform support, a cancel is seen only if it happened before the query
            // starts.
            if (cancellationHandle != null) {
                cancellationHandle.throwIfCanceled();
            }
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }
}
