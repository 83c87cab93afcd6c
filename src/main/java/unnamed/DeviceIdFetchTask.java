/*
 * Runnable that reads four ids (GUID, OUID, DUID, AUID) through a resolver, using the bound
 * binder, the provider's package name and its seed, and stores them on the provider. On every
 * path, success, exception or error, it then calls finishFetch, sets the provider's state to 2 and
 * calls notifyAll on the provider's lock.
 */
package unnamed;

import android.os.IBinder;

public class DeviceIdFetchTask implements Runnable {
    public final DeviceIdProvider.DeviceIdConnection connection;
    public final IBinder binder;

    public DeviceIdFetchTask(DeviceIdProvider.DeviceIdConnection connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        try {
            String packageName = DeviceIdProvider.getContext(connection.provider).getPackageName();
            String seed = DeviceIdProvider.getSeed(connection.provider);
            DeviceIdProvider.DeviceIds ids = connection.provider.new DeviceIds();
            ids.guid = ((DeviceIdProvider.IdResolver) null).resolve(binder, packageName, seed, "GUID");
            ids.ouid = ((DeviceIdProvider.IdResolver) null).resolve(binder, packageName, seed, "OUID");
            ids.duid = ((DeviceIdProvider.IdResolver) null).resolve(binder, packageName, seed, "DUID");
            ids.auid = ((DeviceIdProvider.IdResolver) null).resolve(binder, packageName, seed, "AUID");
            // Ids are stored only after all four resolves return; an exception in any one of them
            // leaves the stored ids as they were.
            DeviceIdProvider.setDeviceIds(connection.provider, ids);
        } catch (Exception e) {
            // The failure path repeats the completion steps so that waiters are released even when
            // resolving fails; the return inside the synchronized block skips the trailing
            // completion code, so those steps do not run a second time.
            DeviceIdProvider.finishFetch(connection.provider);
            DeviceIdProvider.setState(connection.provider, 2);
            synchronized (DeviceIdProvider.getLock(connection.provider)) {
                try {
                    DeviceIdProvider.getLock(connection.provider).notifyAll();
                } catch (Exception ignored) {
                }
                return;
            }
        } catch (Throwable th) {
            // Errors that are not Exceptions get the same completion steps and are then rethrown
            // to the caller.
            DeviceIdProvider.finishFetch(connection.provider);
            DeviceIdProvider.setState(connection.provider, 2);
            synchronized (DeviceIdProvider.getLock(connection.provider)) {
                try {
                    DeviceIdProvider.getLock(connection.provider).notifyAll();
                } catch (Exception ignored) {
                }
            }
            throw th;
        }
        DeviceIdProvider.finishFetch(connection.provider);
        DeviceIdProvider.setState(connection.provider, 2);
        // notifyAll requires holding the lock object's monitor, so it must stay inside this
        // synchronized block or it throws IllegalMonitorStateException.
        synchronized (DeviceIdProvider.getLock(connection.provider)) {
            try {
                DeviceIdProvider.getLock(connection.provider).notifyAll();
            } catch (Exception e) {
            }
        }
    }
}
