/*
 * Ordinal lookup tables for the com.xiaomi.push enums hq and hp, mapping each listed constant to a
 * case number from 1 upward. Constants that are not listed keep 0. Each assignment sits in its own
 * try, so a constant missing at runtime throws a NoSuchFieldError that is caught. That leaves its
 * slot 0 while the remaining entries still load.
 */
package unnamed;

public class PushEnumSwitchMap
{
    public static final int[] $SwitchMap$com$xiaomi$push$hq = new int[com.xiaomi.push.hq.values().length];
    public static final int[] $SwitchMap$com$xiaomi$push$hp;

    static {
        try {
            $SwitchMap$com$xiaomi$push$hq[com.xiaomi.push.hq.INT.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$push$hq[com.xiaomi.push.hq.LONG.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$push$hq[com.xiaomi.push.hq.STRING.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$push$hq[com.xiaomi.push.hq.BOOLEAN.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {}
        // The hp table is sized from hp.values() inside the same static block, after the hq
        // entries are filled.
        $SwitchMap$com$xiaomi$push$hp = new int[com.xiaomi.push.hp.values().length];
        try {
            $SwitchMap$com$xiaomi$push$hp[com.xiaomi.push.hp.MISC_CONFIG.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$xiaomi$push$hp[com.xiaomi.push.hp.PLUGIN_CONFIG.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
    }
}
