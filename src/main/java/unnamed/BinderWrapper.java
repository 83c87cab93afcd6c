/*
 * Wraps an IBinder so that equality and hashing follow the wrapped binder, letting wrappers of one
 * binder act as equal keys.
 */
package unnamed;

import android.os.IBinder;

public class BinderWrapper
implements BinderKey
{
	public final IBinder binder;

	public BinderWrapper(IBinder binder) {
		this.binder = binder;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof BinderWrapper && ((BinderWrapper)obj).binder.equals(binder);
	}

	@Override
	public int hashCode() {
		return binder.hashCode();
	}
}
