/*
 * Holds a subject's remember progress as two counts, rememberCount out of totalCount, read with
 * each SubjectItem.
 */
package com.vallenix.android.module.recite.home;

import com.vallenix.android.common.data.BaseData;

public class RememberProcess extends BaseData {

    public int rememberCount;
    public int totalCount;

    public int getRememberCount() {
        return rememberCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
