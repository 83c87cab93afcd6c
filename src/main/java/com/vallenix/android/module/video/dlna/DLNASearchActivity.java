/*
 * Lists DLNA devices found on the local network so the current media can be cast, with a web guide
 * shown below the list. onCreate fills the list with a loading state, registers a DeviceListener
 * on the DlnaManager singleton and starts it; listener callbacks and the refresh button feed
 * refreshDevices, which builds DeviceAdapter once and updates it afterwards. Tapping a device
 * either opens the control page for an already connected device or creates a player and loads the
 * media. The listener must be removed in onDestroy because the manager is a singleton and would
 * otherwise keep this activity reachable.
 */
package com.vallenix.android.module.video.dlna;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.dlna.DeviceInfo;
import com.vallenix.android.dlna.MediaInfo;
import com.vallenix.android.module.video.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;

import unnamed.ClickLogFunction;
import unnamed.DensityUtils;
import unnamed.DeviceListener;
import unnamed.DlnaManager;
import unnamed.DlnaPlaybackCallback;
import unnamed.DlnaPlayer;
import unnamed.AppContext;
import unnamed.StatisticsLogger;
import unnamed.RouteRequest;
import unnamed.HostUrls;
import unnamed.Router;
import unnamed.ViewHelper2;
import unnamed.CollectionUtils2;

@Route("/video/dlna/searching")
public class DLNASearchActivity extends BaseActivity {
    /**
     * Injected by the router from the "mediaInfo" param; every device tap passes it on to the
     * player and the control page.
     */
    @RequestParam
    public MediaInfo mediaInfo;
    /**
     * Null until the first refreshDevices call; onCreate makes that call before any listener
     * callback can arrive.
     */
    public DeviceAdapter deviceAdapter;
    public DeviceListener searchListener;

    /**
     * Built once when the class loads, so it uses whatever web host HostUrls reports at that
     * moment.
     */
    public static final String guideUrl = HostUrls.getWebHost() + "/depot/cast-screen-guide/index.html";

    @Override
    public int getLayoutResId() {
        return R.layout.video_dlna_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 325 is the request code refreshDevices uses to open the control page; a successful
        // result there closes this page too and passes RESULT_OK back to the caller.
        if (requestCode == 325) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the listener is registered so the adapter and its searching rows exist
        // before the first search callback.
        refreshDevices(Collections.emptyList(), true);  // show loading
        DlnaManager dlnaManager = DlnaManager.getInstance();

        View refresh = findViewById(R.id.refresh);
        searchListener = new DeviceListener() {
            @Override
            public void onSearchStarted() {
                refresh.setVisibility(View.GONE);
                runOnUiThread(() -> {
                    refreshDevices(Collections.emptyList(), true);  // show loading
                    if (deviceAdapter != null) {
                        // The SVGA view exists only once the loading row's holder has been
                        // created, so this may be null and playSvga then does nothing.
                        playSvga(deviceAdapter.getSvgaView(), "livecast_searching.svga");
                    }
                });
            }

            @Override
            public void onDevicesChanged(List<DeviceInfo> devices) {
                // The list may be partial while searching, so the true flag keeps the placeholder
                // text in its searching form.
                runOnUiThread(() -> refreshDevices(devices, true));
            }

            @Override
            public void onSearchFinished(List<DeviceInfo> devices) {
                refresh.setVisibility(View.VISIBLE);
                runOnUiThread(() -> refreshDevices(devices, false));
                // With no devices, the loading row switches to the no-devices animation; the
                // searching animation is restored only by onSearchStarted.
                if (CollectionUtils2.isEmpty(devices) && deviceAdapter != null) {
                    playSvga(deviceAdapter.getSvgaView(), "livecast_search_no_devices.svga");
                }
                StatisticsLogger.trackWithId(10013263L);
            }
        };
        dlnaManager.addListener(searchListener);
        dlnaManager.start(AppContext.getApplication());

        refresh.setOnClickListener(view -> {
            dlnaManager.search();
            StatisticsLogger.trackWithId(10013264L);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        WebView webview = findViewById(R.id.webview);
        webview.loadUrl(guideUrl);
        SensorsDataAutoTrackHelper.loadUrl2(webview, guideUrl);
        StatisticsLogger.trackWithId(10013265L);
    }

    @Override
    public void onDestroy() {
        DlnaManager.getInstance().removeListener(searchListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        DeviceInfo selectedDevice = null;
        if (DlnaManager.getInstance().getPlayer() != null) {
            selectedDevice = DlnaManager.getInstance().getPlayer().getDeviceInfo();
        }
        if (deviceAdapter != null) {
            deviceAdapter.setSelectedDevice(selectedDevice);
        }
    }

    public static void playSvga(SVGAImageView imageView, String name) {
        loadSvga(imageView, name);
    }

    /**
     * Decodes an animation from the assets folder and, when decoding completes, loops it on the
     * given view; a null view or a decode error leaves things unchanged.
     */
    public static void loadSvga(SVGAImageView imageView, String name) {
        if (imageView == null) {
            return;
        }
        SVGAParser parser = new SVGAParser(imageView.getContext());
        parser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
            }

            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                imageView.setImageDrawable(drawable);
                imageView.setLoops(9999);
                // Keeps the drawable when the view detaches, so onViewAttachedToWindow finds an
                // SVGADrawable on reattach and does not reset the animation to the searching one.
                imageView.setClearsAfterDetached(false);
                imageView.startAnimation();
            }
        }, null);
    }

    /**
     * Marks the connected player's device as selected and pushes the new list into the adapter,
     * creating and attaching the adapter on the first call only.
     */
    public final void refreshDevices(List<DeviceInfo> devices, boolean isSearching) {
        DeviceInfo selectedDevice = null;
        if (DlnaManager.getInstance().getPlayer() != null) {
            selectedDevice = DlnaManager.getInstance().getPlayer().getDeviceInfo();
        }
        RecyclerView recyclerView = findViewById(R.id.devices_container);
        DeviceAdapter adapter = (DeviceAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setSelectedDevice(selectedDevice);
            adapter.setDevices(devices, isSearching);
            return;
        }
        // The click function returns the player for the tapped device: the current one if already
        // connected, otherwise a freshly created one.
        adapter = new DeviceAdapter((deviceInfo) -> {
            if (deviceInfo == null) {
                return null;
            }
            RouteRequest routeRequest = new RouteRequest.Builder()
                    .setPath("/video/dlna/control")
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .setRequestCode(325)
                    .putParam("mediaInfo", mediaInfo)
                    .setAnimation(R.anim.activity_in_bottom_up, R.anim.view_out_alpha)
                    .build();
            DlnaPlayer player = null;
            // Devices are matched by identity, not by object, so a DeviceInfo from a newer search
            // still counts as the connected device.
            if (DlnaManager.getInstance().getPlayer() != null && DlnaManager.getInstance().getPlayer().getDeviceInfo().getDevice().getIdentity().equals(deviceInfo.getDevice().getIdentity())) {
                Router.getInstance().route(this, routeRequest);
                player = DlnaManager.getInstance().getPlayer();
            } else {
                // A new device gets a new player; opening the control page is left to
                // DlnaPlaybackCallback, which receives the same route request.
                player = DlnaManager.getInstance().createPlayer(deviceInfo);
                dialogManager.showDialog(this, "连接设备中");
                player.loadMedia(mediaInfo, new DlnaPlaybackCallback(this, player, routeRequest));
            }
            return player;
        });
        adapter.setSelectedDevice(selectedDevice);
        adapter.setDevices(devices, isSearching);
        recyclerView.setAdapter(adapter);
        this.deviceAdapter = adapter;
    }

    /**
     * Shows the device rows followed by one loading-animation row and one hint row; selection is
     * tracked here so the connected device can be tinted.
     */
    public static class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final ClickLogFunction<DeviceInfo, DlnaPlayer> deviceSelectListener;
        public List<DeviceInfo> devices;
        public boolean searching = true;
        public SVGAImageView svgaView;
        public DeviceInfo selectedDevice;

        public DeviceAdapter(ClickLogFunction<DeviceInfo, DlnaPlayer> listener) {
            this.deviceSelectListener = listener;
        }

        @Override
        public int getItemCount() {
            // An empty or null list still yields one placeholder row. With 3 devices there are 5
            // rows: devices at 0 to 2, animation at 3, hint at 4; with none there are 3 rows:
            // placeholder at 0, animation at 1, hint at 2.
            return (CollectionUtils2.isEmpty(this.devices) ? 1 : this.devices.size()) + 2;
        }

        // Last row is the hint text, the one before it the searching animation, the rest are devices
        @Override
        public int getItemViewType(int position) {
            if (position == getItemCount() - 1) {
                return 2;
            }
            if (position == getItemCount() - 2) {
                return 1;
            }
            return 3;
        }

        public SVGAImageView getSvgaView() {
            return svgaView;
        }

        public void setSelectedDevice(DeviceInfo deviceInfo) {
            this.selectedDevice = deviceInfo;
            notifyDataSetChanged();
        }

        public void setDevices(List<DeviceInfo> devices, boolean searching) {
            this.devices = devices;
            this.searching = searching;
            notifyDataSetChanged();
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            switch (holder.getItemViewType()) {
                case 1:
                    SVGAImageView imageView = (SVGAImageView) holder.itemView;
                    Drawable drawable = imageView.getDrawable();
                    if (!(drawable instanceof SVGADrawable)) {
                        playSvga(imageView, "livecast_searching.svga");
                    }
                    break;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case 1:
                    break;
                case 2:
                    TextView textView = (TextView) holder.itemView;
                    // The same-WiFi hint appears only after a search finished with no devices;
                    // during a search, or when devices were found, it says a search is in
                    // progress.
                    textView.setText(!searching && CollectionUtils2.isEmpty(devices) ? "请确认您的电视和您的设备连接到同一WiFi" : "正在搜索设备");
                    break;
                default:
                    ViewHelper2 vh = new ViewHelper2(holder.itemView);
                    if (CollectionUtils2.isEmpty(devices)) {
                        // Placeholder row when the list is empty: it shows a searching or
                        // none-found text and gets no click handler.
                        vh.setText(R.id.item, searching ? "搜索中..." : "未发现可用设备");
                        break;
                    }
                    // Device rows sit at the front, so the adapter position is also the list
                    // index.
                    DeviceInfo deviceInfo = devices.get(position);

                    vh.setText(R.id.item, deviceInfo.getName());
                    vh.setOnClickListener(R.id.item, view -> {
                        deviceSelectListener.apply(deviceInfo);
                        selectedDevice = deviceInfo;
                        // Only device rows are refreshed, so the new highlight shows without
                        // rebinding the animation and hint rows.
                        notifyItemRangeChanged(0, devices.size());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    // The selected device is drawn in the fixed blue 0xFF578AFF, matched by
                    // identity; all others use the fb_black color resource.
                    vh.setTextColor(R.id.item, selectedDevice != null && selectedDevice.getDevice().getIdentity().equals(deviceInfo.getDevice().getIdentity()) ? 0xFF578AFF : holder.itemView.getResources().getColor(R.color.fb_black));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                    SVGAImageView loadingView = new SVGAImageView(parent.getContext());
                    // -1 is MATCH_PARENT; the animation row spans the width at a fixed 84dp
                    // height.
                    loadingView.setLayoutParams(new RecyclerView.LayoutParams(-1, DensityUtils.dpToPx(84.0F)));
                    loadingView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // Stored so the activity can swap the animation shown in this row through
                    // getSvgaView.
                    this.svgaView = loadingView;
                    return new RecyclerView.ViewHolder(loadingView) {
                    };
                case 2:
                    TextView infoTextView = new TextView(parent.getContext());
                    infoTextView.setTextSize(13);
                    infoTextView.setTextColor(0xFFAFBEE4);
                    infoTextView.setGravity(Gravity.CENTER);
                    infoTextView.setLayoutParams(new RecyclerView.LayoutParams(-1, RecyclerView.LayoutParams.WRAP_CONTENT));
                    infoTextView.setPadding(0, DensityUtils.dpToPx(5.0F), 0, DensityUtils.dpToPx(38.0F));
                    return new RecyclerView.ViewHolder(infoTextView) {
                    };
            }
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_device_item_view, parent, false);
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

    }
}
