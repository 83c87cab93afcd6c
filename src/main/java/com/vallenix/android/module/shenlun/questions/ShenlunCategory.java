/*
 * Data holder for one node of an essay category tree, with a name, counts and child categories. It
 * is Serializable so it can travel in a Bundle, as ShenlunQuestionListActivity passes it.
 * ShenlunQuestionListViewModel sends getType() as the questionType of each page request. The TYPE_
 * constants run from -1 to 2 and are declared here but not assigned.
 */
package com.vallenix.android.module.shenlun.questions;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

public class ShenlunCategory extends BaseData implements Serializable {
    public static final int TYPE_NONE = -1;
    public static final int TYPE_QUESTION = 0;
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_PAPER = 2;

    public String name;
    public int ptype;
    public int count;
    public List<ShenlunCategory> children;
    public int answerCount;
    public int type;

    public int getAnswerCount() {
        return answerCount;
    }

    public List<ShenlunCategory> getChildren() {
        return children;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public int getPtype() {
        return ptype;
    }

    public int getType() {
        return type;
    }
}
