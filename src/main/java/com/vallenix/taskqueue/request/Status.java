/*
 * Lifecycle states of a queued request, with UNKNOWN declared first.
 */
package com.vallenix.taskqueue.request;

public enum Status {
    UNKNOWN,
    QUEUED,
    RUNNING,
    PAUSED,
    CANCELLED,
    COMPLETED
}
