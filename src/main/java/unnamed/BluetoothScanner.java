/*
 * Runs a time-limited pen scan. startScan registers a connect callback with the pen manager,
 * starts scanning and sets a one-shot timer. When the timer fires, it stops the scan and reports
 * the finish to the manager's delegate on the main-thread scheduler. A connection stops the scan
 * early through the same callback, and stopScan removes the callback and cancels the timer. The
 * logging overrides only forward to the interface defaults.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.dalrilor.bpen.command.BiBiCommand;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public class BluetoothScanner implements DebugLoggable {

    public Context context;

    /**
     * Timer for the scan in progress; each startScan replaces it.
     */
    public Disposable scanDisposable;

    public BluetoothScanner(Context context) {
        this.context = context;
    }

    public void startDefaultScan() {
        // Twenty-second default.
        startScan(20);
    }

    public void startScan(int seconds) {
        // Cancels an earlier timer so that an older scan's timeout cannot stop this one.
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        d("startScan");
        CurrentPenManager.getInstance().addDelegate(connectCallback);
        BiBiCommand.startScanWithQueue(context);
        // Emits once after the given seconds and handles that emission on the main-thread
        // scheduler.
        scanDisposable = Observable.just(1)
                .delay(seconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(it -> {
                    // The scan is stopped before onScanFinished is reported; stopScan disposes
                    // this same subscription from inside its own callback.
                    stopScan();
                    CurrentPenManager.getInstance().delegate.onScanFinished();
                }, it -> {
                    // The error path reports to the delegate without calling stopScan, so the
                    // callback stays registered.
                    CurrentPenManager.getInstance().delegate.onScanError(it);
                });
    }

    public void stopScan() {
        d("stopScan");
        CurrentPenManager.getInstance().removeDelegate(connectCallback);
        BiBiCommand.stopscan(context);
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
    }

    // 连接成功后停止扫描
    public PenCallback connectCallback = new PenCallback() {
        @Override
        public void didConnect(BluetoothDevice bluetoothDevice, int status, int newState) {
            // stopScan also disposes the timer, so after a connection onScanFinished is not
            // reported for this scan.
            stopScan();
        }
    };

    /**
     * Each logging override below calls the DebugLoggable default unchanged.
     */
    @Override
    @Deprecated
    public void log(String text) {
        DebugLoggable.super.log(text);
    }

    @Override
    public void info(String text, String prefix) {
        DebugLoggable.super.info(text, prefix);
    }

    @Override
    public void d(String text) {
        DebugLoggable.super.d(text);
    }

    @Override
    public void d(String text, String prefix) {
        DebugLoggable.super.d(text, prefix);
    }

    @Override
    public void e(String text) {
        DebugLoggable.super.e(text);
    }

    @Override
    public void e(String text, String prefix) {
        DebugLoggable.super.e(text, prefix);
    }

    @Override
    public String getDebugTag() {
        return DebugLoggable.super.getDebugTag();
    }

    @Override
    public void warn(String text, String prefix) {
        DebugLoggable.super.warn(text, prefix);
    }
}
