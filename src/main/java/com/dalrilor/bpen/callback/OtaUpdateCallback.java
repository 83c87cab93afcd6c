/*
 * Listener for a firmware update that runs in two stages: the download callbacks come first, then
 * the connection and DFU callbacks, which are keyed by the device address.
 */
package com.dalrilor.bpen.callback;

/**
 * Progress of a pen firmware update: the firmware download first, then the DFU steps as the
 * Nordic DFU service reports them. Errors carry the manager's own negative codes or the DFU
 * service's error.
 */
public interface OtaUpdateCallback {

    void downloadProgresscallback(int progress);

    void downloadSucesscallback();

    void onDeviceConnecting(String deviceAddress);

    void onDeviceConnected(String deviceAddress);

    void onDfuProcessStarting(String deviceAddress);

    void onDfuProcessStarted(String deviceAddress);

    /**
     * percent is the overall progress; currentPart and partsTotal count the firmware parts when
     * the update is sent in more than one part.
     */
    void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal);

    void onFirmwareValidating(String deviceAddress);

    void onDeviceDisconnecting(String deviceAddress);

    void onDeviceDisconnected(String deviceAddress);

    void onDfuCompleted(String deviceAddress);

    void onError(int error, String message);
}
