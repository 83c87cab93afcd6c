/*
 * Plain fields with no getters, read directly: a type code, a name and an icon url.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * One certification a user holds, shown on the user's home page.
 */
public class AuthType extends BaseData {
    public int type;
    public String name;
    public String iconUrl;
}
