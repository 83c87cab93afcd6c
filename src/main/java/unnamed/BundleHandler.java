/*
 * Subclasses write their state in writeBundle, restore it in readBundle, and give their name
 * through getName.
 */
package unnamed;

import android.os.Bundle;

/**
 * A named part of state that saves itself into a Bundle and reads itself back.
 */
public abstract class BundleHandler {
    public abstract void readBundle(Bundle bundle);

    public abstract void writeBundle(Bundle bundle);

    public abstract String getName();
}
