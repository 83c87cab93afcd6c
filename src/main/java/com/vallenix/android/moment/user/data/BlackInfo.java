/*
 * Data holder read through public fields: the blocked user's info, the block time, and the score
 * used for paging the list.
 */
package com.vallenix.android.moment.user.data;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.common.data.BaseData;

/**
 * One entry of the current user's block list; score is the paging key of the list.
 */
public class BlackInfo extends BaseData {
    public UserInfo userInfo;
    public long blockTime;
    public long score;
}
