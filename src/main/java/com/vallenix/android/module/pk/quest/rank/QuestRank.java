/*
 * Holds one leaderboard response: its type, which picks today's list (TYPE_TODAY = 1) or the
 * overall list (TYPE_ALL = 0), the ranked users, and the current user's own entry.
 */
package com.vallenix.android.module.pk.quest.rank;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.pk.quest.home.QuestState;

import java.util.List;

public class QuestRank extends BaseData {
    public static int TYPE_TODAY = 1;
    public static int TYPE_ALL = 0;

    public int type;
    public List<QuestState.QuestUser> questUserVOList;
    public QuestState.QuestUser myQuestSt;

    public QuestState.QuestUser getMyQuestSt() {
        return myQuestSt;
    }

    public List<QuestState.QuestUser> getQuestUserVOList() {
        return questUserVOList;
    }

    public int getType() {
        return type;
    }
}
