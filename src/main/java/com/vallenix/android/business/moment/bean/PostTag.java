/*
 * Plain id and name pair with public fields and no getters.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

public class PostTag extends BaseData {
    public int id;
    public String name;
}
