/*
 * Award data. It is Serializable so it can travel in a Bundle, which is how the gift-box dialog
 * receives it.
 */
package com.vallenix.android.module.vip.punchclock.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class PunchAward extends BaseData implements Serializable {
    public int id;
    public String title;
    public String imageUrl;
}
