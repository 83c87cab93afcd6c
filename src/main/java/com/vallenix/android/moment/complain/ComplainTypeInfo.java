/*
 * One entry of the report-reason list, holding the reason's type code and its description.
 */
package com.vallenix.android.moment.complain;

import com.vallenix.android.common.data.BaseData;

/**
 * One reason a comment can be reported for; type is sent back with the report.
 */
public class ComplainTypeInfo extends BaseData {
    public int type;
    public String desc;
}
