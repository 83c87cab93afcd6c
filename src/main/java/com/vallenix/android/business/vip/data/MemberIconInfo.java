/*
 * Read-only data: whether to show the member mark, the mark's icon URL and the URL to jump to from
 * it.
 */
package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 头像旁的会员标识。
 */
public class MemberIconInfo extends BaseData {
    public boolean showVip;
    public String vipIconUrl;
    public String jumpUrl;

    public boolean isShowVip() {
        return showVip;
    }

    public String getVipIconUrl() {
        return vipIconUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
