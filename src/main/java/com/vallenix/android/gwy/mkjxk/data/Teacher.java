/*
 * Teacher profile: id, name, brief and full texts, avatar and linked user id.
 */
package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.common.data.BaseData;

public class Teacher extends BaseData {
    public int id;
    public String name;
    public String brief;
    public String desc;
    public String avatar;
    public int userId;
}
