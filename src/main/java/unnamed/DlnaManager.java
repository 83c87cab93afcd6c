/*
 * Keeps one shared DLNA controller that binds to DLNABrowserService, tracks the devices its UPnP
 * registry reports and holds the current DlnaPlayer. start() binds the service; once connected,
 * setupRegistry() stores the UPnP service, subscribes to device changes and runs a first search,
 * so createPlayer() and search() do nothing useful before that callback. Listeners hear when a
 * search starts, each device list change, and, three seconds after each search, the list known
 * then, delivered on the main thread. The constructor also installs activity callbacks that put a
 * remote-control button on started activities while a player has media.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.IdRes;

import com.vallenix.android.dlna.DLNABrowserService;
import com.vallenix.android.dlna.DeviceInfo;
import com.vallenix.android.dlna.MediaInfo;
import com.vallenix.android.dlna.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.fourthline.cling.android.AndroidUpnpService;

public class DlnaManager {
    /**
     * Lazily created by getInstance(); peekInstance() reads it without creating one.
     */
    private static DlnaManager instance;

    /**
     * Bound to the main looper so refreshTask runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private ServiceConnection serviceConnection;
    private AndroidUpnpService upnpService;
    /**
     * Latest list from the registry listener; null before the first report and again after the
     * service disconnects.
     */
    private List<DeviceInfo> devices;

    /**
     * A set, so adding the same listener twice keeps one entry and it gets one callback per event.
     */
    private Set<DeviceListener> listeners = new HashSet<>();

    // Reports the devices found so far once a search has been running for a while.
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            for (DeviceListener listener : listeners) {
                // devices may still be null here if the registry has not reported anything yet.
                listener.onSearchFinished(devices);
            }
        }
    };

    /**
     * Last player from createPlayer(); the lifecycle callbacks read it to decide whether to show
     * the button.
     */
    private DlnaPlayer player;

    /**
     * Each construction registers another set of activity callbacks on the application taken from
     * AppContext.
     */
    public DlnaManager() {
        registerLifecycle(AppContext.get());
    }

    public static DlnaManager peekInstance() {
        return instance;
    }

    public static DlnaManager getInstance() {
        if (instance == null) {
            instance = new DlnaManager();
        }
        return instance;
    }

    /**
     * A new listener gets the current list at once, or an empty list when none is known; a null
     * listener is stored but gets no call.
     */
    public void addListener(DeviceListener deviceListener) {
        listeners.add(deviceListener);
        if (deviceListener != null) {
            deviceListener.onDevicesChanged(devices == null ? Collections.emptyList() : devices);
        }
    }

    /**
     * Returns null until the service has connected. The new player replaces any earlier one as the
     * current player; the earlier one is not released here.
     */
    public DlnaPlayer createPlayer(DeviceInfo deviceInfo) {
        if (upnpService == null) {
            return null;
        }
        player = new DlnaPlayer(upnpService, deviceInfo);
        return player;
    }

    /**
     * Clears the current player only when the argument is that same instance, so releasing an
     * older, already replaced player leaves the newer one in place.
     */
    public void releasePlayer(DlnaPlayer player) {
        if (player == this.player) {
            this.player = null;
        }
        DlnaLogger.log("destroyPlayer");
    }

    public DlnaPlayer getPlayer() {
        return player;
    }

    /**
     * Called from onServiceConnected with the bound service.
     */
    private void setupRegistry(AndroidUpnpService upnpService) {
        this.upnpService = upnpService;
        DefaultRegistryListener listener = new DefaultRegistryListener() {
            @Override
            public void onDeviceListChanged(List<DeviceInfo> deviceList) {
                // Stored so listeners added later and refreshTask see this same list.
                devices = deviceList;
                for (DeviceListener listener : listeners) {
                    listener.onDevicesChanged(deviceList);
                }
                // Builds a log such as [name:type,name:type,] from each device's name and device
                // type.
                StringBuilder log = new StringBuilder();
                log.append("[");
                for (DeviceInfo info : deviceList) {
                    log.append(info.getName()).append(":").append(info.getDevice().getType().getType()).append(",");
                }
                log.append("]");
                DlnaLogger.log("search devices result " + log);
            }
        };
        // Registry changes arrive through the listener above; search() then asks the network for
        // devices.
        upnpService.getRegistry().addListener(listener);
        search();
    }

    private void registerLifecycle(Context context) {
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new RemoteControlLifecycle());
    }

    public void removeListener(DeviceListener deviceListener) {
        listeners.remove(deviceListener);
    }

    /**
     * Without a connected service this only logs, and no listener callback fires.
     */
    public void search() {
        if (upnpService != null) {
            // Asks devices to reply within 3 seconds, the search's MX value.
            upnpService.getControlPoint().search(3);
            for (DeviceListener listener : listeners) {
                listener.onSearchStarted();
            }
            // After the same 3 seconds, refreshTask reports the devices found by then.
            handler.postDelayed(refreshTask, TimeUnit.SECONDS.toMillis(3));
        }
        DlnaLogger.log("search devices");
    }

    /**
     * Once connected, a further call just reruns search(); a call made while upnpService is still
     * null binds again.
     */
    public void start(Context context) {
        if (upnpService != null) {
            search();
        } else {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName className, IBinder service) {
                    DlnaLogger.log("Service connected");
                    setupRegistry((AndroidUpnpService) service);
                }

                @Override
                public void onServiceDisconnected(ComponentName className) {
                    DlnaLogger.log("Service disconnected");
                    // Clearing both makes createPlayer() return null and search() only log until a
                    // new connection.
                    devices = null;
                    upnpService = null;
                }
            };
            DlnaLogger.log("Start service");
            // Binding through the application context keeps the binding independent of the calling
            // activity's lifetime.
            context = context.getApplicationContext();
            // BIND_AUTO_CREATE creates the service if it is not already running.
            context.bindService(
                    new Intent(context, DLNABrowserService.class),
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
            );
        }
    }

    /**
     * Adds the remote-control button and the one-time tip to each started activity and removes
     * them when it stops, so a restart does not stack a second copy.
     */
    private static class RemoteControlLifecycle implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The control page itself gets no button.
            if (activity instanceof RemoteControlPage) {
                return;
            }
            // peekInstance() avoids creating a manager just to check for a player.
            DlnaManager dlnaManager = DlnaManager.peekInstance();
            if (dlnaManager == null) {
                return;
            }
            DlnaPlayer player = DlnaManager.getInstance().getPlayer();
            // The button appears only while a player exists and has media to hand to the control
            // page.
            if (player == null || player.getMediaInfo() == null) {
                return;
            }
            MediaInfo mediaInfo = player.getMediaInfo();
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            FloatingActionButton btn = new FloatingActionButton(activity);
            btn.setImageResource(R.drawable.dlna_remote_control);
            // The fixed id lets the click handler and onActivityStopped find and remove this view.
            btn.setId(R.id.dlna_remote_control);
            btn.setBackgroundTintList(ColorStateList.valueOf(0xE53C7CFC));
            btn.setScaleType(ImageView.ScaleType.CENTER);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    DensityUtils.dp2px(60), DensityUtils.dp2px(60)
            );
            // Sits 15dp from the right and 144dp from the bottom of the content frame.
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            layoutParams.rightMargin = DensityUtils.dp2px(15);
            layoutParams.bottomMargin = DensityUtils.dp2px(144);
            content.addView(btn, layoutParams);
            btn.setOnClickListener(
                    view -> {
                        // The player can be released after the button was added; then the button
                        // and tip are removed instead of opening the page.
                        if (DlnaManager.getInstance().getPlayer() == null) {
                            ToastUtils.showMessage("连接已断开");
                            removeViewById(content, R.id.dlna_remote_control);
                            removeViewById(content, R.id.dlna_remote_control_tip);
                            return;
                        }
                        // Opens the control page with the mediaInfo captured when the button was
                        // added; CLEAR_TOP brings back an existing copy of the page in the task
                        // instead of adding another.
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        builder.path("/video/dlna/control");
                        builder.extra("mediaInfo", mediaInfo);
                        builder.flags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        builder.transition(R.anim.activity_in_bottom_up, R.anim.view_out_alpha);
                        RouteRequest request = builder.build();
                        Router.getInstance().open(view.getContext(), request);
                        StatisticsLogger.trackWithId(10013275L);
                    }
            );
            // Logged each time the button is shown.
            StatisticsLogger.trackWithId(10013274L);

            showTip(content);
        }

        /**
         * Ignores a null root or a missing view, so it can run when nothing was added.
         */
        private void removeViewById(ViewGroup root, @IdRes int id) {
            if (root == null) {
                return;
            }
            View view = root.findViewById(id);
            if (view != null) {
                root.removeView(view);
            }
        }

        // The tip is shown only once; the flag is kept in the "DLNA" store.
        private void showTip(ViewGroup content) {
            boolean show = KvStoreManager.getStore("DLNA").getBoolean("show_tip", false);
            if (show) {
                return;
            }
            // The flag is written before the view is added, so even if this activity stops at once
            // the tip will not show again.
            KvStoreManager.getStore("DLNA").putBoolean("show_tip", true);
            ImageView image = new ImageView(content.getContext());
            image.setImageResource(R.drawable.dlna_remote_control_tip);
            image.setId(R.id.dlna_remote_control_tip);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    DensityUtils.dp2px(143), DensityUtils.dp2px(43)
            );
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            // 85dp from the right is the button's 15dp margin plus its 60dp width plus 10dp, so
            // the tip sits just left of the button; 154dp up with 43dp height keeps it inside the
            // button's 144 to 204dp band.
            layoutParams.rightMargin = DensityUtils.dp2px(85);
            layoutParams.bottomMargin = DensityUtils.dp2px(154);
            content.addView(image, layoutParams);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Stopping removes both views so the next onActivityStarted adds fresh ones instead of
            // duplicating them.
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            removeViewById(content, R.id.dlna_remote_control);
            removeViewById(content, R.id.dlna_remote_control_tip);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
