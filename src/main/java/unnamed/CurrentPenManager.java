/*
 * connect binds BluetoothLEService, and once the binding arrives, the dispatcher is set as the
 * service's delegate. Each service callback is then logged, sometimes also sent as an analytics
 * event or filtered, and posted to the main thread for every registered delegate in turn. The
 * manager's own delegate is added first and keeps the pen field in step with connect, fail,
 * disconnect, battery and model callbacks, saving through PenManager. Colour, thickness and
 * removal changes reach the same field through a PenManager listener, and a local logout broadcast
 * triggers a disconnect command.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.MainThread;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dalrilor.bpen.binder.BiBiBinder;
import com.dalrilor.bpen.command.BiBiCommand;
import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.PointData;
import com.dalrilor.bpen.service.BluetoothLEService;
import com.vallenix.android.smartpen.manager.Pen;
import com.vallenix.android.smartpen.table.FbPointBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the single pen that is currently connected and listens for the lifecycle of that pen. It
 * also relays every callback from the Bluetooth service to the registered PenCallbacks.
 */
public class CurrentPenManager {
    /**
     * Set by getInstance on its first call and null until then.
     */
    public static CurrentPenManager instance;

    /**
     * The constructor registers the logout receiver, the PenManager listener and the delegate that
     * tracks the current pen. getInstance runs it only once, so none of these are registered
     * twice.
     */
    public CurrentPenManager() {
        // The receiver is held only in this local variable and registered with
        // LocalBroadcastManager, so only broadcasts sent inside the app reach it. Nothing here
        // unregisters it, so it lasts as long as the process.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Logging out drops the pen connection, but the service binding and the pen field
                // are kept here. The field is cleared by didDisconnect once the disconnect is
                // reported back.
                if ("user.logout".equals(intent.getAction())) {
                    BiBiCommand.disconnect(AppContext.get());
                }
            }
        };
        IntentFilter filter = new IntentFilter("user.logout");
        LocalBroadcastManager.getInstance(AppContext.get()).registerReceiver(receiver, filter);
        // This listener compares against the pen field, which the delegate added below sets on
        // connect.
        PenManager.getInstance().addListener(new PenManager.PenListener() {
            @Override
            public void onPenUpdated(Pen inputPen) {
                // Only the colour and thickness are copied. The cached Pen object stays the same
                // instance, so later battery and model updates still land on it.
                if (pen != null && pen.equals(inputPen)) {
                    pen.penColor = inputPen.penColor;
                    pen.penThickness = inputPen.penThickness;
                }
            }

            @Override
            public void onPenRemoved(String mac) {
                // If the user removes the connected pen, the field is cleared before
                // disconnecting. That way notifyModel and notifyBattery no longer write to, or
                // save, the removed record.
                if (pen != null && pen.macAddress.equals(mac)) {
                    pen = null;
                    BiBiCommand.disconnect(AppContext.get());
                }
            }
        });
        // this.delegate is already set here, although its field is declared further down, because
        // field initializers run before the constructor body. Added first, this delegate runs
        // before any delegate added later, so they see pen already updated for the same callback.
        addDelegate(new PenCallback() {
            @Override
            public void didConnect(BluetoothDevice device, int status, int newState) {
                // The address is the key used both to look up a saved pen and to store a new one.
                String address = device.getAddress();
                // A device that was never saved gets a fresh Pen holding only its address. savePen
                // below then stores it, so that every address that ever connected becomes a known
                // pen.
                Pen inputPen = PenManager.getInstance().getPen(address);
                if (inputPen == null) {
                    inputPen = new Pen();
                    inputPen.macAddress = address;
                }
                // Runs on the main thread because the dispatcher posts it there. Other main-thread
                // readers of pen therefore see it change in callback order.
                pen = inputPen;
                // The connect time is stamped and saved on every connect, for new and known pens
                // alike.
                pen.latestConnectTime = System.currentTimeMillis();
                PenManager.getInstance().savePen(pen);
            }

            @Override
            public void didConnectFail(BluetoothGatt bluetoothGatt, int status, int newState) {
                // A failed connect also clears pen, so isPenAddress returns false and battery or
                // model updates are dropped.
                pen = null;
            }

            @Override
            public void didDisconnect(BluetoothDevice device, int status, int newState) {
                // Cleared on any disconnect, whichever device is reported.
                pen = null;
            }

            @Override
            public void didDiscoverWithPen(BluetoothDevice device, int rssi) {
                super.didDiscoverWithPen(device, rssi);
            }

            @Override
            public void notifyBattery(int battery) {
                // Battery is kept only in memory on the cached Pen. Unlike the model, it is not
                // saved here.
                if (pen != null) {
                    pen.battery = battery;
                }
            }

            @Override
            public void notifyContinueToUseFail() {
                super.notifyContinueToUseFail();
            }

            @Override
            public void notifyContinueToUseSuccess() {
                super.notifyContinueToUseSuccess();
            }

            @Override
            public void notifyFirmwareWithNewVersion(String s) {
            }

            @Override
            public void notifyModel(String model) {
                // The model is saved only while a pen is connected. A model notification that
                // arrives after a disconnect is dropped.
                if (pen != null) {
                    pen.model = model;
                    PenManager.getInstance().savePen(pen);
                }
            }
        });
    }

    /**
     * This is double-checked locking on a field that is not volatile. Callers should reach the
     * instance through getInstance rather than assigning the field themselves.
     */
    public static CurrentPenManager getInstance() {
        if (instance == null) {
            synchronized (CurrentPenManager.class) {
                if (instance == null) {
                    instance = new CurrentPenManager();
                }
            }
        }
        return instance;
    }

    /**
     * The connected pen, or null. The delegate above writes it on the main thread, and the
     * PenManager listener updates or clears it.
     */
    public Pen pen;

    /**
     * Delegates hang off the dispatcher that the service calls, so they hear nothing until connect
     * has bound the service and onServiceConnected has run.
     */
    public void addDelegate(PenCallback delegate) {
        this.delegate.addDelegate(delegate);
    }

    public Pen getCurrentPen() {
        return pen;
    }

    /**
     * With no connected pen the answer is always false. Otherwise it compares the given address
     * with the connected pen's address.
     */
    public boolean isPenAddress(String address) {
        if (pen == null) {
            return false;
        }
        return pen.macAddress.equals(address);
    }

    public void removeDelegate(PenCallback delegate) {
        // A loop already posted works on its own snapshot, so a removed delegate can still receive
        // that one pending callback.
        this.delegate.removeDelegate(delegate);
    }

    /**
     * True from onServiceConnected until onServiceDisconnected, and written only by those
     * callbacks.
     */
    public boolean connected;

    /**
     * The connected flag is set only in onServiceConnected. A second call made before the binding
     * completes will therefore call bindService again.
     */
    @MainThread
    public void connect(Context context) {
        if (connected) {
            return;
        }
        Intent bluetoothServiceIntent = new Intent(context, BluetoothLEService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The same serviceConnection
        // object is passed on every call.
        context.bindService(bluetoothServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * One dispatcher per manager. It is the object handed to the service, and every delegate is
     * registered on it.
     */
    public PenDelegateDispatcher delegate = new PenDelegateDispatcher();

    /**
     * Each callback is logged on the calling thread and then posted to the main thread. Delegates
     * always run on main, in the order they were added.
     */
    public static class PenDelegateDispatcher extends PenCallback {
        /**
         * Stamped on the calling thread in didConnect and read in didDisconnect. It is not reset
         * on disconnect, so a second disconnect measures from the same connect.
         */
        public long connectTime;
        /**
         * The list is copy-on-write, so a delegate can add or remove delegates while a posted loop
         * is iterating. That loop keeps using the snapshot it started with.
         */
        public List<PenCallback> delegates = new CopyOnWriteArrayList<>();

        public static void logDebug(String msg) {
            // Goes to logcat under the dispatcher's class name. Point lists also go to the file
            // logger through logPoints.
            Log.d(PenDelegateDispatcher.class.getSimpleName(), msg);
        }

        // drops points without page and paper type, and points at the origin
        public static List<PointData> filterValidPoints(List<PointData> points) {
            List<PointData> validPoints = new ArrayList<>();
            // Builds a new list, so the list the service passed in is never changed.
            for (PointData pointData : points) {
                boolean addPoint = true;
                // A point is dropped when both page id and paper type are 0, or when both x and y
                // are 0. For example, page 0 with paper type 3 is kept, and x 0 with y 5 is kept.
                if (pointData.getPage_id() == 0
                        && pointData.getPaper_type() == 0) {
                    addPoint = false;
                }
                if (pointData.get_x() == 0 && pointData.get_y() == 0) {
                    addPoint = false;
                }
                if (!addPoint) {
                    continue;
                }
                validPoints.add(pointData);
            }
            return validPoints;
        }

        public static void logPoints(String source, List<PointData> pointDataList) {
            if (CollectionUtils.isEmpty(pointDataList)) {
                return;
            }
            // The result of convertList is discarded. Only the raw PointData objects are written
            // to the log.
            BeanConverter.convertList(pointDataList, FbPointBean.class);
            StringBuffer sb = new StringBuffer();
            // Each point is written as one JSON object. The first follows the source label
            // directly, and each later one starts on a new indented line, so three points give
            // three lines.
            for (int i = 0; i < pointDataList.size(); i++) {
                if (i == 0) {
                    sb.append(GsonProvider.toJson(pointDataList.get(0)));
                } else {
                    sb.append("\n        " + GsonProvider.toJson(pointDataList.get(i)));
                }
            }
            // Written to the file logger under the smart pen points tag, in addition to logDebug's
            // logcat line.
            LogInitializer.fileLogger.debug(LogTags.SMARTPEN_POINTS, source + ": " + sb.toString());
        }

        /**
         * The contains check keeps a delegate from being registered twice, which would double
         * every callback it receives.
         */
        public void addDelegate(PenCallback delegate) {
            if (!delegates.contains(delegate)) {
                delegates.add(delegate);
            }
        }

        @Override
        public void didConnect(final BluetoothDevice device, final int bond, final int bleConnection) {
            logDebug(String.format("didConnect name:%s", device.getName()));
            // The log line and the connect event are emitted on the service's calling thread,
            // before anything is posted.
            EventBuilder.obtain().sendAndRecycleLocal("fb_smartpen_connect");
            // connectTime is used by didDisconnect to report the session length in whole seconds,
            // rounded up. For example, 2500 ms is reported as 3.
            connectTime = System.currentTimeMillis();
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    // The loop runs later, on the main thread. Delegates added between the
                    // callback's arrival and this run are included.
                    for (BlueDelegate delegate : delegates) {
                        delegate.didConnect(device, bond, bleConnection);
                    }
                }
            });
        }

        @Override
        public void didConnectFail(final BluetoothGatt bluetoothGatt, final int state, final int newState) {
            // A failed connect sends no analytics event and does not touch connectTime.
            logDebug(String.format("didConnectFail status:%s, newState:%s", state, newState));
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (BlueDelegate delegate : delegates) {
                        delegate.didConnectFail(bluetoothGatt, state, newState);
                    }
                }
            });
        }

        @Override
        public void didDisconnect(final BluetoothDevice device, final int status, final int state) {
            logDebug(String.format("didDisconnect name:%s, i:%s, i1:%s", device.getName(), status, state));
            // The disconnect event, with the session length, is sent before delegates are told.
            EventBuilder builder = EventBuilder.obtain();
            // If no connect happened before, connectTime is 0 and the reported length is the whole
            // current epoch time.
            builder.putNumber("connect_time", Math.ceil((System.currentTimeMillis() - connectTime) / 1000.0));
            builder.sendAndRecycleLocal("fb_smartpen_disconnect");
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (BlueDelegate delegate : delegates) {
                        delegate.didDisconnect(device, status, state);
                    }
                }
            });
        }

        @Override
        public void didDiscoverWithPen(final BluetoothDevice device, final int rssi) {
            logDebug(String.format("didDiscoverWithPen name:%s address:%s rssi:%s", device.getName(), device.getAddress(), rssi));
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (BlueDelegate delegate : delegates) {
                        delegate.didDiscoverWithPen(device, rssi);
                    }
                }
            });
        }

        @Override
        public void notifyBatchPointData(List<PointData> list) {
            // The log line reports the raw size, before filtering.
            logDebug(String.format("notifyBatchPointData size:%s", list.size()));
            // Delegates receive only the filtered points, and nothing is posted when none pass.
            // The log below still records the unfiltered list.
            List<PointData> validPointData = filterValidPoints(list);
            if (CollectionUtils.isEmpty(validPointData)) {
                return;
            }
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (BlueDelegate delegate : delegates) {
                        delegate.notifyBatchPointData(validPointData);
                    }
                }
            });
            // The logging comes after the post but does not wait for the delegates to run.
            logPoints("notifyBatchPointData", list);
        }

        @Override
        public void notifyBattery(final int battery) {
            // Battery updates are posted without a log line, unlike the other callbacks.
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (BlueDelegate delegate : delegates) {
                        delegate.notifyBattery(battery);
                    }
                }
            });
        }

        @Override
        public void notifyBoundMobile(final String mobile) {
            // The bound mobile is written to logcat as it is received.
            logDebug(String.format("notifyBoundMobile mobile:%s", mobile));
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (BlueDelegate delegate : delegates) {
                        delegate.notifyBoundMobile(mobile);
                    }
                }
            });
        }

        @Override
        public void notifyContinueToUseFail() {
            logDebug(String.format("notifyContinueToUseFail"));
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (BlueDelegate delegate : delegates) {
                        delegate.notifyContinueToUseFail();
                    }
                }
            });
        }

        @Override
        public void notifyContinueToUseSuccess() {
            logDebug(String.format("notifyContinueToUseSuccess"));
            // After a successful continue-to-use, the pen's sleep time is set to 15 before
            // delegates are told.
            BiBiCommand.setsleeptime(AppContext.get(), 15);
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (BlueDelegate delegate : delegates) {
                        delegate.notifyContinueToUseSuccess();
                    }
                }
            });
        }

        @Override
        public void notifyDataSynchronizationMode(final int status) {
            // Only the callback name is logged, not the status passed to the delegates.
            logDebug(String.format("notifyDataSynchronizationMode"));
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (BlueDelegate delegate : delegates) {
                        delegate.notifyDataSynchronizationMode(status);
                    }
                }
            });
        }

        @Override
        public void notifyFirmwareWithNewVersion(final String version) {
            logDebug(String.format("notifyFirmwareWithNewVersion version:%s", version));
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (BlueDelegate delegate : delegates) {
                        delegate.notifyFirmwareWithNewVersion(version);
                    }
                }
            });
        }

        @Override
        public void notifyModel(final String model) {
            logDebug(String.format("notifyModel %s", model));
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (BlueDelegate delegate : delegates) {
                        delegate.notifyModel(model);
                    }
                }
            });
        }

        @Override
        public void notifyRealTimePointData(final List<PointData> points) {
            logDebug(String.format("notifyRealTimePointData size:%s", points.size()));
            // Filtered the same way as batch points. If no real-time point passes, nothing is
            // posted.
            List<PointData> validPointData = filterValidPoints(points);
            if (CollectionUtils.isEmpty(validPointData)) {
                return;
            }
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (BlueDelegate delegate : delegates) {
                        delegate.notifyRealTimePointData(validPointData);
                    }
                }
            });
            // As in the batch path, the log receives the unfiltered points.
            logPoints("notifyRealTimePointData", points);
        }

        @Override
        public void notifySyncComplete() {
            logDebug(String.format("notifySyncComplete"));
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (BlueDelegate delegate : delegates) {
                        delegate.notifySyncComplete();
                    }
                }
            });
        }

        @Override
        public void onScanError(final Throwable throwable) {
            // Only a fixed text is logged. The throwable reaches the delegates but not the log.
            logDebug(String.format("scanFail"));
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (PenCallback delegate : delegates) {
                        delegate.onScanError(throwable);
                    }
                }
            });
        }

        @Override
        public void onScanFinished() {
            // Scan completion is logged under the text scanTimeout.
            logDebug(String.format("scanTimeout"));
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (PenCallback Delegate : delegates) {
                        Delegate.onScanFinished();
                    }
                }
            });
        }

        @Override
        public void unsynchronizedDataWithPercentage(final float percent) {
            // The log shows the percent as a truncated whole number, so 0.456 appears as 45, while
            // delegates get the float unchanged.
            logDebug(String.format("unsynchronizedDataWithPercentage percent:%s", (int) (percent * 100)));
            AppContextHolder.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    for (BlueDelegate delegate : delegates) {
                        delegate.unsynchronizedDataWithPercentage(percent);
                    }
                }
            });
        }

        public void removeDelegate(PenCallback delegate) {
            // Removing a delegate that was never added leaves the list unchanged.
            delegates.remove(delegate);
        }
    }

    /**
     * The delegate is registered with the service only after binding succeeds.
     * onServiceDisconnected resets connected, so a later connect call binds again.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PenDelegateDispatcher.logDebug("onServiceConnected");
            // connected is set before the binder check, so a binder of another type still counts
            // as connected and stops connect from binding again.
            connected = true;
            // a service that gave no binder of its own (null) cannot take the delegate
            if (!(service instanceof BiBiBinder)) {
                return;
            }
            BiBiBinder binder = ((BiBiBinder) service);
            // From here on, the service's callbacks go to the dispatcher and, through it, to every
            // delegate.
            binder.getService().setblueDelegate(delegate);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            PenDelegateDispatcher.logDebug("onServiceDisconnected");
            // Android calls this when the service's process goes away but keeps the binding. If
            // the service comes back, onServiceConnected runs again and sets the dispatcher on the
            // new service.
            connected = false;
            // Also reported to the cloud logger as an error, not only as the debug line.
            LogInitializer.cloudLogger.error(LogTags.SMARTPEN, "PenManager onServiceDisconnected");
        }
    };
}
