/*
 * Passes "newumid" to ValueTracker and supplies its value by reading the umid from UmidHelper's id
 * store for the held context.
 */
package unnamed;

import android.content.Context;

public class UmidProvider extends ValueTracker {
    public Context context;

    public UmidProvider(Context context) {
        super("newumid");
        this.context = context;
    }

    @Override
    public String readValue() {
        return UmidHelper.getInstance(context).getIdStore().getUmid(null);
    }
}
