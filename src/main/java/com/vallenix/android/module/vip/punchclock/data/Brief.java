/*
 * Plain data holder pairing a title with its content text.
 */
package com.vallenix.android.module.vip.punchclock.data;

import com.vallenix.android.common.data.BaseData;

public class Brief extends BaseData {
    public String title;
    public String content;
}
