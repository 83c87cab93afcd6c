/*
 * Edits one group of a RoomInfo's group map in place: lineUp makes the user a member and online,
 * and quit removes the user from both. Members are matched by id, not by object. A missing room,
 * map, group or user makes either call do nothing.
 */
package unnamed;

import com.vallenix.android.module.video.data.GroupInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.UserInfo;

import java.util.Iterator;

/**
 * Applies group line-up and quit actions to the room's group table.
 */
public class GroupUtils {

    public static void lineUp(RoomInfo roomInfo, int groupId, UserInfo user) {
        GroupInfo group = findGroup(roomInfo, groupId);
        if (group == null || user == null) {
            return;
        }
        // Adds only when no member has the same id, so lining up twice leaves one entry. The
        // online check below is separate, so an existing member who is missing from the online ids
        // only gets the id added.
        if (indexOf(group, user.getId()) < 0) {
            group.addMember(user);
        }
        if (group.getOnline_members() == null || !group.getOnline_members().contains(user.getId())) {
            group.addOnlineMember(user.getId());
        }
    }

    public static void quit(RoomInfo roomInfo, int groupId, UserInfo user) {
        GroupInfo group = findGroup(roomInfo, groupId);
        if (group == null || user == null) {
            return;
        }
        if (group.getMembers() != null) {
            Iterator<UserInfo> it = group.getMembers().iterator();
            while (it.hasNext()) {
                UserInfo member = it.next();
                // Every entry with this id is removed, not just the first. The iterator's own
                // remove avoids a ConcurrentModificationException.
                if (member != null && member.getId() == user.getId()) {
                    it.remove();
                }
            }
        }
        if (group.getOnline_members() != null) {
            // Boxed so that, on a List, remove looks for the id as a value rather than taking it
            // as an index.
            group.getOnline_members().remove(Integer.valueOf(user.getId()));
        }
    }

    private static GroupInfo findGroup(RoomInfo roomInfo, int groupId) {
        if (roomInfo == null || roomInfo.getGroupInfoMap() == null) {
            return null;
        }
        return roomInfo.getGroupInfoMap().get(groupId);
    }

    private static int indexOf(GroupInfo group, int userId) {
        if (group.getMembers() == null) {
            return -1;
        }
        for (int i = 0; i < group.getMembers().size(); i++) {
            UserInfo member = group.getMembers().get(i);
            if (member != null && member.getId() == userId) {
                return i;
            }
        }
        return -1;
    }
}
