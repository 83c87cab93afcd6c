/*
 * Implements OkHttp's FileSystem so that appendingSink opens files in append mode through a plain
 * FileOutputStream and retries once after creating missing parent directories, while every other
 * operation is passed unchanged to FileSystem.SYSTEM.
 */
package unnamed;

import okhttp3.internal.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.internal.io.FileSystem;

import okio.Buffer;
import okio.Sink;
import okio.Source;
import okio.Timeout;

public class AppendingFileSystem implements FileSystem {

    /**
     * Each call opens its own stream with append set to true, so bytes go after any existing
     * content; the returned Sink owns that stream until close.
     */
    public final Sink newAppendSink(File file) throws FileNotFoundException {
        final FileOutputStream stream = new FileOutputStream(file, true);
        // A fresh Timeout carries no deadline, so writes are never cut short by it.
        final Timeout timeout = new Timeout();
        return new Sink() {
            @Override public void write(Buffer source, long byteCount) throws IOException {
                source.writeTo(stream, byteCount);
            }

            @Override public void flush() throws IOException {
                try {
                    // Any exception from flushing is swallowed, so the caller sees flush succeed
                    // even if the stream failed.
                    stream.flush();
                } catch (Exception ignored) {
                }
            }

            @Override public Timeout timeout() {
                return timeout;
            }

            @Override public void close() throws IOException {
                Util.closeQuietly(stream);
            }

            @Override public String toString() {
                return "sink(" + stream + ")";
            }
        };
    }

    @Override
    public Sink appendingSink(File file) throws FileNotFoundException {
        try {
            return newAppendSink(file);
        } catch (FileNotFoundException e) {
            // The first open fails when the parent directory is absent; mkdirs creates it, and a
            // FileNotFoundException from the second attempt reaches the caller.
            file.getParentFile().mkdirs();
            return newAppendSink(file);
        }
    }

    @Override
    public void delete(File file) throws IOException {
        SYSTEM.delete(file);
    }

    @Override
    public void deleteContents(File directory) throws IOException {
        SYSTEM.deleteContents(directory);
    }

    @Override
    public boolean exists(File file) {
        return SYSTEM.exists(file);
    }

    @Override
    public void rename(File from, File to) throws IOException {
        SYSTEM.rename(from, to);
    }

    @Override
    public Sink sink(File file) throws FileNotFoundException {
        return SYSTEM.sink(file);
    }

    @Override
    public long size(File file) {
        return SYSTEM.size(file);
    }

    @Override
    public Source source(File file) throws FileNotFoundException {
        return SYSTEM.source(file);
    }
}
