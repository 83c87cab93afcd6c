/*
 * Describes an exercise chapter by name, description, question count and time, and can be cloned.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

public class Chapter extends BaseData implements Cloneable {

    public String name;
    public String desc;
    public int questionCount;
    public int time;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getTime() {
        return time;
    }

    /**
     * Since the class implements Cloneable, super.clone does not throw here; it makes a shallow
     * field copy, enough for Strings and ints, and the covariant return spares callers a cast.
     */
    @Override
    public Chapter clone() throws CloneNotSupportedException {
        return (Chapter) super.clone();
    }
}
