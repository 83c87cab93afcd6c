/*
 * Data model for a user's membership: member config, member state, quotas, discount banners and
 * right modules. getRights combines the banners and modules into one display list.
 */
package com.vallenix.android.module.vip.rights;

import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.vip.data.MemberConfig;
import com.vallenix.android.module.vip.rights.adapter.Rights;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils2;

public class MemberRights extends BaseData {

    public MemberConfig memberConfig;
    public UserMemberState userMember;
    public List<Quota> userQuotas;
    public List<Rights.Banner> banners;
    public List<Rights> modules;

    public List<Rights> rights;

    public MemberConfig getMemberConfig() {
        return memberConfig;
    }

    /**
     * Builds the list once and caches it in rights, so later changes to banners or modules are not
     * reflected. A Discounts entry holding all banners comes first when banners is non-empty,
     * followed by the modules in order. Every module is given the config title as its member type
     * name, but only those whose isValid returns true are kept. With 2 banners and 3 modules, 2 of
     * them valid, the list has 3 entries.
     */
    public List<Rights> getRights() {
        if (rights == null) {
            rights = new LinkedList<>();

            if (CollectionUtils2.isNotEmpty(banners)) {
                Rights.Discounts discounts = new Rights.Discounts();
                discounts.setBanners(banners);
                discounts.setMemberTypeName(memberConfig.getTitle());
                rights.add(discounts);
            }

            for (Rights right : modules) {
                right.setMemberTypeName(memberConfig.getTitle());
                if (right.isValid()) {
                    rights.add(right);
                }
            }
        }
        return rights;
    }

    public UserMemberState getUserMember() {
        return userMember;
    }

    public List<Quota> getUserQuotas() {
        return userQuotas;
    }

    public static class Quota extends BaseData {
        public int quota;
        public long expireTime;

        public long getExpireTime() {
            return expireTime;
        }

        public int getQuota() {
            return quota;
        }
    }

}
