/*
 * Reads the device advertising ID by binding to the Google Play services advertising ID service
 * and making raw binder calls. getAdvertisingId calls fetchAdInfo, which first checks that the
 * com.android.vending package is installed. It then binds with an AdIdServiceConnection, waits on
 * that connection's queue for the binder, wraps the binder in AdIdServiceProxy to run two
 * transactions, and unbinds in a finally block. Because takeBinder waits for onServiceConnected,
 * which Android delivers on the main thread, these calls must run off the main thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Reads the advertising ID of the device from Google Play services.
 */
public class AdvertisingIdHelper {
    /**
     * Returns the advertising ID of the device, or null if it cannot be read.
     */
    public static String getAdvertisingId(Context context) {
        // Every exception ends as null: a missing package, a failed bind, a remote error or an
        // interrupt while waiting. Callers therefore only need a null check.
        try {
            AdInfo adInfo = fetchAdInfo(context);
            if (adInfo == null) {
                return null;
            }
            return AdInfo.idOf(adInfo);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Advertising ID read from Google Play services.
     */
    public static final class AdInfo {
        public final String advertisingId;
        public AdInfo(String advertisingId, boolean isLimitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
        }

        /**
         * The advertising ID for this client.
         */
        public final String getAdvertisingId() {
            return advertisingId;
        }

        public static String idOf(AdInfo it) {
            return it.getAdvertisingId();
        }
    }

    /**
     * Binds to the advertising ID service of Google Play services and reads the ID.
     */
    public static AdInfo fetchAdInfo(Context context) throws Exception {
        try {
            // getPackageInfo throws PackageManager.NameNotFoundException when the package is
            // absent, so the method stops before attempting to bind.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            throw e;
        }
        final AdIdServiceConnection connection = new AdIdServiceConnection();
        // The explicit package limits the action to Google Play services; Android requires
        // explicit intents for bindService.
        final Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // A false return means no binding was made, so there is nothing to unbind and an
        // IOException is thrown instead.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                // Blocks here until onServiceConnected hands over the binder. The ID is then read
                // first and the flag second, each as its own transaction.
                final AdIdServiceProxy service = new AdIdServiceProxy(connection.takeBinder());
                return new AdInfo(service.fetchId(), service.isLimitAdTrackingEnabled(true));
            } catch (Exception exception) {
                throw exception;
            } finally {
                // Runs on success and failure alike, so the binding made by a successful
                // bindService is always released.
                context.unbindService(connection);
            }
        }
        throw new IOException("Google Play connection failed");
    }

    /**
     * Hands the binder from the connection callback to the thread waiting in fetchAdInfo through a
     * one-slot queue. The bound flag makes takeBinder usable once: a second call throws
     * IllegalStateException.
     */
    public static final class AdIdServiceConnection implements ServiceConnection {
        public boolean bound = false;
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        /**
         * Waits for the binder of the connected service. Can be called only once.
         *
         * @return The result <b>IBinder</b> stored.
         * @throws InterruptedException if interrupted while waiting
         */
        public IBinder takeBinder() throws InterruptedException {
            if (bound) {
                throw new IllegalStateException();
            }
            bound = true;
            return binderQueue.take();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // put waits while the slot is still full, for example when the service reconnects
                // before the first binder was taken; an interrupt drops the binder.
                binderQueue.put(service);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * Client side of the advertising ID binder interface. Each call writes the interface token,
     * transacts synchronously with flags 0 and reads the reply.
     */
    public static final class AdIdServiceProxy implements IInterface {
        public IBinder remote;

        public AdIdServiceProxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }

        public String fetchId() throws RemoteException {
            final Parcel data = Parcel.obtain();
            final Parcel reply = Parcel.obtain();
            try {
                // The token must match the descriptor the remote side checks. readException
                // rethrows any exception the service wrote into the reply.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                // Parcels come from a shared pool, so both are recycled even when transact or
                // readException throws.
                reply.recycle();
                data.recycle();
            }
        }

        public boolean isLimitAdTrackingEnabled(boolean preference) throws RemoteException {
            final Parcel data = Parcel.obtain();
            final Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // The boolean travels as an int both ways; any nonzero reply int reads as true.
                data.writeInt(preference ? 1 : 0);
                remote.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
