/*
 * Turns an app file into a content URI under the package's fileprovider authority, using the
 * context from AppContextHolder, so other apps can be granted access to it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * content:// URIs for app files handed to other apps, served by the app's FileProvider
 * (authority "<package>.fileprovider").
 */
public class FileUris {

    public static Uri toContentUri(File file) {
        Context context = AppContextHolder.getInstance().getContext();
        // FileProvider throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
