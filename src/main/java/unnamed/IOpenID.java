/*
 * Binder client for a remote OpenID service, addressed through the descriptor string used below.
 * Stub.asInterface returns the local implementation when the binder lives in this process, and
 * otherwise a Proxy that turns getSerID calls into a binder transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IOpenID extends IInterface {

    abstract class Stub extends Binder implements IOpenID {
        public static IOpenID asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns non-null only for a binder in the same process; every
            // other binder is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iin == null || !(iin instanceof IOpenID)) {
                return new Proxy(obj);
            }
            return (IOpenID) iin;
        }

        public static class Proxy implements IOpenID {
            public IBinder remote;

            public Proxy(IBinder obj) {
                remote = obj;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getSerID(String packageName, String appSecret, String appKey) {
                String result = null;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(packageName);
                    _data.writeString(appSecret);
                    _data.writeString(appKey);
                    // With flags 0 the transaction blocks until the reply arrives, and
                    // readException rethrows any exception reported by the remote side before the
                    // string is read.
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    _data.recycle();
                    _reply.recycle();
                }
                return result;
            }
        }
    }
}
