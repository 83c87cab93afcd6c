/*
 * Holds one node of a nested district tree (a named value with child nodes) that is read from
 * data.
 */
package com.vallenix.android.module.address.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the district tree the server sends: provinces hold cities, cities hold areas.
 */
public class District {
    private Value value;
    private List<District> children;

    public Value getValue() {
        return value;
    }

    public List<District> getChildren() {
        // Returns a new empty list when children is null, so callers can loop without a null
        // check. Adding to that returned list does not store anything in the node.
        return children == null ? new ArrayList<District>() : children;
    }

    public static class Value {
        private String name;

        public String getName() {
            return name;
        }
    }
}
