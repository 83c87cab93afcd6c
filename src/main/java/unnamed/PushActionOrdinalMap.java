/*
 * Maps each enum constant's ordinal to a fixed case number from 1 to 6, so a switch can branch on
 * stable numbers.
 */
package unnamed;

/**
 * Switch indices for the push action enum.
 */
public class PushActionOrdinalMap {
    /**
     * Sized to the enum's constant count at runtime, and every slot starts at 0.
     */
    public static final int[] $SwitchMap$com$xiaomi$mipush$sdk$au = new int[com.xiaomi.mipush.sdk.au.values().length];

    static {
        // Each assignment sits in its own try block, so a constant missing at runtime leaves its
        // slot at 0 instead of breaking class initialisation.
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$au[com.xiaomi.mipush.sdk.au.DISABLE_PUSH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$au[com.xiaomi.mipush.sdk.au.ENABLE_PUSH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$au[com.xiaomi.mipush.sdk.au.UPLOAD_HUAWEI_TOKEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$au[com.xiaomi.mipush.sdk.au.UPLOAD_FCM_TOKEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$au[com.xiaomi.mipush.sdk.au.UPLOAD_COS_TOKEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$au[com.xiaomi.mipush.sdk.au.UPLOAD_FTOS_TOKEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
