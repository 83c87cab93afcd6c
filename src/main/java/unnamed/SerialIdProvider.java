/*
 * ValueTracker keyed "serial" whose value is Build.SERIAL on API 9 and above, and null below that.
 */
package unnamed;

import android.os.Build;

public class SerialIdProvider extends ValueTracker {

    public SerialIdProvider() {
        super("serial");
    }

    @Override
    public String readValue() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return Build.SERIAL;
        }
        return null;
    }

}
