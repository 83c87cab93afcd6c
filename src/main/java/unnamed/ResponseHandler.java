/*
 * Handles a queue task, given a nullable progress listener, and may throw IOException.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface ResponseHandler {
    void handle(@Nullable DownloadProgressListener response, QueueTask queueTask) throws IOException;
}
