/*
 * Subclass of com.xiaomi.push.ge whose b_4 override always returns null.
 */
package unnamed;

public class DefaultPushAdapter extends com.xiaomi.push.ge {
    @Override
    public String b_4() {
        return null;
    }
}
