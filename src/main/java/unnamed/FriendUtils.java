/*
 * Reads a TIMFriend record to replace a chat row's name with the remark and to get the teacher
 * type and name colour from prefixed custom fields. A missing friend or field falls back to the
 * plain name, type 0 or null.
 */
package unnamed;

import com.tencent.imsdk.friendship.TIMFriend;

import java.util.Map;

/**
 * What the friend record adds to a chat row: the remark as name, the teacher type and the name
 * colour (friend custom fields "TeacherType" and "NickColor").
 */
public class FriendUtils {
    public static final int TEACHER_TYPE_MASTER = 1;

    public static String getDisplayName(String name, TIMFriend friend) {
        // A blank remark does not replace the name.
        if (friend != null && !StringUtils.isBlank(friend.getRemark())) {
            return friend.getRemark();
        }
        return name;
    }

    public static int getTeacherType(TIMFriend friend) {
        String value = getCustom(friend, "TeacherType");
        try {
            // " 1 " trims to 1, a master teacher; text that does not parse gives 0.
            return StringUtils.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getNickColor(TIMFriend friend) {
        return getCustom(friend, "NickColor");
    }

    public static boolean isMasterTeacher(int teacherType) {
        return teacherType == TEACHER_TYPE_MASTER;
    }

    public static String getCustom(TIMFriend friend, String key) {
        if (friend == null) {
            return null;
        }
        Map<String, byte[]> custom = friend.getCustomInfo();
        if (custom == null) {
            return null;
        }
        // Keys carry the SDK's custom-field prefix; the bytes are decoded with the platform
        // charset, UTF-8 on Android.
        byte[] value = custom.get(TIMFriend.TIM_FRIEND_PROFILE_TYPE_KEY_CUSTOM_PREFIX + key);
        return value == null ? null : new String(value);
    }
}
