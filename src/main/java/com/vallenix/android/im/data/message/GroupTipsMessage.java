/*
 * Turns a group tips element from the chat SDK into a one-line summary for the conversation list.
 * The first element of the message is read as the tips element, and its tips type picks the
 * branch. Member changes build names from the changed member and user maps, while admin and
 * group-info changes use fixed resource strings. Display names fall back from name card to
 * nickname to the raw user id.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;

import java.util.Iterator;
import java.util.Map;

import unnamed.StringUtils2;

public class GroupTipsMessage extends Message {
    /**
     * Name cap for the Join and ModifyMemberInfo lists; because the check is index > 8, up to nine
     * names are listed and "..." is added only when a tenth entry exists.
     */
    public final int MAX_MEMBER_COUNT = 8;

    public GroupTipsMessage(TIMMessage msg, int type) {
        timMessage = msg;
        this.type = type;
    }

    /**
     * Uses the name card unless it is the empty string, and then the user id.
     */
    private String getName(TIMGroupMemberInfo member) {
        if (member.getNameCard().equals("")) {
            return member.getUser();
        } else {
            return member.getNameCard();
        }
    }

    /**
     * Uses the nickname unless it is empty, and then the profile identifier.
     */
    private String getName(TIMUserProfile profile) {
        if (StringUtils2.isEmpty(profile.getNickName())) {
            return profile.getIdentifier();
        } else {
            return profile.getNickName();
        }
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        if (timMessage == null)
            return "";

        StringBuilder groupTipMessage = new StringBuilder();

        TIMGroupTipsElem elem = (TIMGroupTipsElem) timMessage.getElement(0);
        // Both iterators are created up front, but each is consumed only by its own case: changed
        // member info by ModifyMemberInfo, changed user info by Join.
        Iterator<Map.Entry<String, TIMGroupMemberInfo>> iter = elem.getChangedGroupMemberInfo().entrySet().iterator();
        Iterator<Map.Entry<String, TIMUserProfile>> iter_user = elem.getChangedUserInfo().entrySet().iterator();
        switch (elem.getTipsType()) {
            case Kick:
                // Only the first id in the user list is named, even if several were removed; the
                // name falls back from name card to nickname to the id itself, and a space goes
                // before the quit string.
                TIMGroupMemberInfo member = elem.getChangedGroupMemberInfo().get(elem.getUserList().get(0));
                String name;
                name = member != null ? member.getNameCard() : null;
                if (StringUtils2.isEmpty(name)) {
                    TIMUserProfile kickedProfile = elem.getChangedUserInfo().get(elem.getUserList().get(0));
                    name = kickedProfile != null ? kickedProfile.getNickName() : null;
                }
                if (StringUtils2.isEmpty(name)) {
                    name = elem.getUserList().get(0);
                }
                return name + " " + IMLogic.getInstance().getCurrentActivity().getString(R.string.summary_group_mem_quit);
            case Join:
                int i = 0;
                while (iter_user.hasNext()) {
                    Map.Entry<String, TIMUserProfile> next = iter_user.next();
                    if (i > MAX_MEMBER_COUNT) {
                        groupTipMessage.append("...");
                        break;
                    } else {
                        groupTipMessage.append(getName(next.getValue())).append(" ");
                    }
                    i++;
                }
                return groupTipMessage + IMLogic.getInstance().getCurrentActivity().getString(R.string.summary_group_mem_add);
            case Quit:
                // Names the operating user rather than the user list, with the same fallback as
                // the Kick case but no space before the quit string.
                TIMGroupMemberInfo memberInfo = elem.getChangedGroupMemberInfo().get(elem.getOpUser());
                String tempName = null;
                if (memberInfo != null) {
                    tempName = memberInfo.getNameCard();
                }

                if (StringUtils2.isEmpty(tempName)) {
                    TIMUserProfile profile = elem.getChangedUserInfo().get(elem.getOpUser());
                    if (profile != null) {
                        tempName = profile.getNickName();
                    }
                    if (StringUtils2.isEmpty(tempName)) {
                        tempName = elem.getOpUser();
                    }
                }
                return tempName + IMLogic.getInstance().getCurrentActivity().getString(R.string.summary_group_mem_quit);
            case SetAdmin:
            case CancelAdmin: {
                return IMLogic.getInstance().getCurrentActivity().getString(R.string.summary_group_admin_change);

            }
            case ModifyMemberInfo: {
                int index = 0;
                while (iter.hasNext()) {
                    Map.Entry<String, TIMGroupMemberInfo> next = iter.next();
                    if (index > MAX_MEMBER_COUNT) {
                        groupTipMessage.append("...");
                        break;
                    } else {
                        groupTipMessage.append(getName(next.getValue())).append(" ");
                    }
                    index++;
                }
                return groupTipMessage + IMLogic.getInstance().getCurrentActivity().getString(R.string.summary_group_mem_modify);
            }
            case ModifyGroupInfo: {
                return IMLogic.getInstance().getCurrentActivity().getString(R.string.summary_group_info_change);
            }
            // Other tips types return the still empty builder, so their summary is empty text.
            default:
                return groupTipMessage;
        }
    }
}
