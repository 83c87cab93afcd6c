/*
 * An SLF4J Marker with a name, a map of string params and a list of referenced markers. The
 * factory methods build the params map, and the contains methods search the name and the
 * references recursively. References are held in a copy-on-write list, so an iteration that runs
 * while others add or remove sees a fixed snapshot.
 */
package com.vallenix.android.log.logback;

import org.slf4j.Marker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A log marker that names the log's topic and carries extra key/value params, which the cloud
 * appender sends along with the message.
 */
public class ExternalMarker implements Marker {

    private final String name;
    private final Map<String, String> params;
    /**
     * add keeps this list free of null, of this marker itself and of duplicates.
     */
    private final List<Marker> references = new CopyOnWriteArrayList<>();

    public ExternalMarker(String name, Map<String, String> params) {
        this.name = name;
        // A given map is stored as is rather than copied, so later changes to it show in the
        // marker.
        this.params = params == null ? new HashMap<>() : params;
    }

    public static ExternalMarker create(String name, Map<String, String> params) {
        return new ExternalMarker(name, params);
    }

    /**
     * keyValues are alternating keys and values; a trailing key without value is dropped.
     */
    public static ExternalMarker create(String name, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        // Stops when i + 1 reaches the length, so ("a","1","b") stores only a=1. A repeated key
        // keeps its last value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return new ExternalMarker(name, params);
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void add(Marker reference) {
        if (reference != null && reference != this && !references.contains(reference)) {
            references.add(reference);
        }
    }

    @Override
    public boolean remove(Marker reference) {
        return references.remove(reference);
    }

    @Override
    @Deprecated
    public boolean hasChildren() {
        return hasReferences();
    }

    @Override
    public boolean hasReferences() {
        return !references.isEmpty();
    }

    @Override
    public Iterator<Marker> iterator() {
        // Returns a read-only view, so callers must use add and remove to change the references.
        return Collections.unmodifiableList(references).iterator();
    }

    @Override
    public boolean contains(Marker other) {
        if (other == null) {
            return false;
        }
        // equals is not overridden, so this matches only this very instance; after that, the
        // references are searched depth-first.
        if (equals(other)) {
            return true;
        }
        for (Marker reference : references) {
            if (reference.contains(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean contains(String name) {
        if (name == null) {
            return false;
        }
        // Compares by name, so any marker or reference with the same name counts as a match.
        if (this.name.equals(name)) {
            return true;
        }
        for (Marker reference : references) {
            if (reference.contains(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Prints the name directly followed by the map, so a marker named course with params
        // {id=3} prints course{id=3}.
        return name + params;
    }
}
