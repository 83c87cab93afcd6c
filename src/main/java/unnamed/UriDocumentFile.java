/*
 * A MediaFile backed by a content Uri on API 19 or higher. The directory check, display name, path
 * and length are each resolved through DocumentUriHelper with the stored context and uri every
 * time they are called, so nothing is cached here.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(19)
public class UriDocumentFile extends MediaFile {


    public Context context;
    public Uri uri;

    public UriDocumentFile(@Nullable MediaFile parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;

    }

    @Override
    public boolean isDirectory() {
        return DocumentUriHelper.isDirectory(context, uri);
    }

    @Override
    @Nullable
    public String getDisplayName() {
        return DocumentUriHelper.getDisplayName(context, uri);
    }


    @Override
    @Nullable
    public String getPath() {
        return DocumentUriHelper.getPath(context, uri);
    }

    @Override
    public long getLength() {
        return DocumentUriHelper.getLength(context, uri);
    }
}
