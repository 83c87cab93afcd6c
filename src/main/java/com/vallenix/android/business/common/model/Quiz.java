/*
 * Serializable id and name pair. The no-argument constructor leaves id at 0 and name null, while
 * the two-argument one sets both.
 */
package com.vallenix.android.business.common.model;

import java.io.Serializable;

/**
 * An exam subject (quiz) the user studies for.
 */
public class Quiz implements Serializable {
    public int id;
    public String name;

    public Quiz() {
    }

    public Quiz(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
