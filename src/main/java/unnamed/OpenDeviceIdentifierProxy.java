/*
 * Binder proxy that asks a remote service for an identifier string: getOaid writes the interface
 * token, sends transaction code 1, rethrows any remote exception through readException, then reads
 * the reply string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class OpenDeviceIdentifierProxy implements IInterface {

	public IBinder mRemote;

	public OpenDeviceIdentifierProxy(IBinder remote) {
		this.mRemote = remote;
	}

	@Override
	public final IBinder asBinder() {
		return mRemote;
	}

	public final String getOaid() {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		String result = null;

		try {
			data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
			this.mRemote.transact(1, data, reply, 0);
			reply.readException();
			result = reply.readString();
		} catch (Throwable e) {
			data.recycle();
			reply.recycle();
			e.printStackTrace();
			return result;
		}

		data.recycle();
		reply.recycle();
		return result;
	}
}
