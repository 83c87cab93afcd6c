/*
 * Holds a membership flag together with a UniUser that carries the user's correction counts.
 */
package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 申论会员状态及批改次数。
 */
public class EssayMemberWithCount extends BaseData {
    public boolean isMember;
    public UniUser uniUser;
}
