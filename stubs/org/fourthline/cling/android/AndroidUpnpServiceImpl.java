// Stand-in for Cling UPnP (org.fourthline.cling, not served): the Android service hosting the UPnP stack.
// There is no network stack here: searches find no device and every action fails.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.UpnpServiceConfiguration;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {
    protected UpnpServiceConfiguration configuration;
    protected final Registry registry = new Registry();
    protected final ControlPoint controlPoint = new ControlPoint();
    protected final Binder binder = new UpnpBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the configuration is built; no UPnP service, router or registry is started, unlike
        // the library.
        configuration = createConfiguration();
    }

    protected UpnpServiceConfiguration createConfiguration() {
        return new AndroidUpnpServiceConfiguration();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        registry.removeAllListeners();
        super.onDestroy();
    }

    protected class UpnpBinder extends Binder implements AndroidUpnpService {
        @Override
        public UpnpServiceConfiguration getConfiguration() {
            return configuration;
        }

        @Override
        public Registry getRegistry() {
            return registry;
        }

        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }
    }
}
