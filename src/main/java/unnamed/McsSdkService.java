/*
 * Defines a Binder IPC interface with one call, send(Bundle), together with the Stub/Proxy pair of
 * the AIDL pattern. asInterface returns the local implementation for an in-process binder and
 * otherwise wraps the binder in a Proxy. The Proxy marshals the Bundle into a Parcel under the
 * "com.mcs.aidl.IMcsSdkService" descriptor and transacts code 1. When the transaction reports
 * failure, the call goes to the static default implementation, if one is set.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface {

    /**
     * 外部与MCS SDK交互
     */
    void send(Bundle data) throws RemoteException;

    abstract class Stub extends Binder implements McsSdkService {

        public static McsSdkService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.mcs.aidl.IMcsSdkService");
                // queryLocalInterface is non-null only for a same-process binder registered under
                // this descriptor; any other binder is wrapped in a new Proxy.
                return localInterface != null && localInterface instanceof McsSdkService ? (McsSdkService)localInterface : new McsSdkService.Stub.Proxy(binder);
            }
        }

        public static McsSdkService getDefaultImpl() {
            return McsSdkService.Stub.Proxy.defaultImpl;
        }

        public static class Proxy implements McsSdkService {
            /**
             * Static fallback shared by every proxy; it stays null unless assigned.
             */
            public static McsSdkService defaultImpl;
            /**
             * 系统默认的Binder代理对象
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * 该方法供外部调用，会在内部调用Transact函数
             */
            @Override
            public void send(Bundle data) throws RemoteException {
                // 该对象表示调用该方法的参数
                Parcel _data = Parcel.obtain();
                // 该对象表示该方法的返回值
                Parcel _reply = Parcel.obtain();

                try {
                    // 写入Token
                    _data.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
                    // A leading 1 or 0 tells the receiver whether a Bundle follows, which lets a
                    // null Bundle be sent.
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // A false result from transact hands the call to the default implementation
                    // and skips readException.
                    if (!this.remote.transact(1, _data, _reply, 0) && McsSdkService.Stub.getDefaultImpl() != null) {
                        McsSdkService.Stub.getDefaultImpl().send(data);
                        return;
                    }

                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // 资源回收
                    _reply.recycle();
                    // Both parcels are recycled on every path, including the early fallback
                    // return.
                    _data.recycle();
                }
            }
        }
    }

}
