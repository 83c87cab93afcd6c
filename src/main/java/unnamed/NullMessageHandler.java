package unnamed;

/**
 * Subclass of ge whose b_4 override always returns null.
 */
public class NullMessageHandler extends com.xiaomi.push.ge {

    @Override
    public String b_4 () {
        return null;
    }
}
