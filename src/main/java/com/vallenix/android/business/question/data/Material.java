/*
 * Question material made of text content and accessories. The transient index is left out of Java
 * serialization, and out of Gson by default, and it starts at EMPTY_INDEX (-1).
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.common.data.BaseData;

import unnamed.EmptyUtils;

public class Material extends BaseData {

    public static final int EMPTY_INDEX = -1;

    public int id;
    public String content;

    public Accessory[] accessories;

    public transient int index = EMPTY_INDEX;

    public Accessory[] getAccessories() {
        return accessories;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    /**
     * Empty only when EmptyUtils finds both the content and the accessory array empty. Either one
     * being present makes the material non-empty.
     */
    public boolean isEmpty() {
        return EmptyUtils.isEmpty(content) && EmptyUtils.isEmpty(accessories);
    }

    public void setAccessories(Accessory[] accessories) {
        this.accessories = accessories;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }
}
