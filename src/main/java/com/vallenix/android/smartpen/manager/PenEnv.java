/*
 * Checks in turn that the device supports Bluetooth LE, that the location and storage permissions
 * are granted, that Bluetooth is on and that a location provider is enabled, showing a dialog at
 * each step that fails. checkEnvironment stores its callback in resultCallback, which the later
 * steps, the location dialog listener and its observer use to report true once every check passes,
 * or false when the user quits or a step cannot be met. Permission results come back through
 * PenPermissionResultCallback, and a refused permission can lead to the dialog built in
 * requestPermissionDialog.
 */
package com.vallenix.android.smartpen.manager;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.log.logback.ExternalMarker;

import unnamed.AppContext;
import unnamed.Consumer;
import unnamed.LogInitializer;
import unnamed.PermissionRequest;

//环境相关
public class PenEnv {
    public FbActivity activity;
    public Consumer<Boolean> resultCallback;

    public PenEnv(FbActivity activity) {
        this.activity = activity;
    }

    /**
     * Must start each run: the later steps read resultCallback, so each call replaces it with this
     * call's callback.
     */
    public void checkEnvironment(Consumer<Boolean> callback) {
        this.resultCallback = callback;
        // Without BLE the only way out is dismissing the message, which reports false.
        if (!hasBleFeature()) {
            // do not support BLE
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage("手机不支持BLE，请升级你的手机");
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onDismiss() {
                    callback.accept(false);
                }
            });
            builder.setNegativeText("");
            AlertDialog alertDialog = builder.build();
            alertDialog.show();
        } else {
            requestPermissions(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) {
                    // A grant continues to the Bluetooth check; anything else ends the chain with
                    // false.
                    if (granted) {
                        checkBluetooth();
                    } else {
                        callback.accept(false);
                    }
                }
            });
        }
    }

    public final boolean hasBleFeature() {
        PackageManager packageManager = activity.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public final void checkBluetooth() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) {
            // open bluetooth
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage("智能笔需要开启蓝牙");
            builder.setPositiveText("开启");
            builder.setNegativeText("退出");
            // Not cancelable, so the user has to pick a button and the chain always gets an
            // answer.
            builder.setCancelable(false);
            builder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onPositiveClick() {
                    // Three outcomes follow: Bluetooth already on, switching under way, or the
                    // request refused.
                    boolean success = adapter.enable();
                    if (success && adapter.isEnabled()) {
                        checkLocation(PenEnv.this);
                    } else if (success) {
                        // enable() only starts switching Bluetooth on; the chain goes on once the
                        // adapter reports it on, and ends with false if it falls back to off.
                        activity.registerReceiver(new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                                // Intermediate states such as turning on are ignored; the receiver
                                // stays registered until a final on or off state arrives.
                                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                                    activity.unregisterReceiver(this);
                                    if (state == BluetoothAdapter.STATE_ON) {
                                        checkLocation(PenEnv.this);
                                    } else {
                                        resultCallback.accept(false);
                                    }
                                }
                            }
                        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
                    } else {
                        // A refused request is logged and ends the chain with false.
                        LogInitializer.cloudLogger.error(ExternalMarker.create("smartpen"),"open bluetooth fail");
                        resultCallback.accept(false);
                    }
                }

                @Override
                public void onNegativeClick() {
                    resultCallback.accept(false);
                }
            });
            AlertDialog alertDialog = builder.build();
            alertDialog.show();
        } else {
            // Bluetooth already on goes straight to the location check.
            checkLocation(this);
        }
    }

    public final void checkLocationEnabled() {
        // check location
        boolean locationEnabled = false;
        LocationManager locationManager = (LocationManager) AppContext.get().getSystemService(Context.LOCATION_SERVICE);
        // Either the network or the GPS provider being enabled counts as location on.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationEnabled = true;
        }
        if (locationEnabled) {
            resultCallback.accept(true);
        } else {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage("智能笔需要开启位置");
            builder.setPositiveText("开启");
            builder.setNegativeText("退出");
            builder.setCancelable(false);
            // The listener opens settings and re-runs the whole check on return, or reports false
            // on quit.
            builder.setCallback(new LocationSettingsDialogListener(this));
            AlertDialog alertDialog = builder.build();
            alertDialog.show();
        }
    }

    /**
     * These static helpers give LocationSettingsDialogListener and LocationSettingsObserver access
     * to this instance's activity and callback.
     */
    public static void checkLocation(PenEnv env) {
        env.checkLocationEnabled();
    }

    public static Consumer<Boolean> getResultCallback(PenEnv env) {
        return env.resultCallback;
    }

    public static FbActivity getActivity(PenEnv env) {
        return env.activity;
    }

    public static void requestPermissionsFor(PenEnv env, Consumer<Boolean> callback) {
        env.requestPermissions(callback);
    }

    public final void requestPermissions(final Consumer<Boolean> callback) {

        // Fine location and external storage read and write are asked for in one
        // PermissionRequest.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        final PermissionRequest permissionRequest = PermissionRequest.with(activity);
        permissionRequest.permissions(perms);
        permissionRequest.request(new PenPermissionResultCallback(this, callback));
    }

    /**
     * A granted result passes true straight on; otherwise a non-cancelable dialog explains the
     * need and hands its buttons, with the same callback, to PenPermissionDialogCallback.
     */
    public void requestPermissionDialog(Consumer<Boolean> resultCallback, boolean permissionGranted) {
        final Consumer<Boolean> callback = resultCallback;
        if (permissionGranted) {
            callback.accept(true);
        } else {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage("智能笔需要开启蓝牙并允许位置和存储权限");
            builder.setPositiveText("申请权限");
            builder.setNegativeText("退出");
            builder.setCancelable(false);
            builder.setCallback(new PenPermissionDialogCallback(this, callback));
            AlertDialog alertDialog = builder.build();
            alertDialog.show();
        }
    }
}
