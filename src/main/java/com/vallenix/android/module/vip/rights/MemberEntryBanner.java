/*
 * Data model for member entry banners: each carries a module type, member type and title, and the
 * nested UserMemberEntry holds a list of them.
 */
package com.vallenix.android.module.vip.rights;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class MemberEntryBanner extends BaseData {
    public int memberModuleType;
    public int memberType;
    public String title;

    public int getMemberModuleType() {
        return memberModuleType;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getTitle() {
        return title;
    }

    public static class UserMemberEntry extends BaseData {
        public List<MemberEntryBanner> banners;

        public List<MemberEntryBanner> getBanners() {
            return banners;
        }
    }
}
