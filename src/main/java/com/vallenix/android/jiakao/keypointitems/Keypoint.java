/*
 * A key point passed as a request parameter; its name becomes KeyPointItemsActivity's title.
 */
package com.vallenix.android.jiakao.keypointitems;

import com.vallenix.android.common.data.BaseData;

public class Keypoint extends BaseData {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
