/*
 * Four priority levels, declared from lowest to highest.
 */
package com.vallenix.taskqueue.core;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
