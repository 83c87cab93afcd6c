/*
 * Value object for a mention, equal to another only by id. A hash-based collection of mentions
 * therefore keeps each member once, whatever name was used.
 */
package com.vallenix.android.im.timchat.model;

import java.io.Serializable;

/**
 * A member mentioned ("@") in a group message.
 */
public class CalledMember implements Serializable {
    public String name;
    public String id;

    public CalledMember(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        // With a null id this returns false for every argument, itself included.
        return obj instanceof CalledMember && id != null && id.equals(((CalledMember) obj).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
