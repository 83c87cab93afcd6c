/*
 * Sends one file by HTTP PUT to a fixed url, using the shared OkHttp client; setFile must be
 * called before upload.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts one file to a pre-signed upload address. upload blocks, so it runs off the main thread.
 */
public class UploadTask {

    public interface ProgressListener {
        void onProgress(long uploadedBytes, long totalBytes);
    }

    public final String uploadUrl;
    public File file;

    public UploadTask(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /** Throws when the file is missing or the server does not answer 2xx. */
    public void upload(ProgressListener listener) throws IOException {
        // A null file, a directory or a missing path all fail here, before any request is made.
        if (file == null || !file.isFile()) {
            throw new IOException("no file to upload");
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        Request request = new Request.Builder().url(uploadUrl).put(body).build();
        try (Response response = RetrofitServiceCache.getDefault().getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: " + response.code());
            }
        }
        // Progress is reported once, after the server accepts the file, as its full length of its
        // full length, e.g. 2048 of 2048 bytes; a failure throws before this point.
        if (listener != null) {
            listener.onProgress(file.length(), file.length());
        }
    }
}
