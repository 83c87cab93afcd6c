package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns a PDF address (local path, file://, content:// or http(s) url) into a local file path;
 * remote and content files are copied into the cache first.
 */
public class PdfSource {

    public static final PdfSource instance = new PdfSource();

    public final OkHttpClient client = new OkHttpClient();

    public static PdfSource getInstance() {
        return instance;
    }

    public Observable<String> load(String uriString) {
        return Observable.fromCallable(() -> {
            Uri uri = Uri.parse(uriString);
            String scheme = uri.getScheme();
            // A bare path such as /sdcard/a.pdf has no scheme and comes back unchanged.
            if (scheme == null) {
                return uriString;
            }
            if ("file".equals(scheme)) {
                return uri.getPath();
            }
            Context context = AppContext.getContext();
            File dir = new File(context.getCacheDir(), "pdf_source");
            dir.mkdirs();
            // The cache name is the hex of the address string's hashCode, so equal address strings
            // always map to the same file and reuse one copy.
            File dest = new File(dir, Integer.toHexString(uriString.hashCode()) + ".pdf");
            if (dest.exists() && dest.length() > 0) {
                return dest.getAbsolutePath();
            }
            if ("content".equals(scheme)) {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    if (in == null) {
                        throw new IOException("Cannot open " + uriString);
                    }
                    copy(in, dest);
                }
                return dest.getAbsolutePath();
            }
            // Any scheme other than file or content is treated as a url and fetched with this
            // class's own OkHttpClient.
            Request request = new Request.Builder().url(uriString).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("Download failed: " + response.code());
                }
                copy(response.body().byteStream(), dest);
            }
            return dest.getAbsolutePath();
        });
    }

    public static void copy(InputStream in, File dest) throws IOException {
        // Writes to a .tmp file and renames it onto dest only after the stream ends, so the
        // non-empty check in load never sees a half-written copy.
        File tmp = new File(dest.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        if (!tmp.renameTo(dest)) {
            throw new IOException("Cannot write " + dest);
        }
    }
}
