/*
 * Immutable bundle of the three inputs the profile "my card" row is bound from: the
 * period-episodes wrapper, the member-entry banners and the assistant status. MyCardView reads
 * them through the getters. It copes with a null member entry or assist status, but passes the
 * episodes wrapper straight to the view holder.
 */
package com.vallenix.android.home.setting.data;

import com.vallenix.android.business.advert.assistant.UserAssistStatus;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.ke.data.PeriodEpisodesWrapper;
import com.vallenix.android.module.vip.rights.MemberEntryBanner;

public class MyCardData extends BaseData {
    public final PeriodEpisodesWrapper periodEpisodesWrapper;
    public final MemberEntryBanner.UserMemberEntry userMemberEntry;
    public final UserAssistStatus userAssistStatus;

    public MyCardData(PeriodEpisodesWrapper periodEpisodesWrapper, MemberEntryBanner.UserMemberEntry userMemberEntry, UserAssistStatus userAssistStatus) {
        this.periodEpisodesWrapper = periodEpisodesWrapper;
        this.userMemberEntry = userMemberEntry;
        this.userAssistStatus = userAssistStatus;
    }

    public PeriodEpisodesWrapper getPeriodEpisodesWrapper() {
        return periodEpisodesWrapper;
    }

    public UserAssistStatus getUserAssistStatus() {
        return userAssistStatus;
    }

    public MemberEntryBanner.UserMemberEntry getUserMemberEntry() {
        return userMemberEntry;
    }
}
