/*
 * Turns the byte values in a group's custom info map into strings.
 */
package unnamed;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

import java.util.Map;

/**
 * Reads the custom fields (ContentId, ContentType, ShutUpTime, UserPrivilege ...) of a group.
 */
public class GroupDetailUtils {

    /**
     * The field's value as text; null when the group has no such field.
     */
    public static String getCustomValue(TIMGroupDetailInfo info, String key) {
        Map<String, byte[]> custom = info.getCustom();
        // A missing map and a missing key both give null, so callers can treat them alike.
        if (custom == null || custom.get(key) == null) {
            return null;
        }
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
        return new String(custom.get(key));
    }
}
