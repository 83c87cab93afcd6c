/*
 * Implements BundleHandler with read and write methods that do nothing and a name that is null.
 */
package unnamed;

import android.os.Bundle;

public final class EmptyBundleHandler extends BundleHandler {

	@Override
	public final void readBundle(Bundle bundle) {
	}

	@Override
	public final void writeBundle(Bundle bundle) {
	}

	@Override
	public final String getName() {
		return null;
	}
}
