/*
 * Both fields are plain strings set from data; the class has no logic, only getters.
 */
package com.vallenix.android.business.question.data.accessory;

/**
 * The hint of one annotation mark in the question text: the mark's id and the hint's ubb.
 */
public class AnnAccessory extends Accessory {
    public String id;
    public String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
