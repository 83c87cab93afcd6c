/*
 * Holds one subject's quota entry: the subject, its remaining quota and expireTime.
 * MyQuotaSubjectItemView compares expireTime with System.currentTimeMillis, so it is in epoch
 * milliseconds.
 */
package com.vallenix.android.one_to_one.quota;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.one_to_one.reservation.data.O2OSubject;

public class SubjectQuota extends BaseData {

    public O2OSubject subject;
    public long quota;
    public long expireTime;

    public long getExpireTime() {
        return expireTime;
    }

    public long getQuota() {
        return quota;
    }

    public O2OSubject getSubject() {
        return subject;
    }
}
