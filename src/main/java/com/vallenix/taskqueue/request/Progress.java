/*
 * Immutable pair of bytes done and total bytes; the fields are public and final, and each getter
 * returns its field.
 */
package com.vallenix.taskqueue.request;

/**
 * Bytes done of a queued request.
 */
public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }
}
