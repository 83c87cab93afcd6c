/*
 * Carries a jam id, a user jam id and the current user count.
 */
package com.vallenix.android.module.interview_jams.prepare.data;

import com.vallenix.android.common.data.BaseData;

public class SocketJams extends BaseData {

    public long jamId;
    public long userJamId;
    public int currentUserCount;
}
