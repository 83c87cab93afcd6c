/*
 * Gson-mapped lucky-draw prize with a count, a description, a name and a picture URL, exposed
 * through plain getters and setters that add no checks; Challenge holds a list of these under the
 * JSON key luckyPrizeVOS.
 */
package com.vallenix.android.training_camp.challege.data;

import com.vallenix.android.common.data.BaseData;

public class ChallengePrize extends BaseData {

    public int count;
    public String descriptionMsg;
    public String name;
    public String pictureUrl;

    public int getCount() {
        return count;
    }

    public String getDescriptionMsg() {
        return descriptionMsg;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescriptionMsg(String descriptionMsg) {
        this.descriptionMsg = descriptionMsg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
