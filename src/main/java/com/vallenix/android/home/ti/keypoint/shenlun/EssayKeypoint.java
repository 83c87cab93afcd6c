/*
 * A Keypoint that also carries a ShenlunCategory, so a tree row built from a category can still
 * reach that category when tapped.
 */
package com.vallenix.android.home.ti.keypoint.shenlun;

import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.module.shenlun.questions.ShenlunCategory;

public class EssayKeypoint extends Keypoint {

    public ShenlunCategory shenlunCategory;

    public ShenlunCategory getShenlunCategory() {
        return shenlunCategory;
    }

    public void setShenlunCategory(ShenlunCategory shenlunCategory) {
        this.shenlunCategory = shenlunCategory;
    }
}
