/*
 * Holds, unchanged after construction, which control was clicked or exposed plus optional extra
 * fields.
 */
package com.vallenix.android.tracker.view;

import java.util.Map;

/**
 * A user action on a control of a page, for the page-flow statistics.
 */
public class ViewEvent {

    public enum EventType {
        CLICK,
        EXPOSURE
    }

    public final String controlId;
    public final EventType type;
    /**
     * Null when the two-argument constructor is used.
     */
    public final Map<String, Object> controlExt;

    public ViewEvent(String controlId, EventType type) {
        this(controlId, type, null);
    }

    public ViewEvent(String controlId, EventType type, Map<String, Object> controlExt) {
        this.controlId = controlId;
        this.type = type;
        this.controlExt = controlExt;
    }
}
