/*
 * Read-only description of one kind of membership: type and category numbers, a name, two icon
 * URLs and the tikuPrefixs list.
 */
package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 一种会员的信息。
 */
public class MemberInfo extends BaseData {
    public int memberType;
    public int memberCat;
    public String memberName;
    public String icon;
    public String specialAreaIcon;
    /**
     * Null until set. getTikuPrefixs returns this list itself, not a copy.
     */
    public List<String> tikuPrefixs;

    public int getMemberCat() {
        return memberCat;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getIcon() {
        return icon;
    }

    public String getSpecialAreaIcon() {
        return specialAreaIcon;
    }

    public List<String> getTikuPrefixs() {
        return tikuPrefixs;
    }
}
