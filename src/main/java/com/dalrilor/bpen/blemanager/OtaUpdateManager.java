/*
 * Drives a firmware update of the connected pen through the Nordic DFU library. otaUpdate checks
 * the storage permission and its arguments, registers dfuProgressListener and downloads the
 * package to savepath/filename. On success, startinitDfu resolves the target address from the
 * connected pen and calls startDFU, which hands the zip to the DfuBaseService subclass given to
 * the constructor. The scan path (scanLeDevice with its callbacks and mGattCallback) connects to
 * mac and also starts DFU once connected. mac, devicename, savepath and filename are shared state
 * that later steps read, so otaUpdate must have filled them first.
 */
package com.dalrilor.bpen.blemanager;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.companion.AssociationRequest;
import android.companion.BluetoothDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.content.IntentSender;
import android.os.Build;
import android.os.Handler;

import com.dalrilor.bpen.callback.OtaUpdateCallback;
import com.dalrilor.bpen.command.BiBiCommand;
import com.dalrilor.bpen.common.DownLoadUtils;
import com.dalrilor.bpen.common.PermissionUtils;

import java.io.File;

import no.nordicsemi.android.dfu.DfuBaseService;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class OtaUpdateManager {


    public String TAG="OtaUpdateManager";
    public Context mContext;
    public OtaUpdateCallback otaUpdateCallback;
    public Class<? extends DfuBaseService> dfuservice;

    public String savepath="";
    public String filename="";
    public String devicename="";
    public String downloadurl="";
    /**
     * Target address for DFU. It stays null until startinitDfu reads it from the connected pen,
     * and startinitDfu may rewrite it; the scan callbacks and startDFU read it.
     */
    public String mac;
    /**
     * new Handler() binds to the looper of the constructing thread, so this class must be built on
     * a thread that has a Looper.
     */
    public OtaUpdateManager(Context mContext, Class<? extends DfuBaseService> dfuservice, OtaUpdateCallback otaUpdateCallback){
        this.mContext=mContext;
        this.dfuservice=dfuservice;
        this.otaUpdateCallback=otaUpdateCallback;
        mHandler=new Handler();
    }
    /**
     * Turns each pair of hex digits into one byte, high digit first, so "0aff" gives {0x0a, (byte)
     * 0xff}. An odd-length string loses its last digit because len/2 rounds down.
     */
    public static byte[] HextoByteArray(String hexString) {
        int len = hexString.length();
        hexString = hexString.toLowerCase();
        byte[] bytes = new byte[len/2];
        int stringIndex = 0;
        for (int i = 0; i < bytes.length; i++) {
            byte high = (byte) (Character.digit(hexString.charAt(stringIndex), 16) & 0xff);
            byte low = (byte) (Character.digit(hexString.charAt(stringIndex + 1), 16) & 0xff);
            byte value = (byte) (high << 4 | low);
            bytes[i] = value;
            stringIndex += 2;
        }
        return bytes;
    }
    /**
     * Returns 0 when no pen is connected, 2 when the connected pen's name contains "B2DFU", and 1
     * otherwise. startinitDfu shifts the address only for 1 and uses the pen's own address for 2.
     */
    private int checkConnect(){
        BluetoothDevice connectedPen = BiBiCommand.getConnectedPen();
        if(connectedPen!=null){
            if(connectedPen.getName().contains("B2DFU")){
                return 2;
            }else{
                return 1;
            }
        }else{
            return 0;
        }
    }
    public BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @SuppressLint("NewApi")
        @Override
        public void onLeScan(final BluetoothDevice device,final int rssi,final byte[] scanRecord) {
            new Runnable() {
                @Override
                public void run() {
                    // Both sides are lowercased, so mac may be stored in either case, but it must
                    // be non-null by the time a device is reported.
                    if (device.getAddress().toLowerCase().equals(mac.toLowerCase())) {
                        mBluetoothAdapter.stopLeScan(mLescopScanCallback);
                        devicename=device.getName();
                        mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);
                        mBluetoothGatt.connect();
                    }
                }
            };
        }
    };
    @SuppressLint("NewApi")
    public BluetoothAdapter.LeScanCallback mLescopScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(final BluetoothDevice device,final  int rssi,final  byte[] scanRecord) {
        }
    };
    /**
     * Starts an LE scan and asks CompanionDeviceManager to associate the single device whose
     * address is mac. A missing BluetoothManager or adapter reports -4 or -5 and returns before
     * scanning. When the device is found, it is fetched by mac and connected directly, and
     * mGattCallback then starts DFU.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    private void scanLeDevice(boolean enable)
    {

        mBluetoothManager= (BluetoothManager)mContext.getSystemService(Context.BLUETOOTH_SERVICE);

        if(mBluetoothManager==null){
            otaUpdateCallback.onError(-4,"Unable to initialize BluetoothManager");
            return;
        }

        mBluetoothAdapter=mBluetoothManager.getAdapter();

        if(mBluetoothAdapter==null){
            otaUpdateCallback.onError(-5,"Unable to obtain a BluetoothAdapter");
            return;
        }
        mBluetoothAdapter.startLeScan(mLeScanCallback);

        CompanionDeviceManager deviceManager = mContext.getSystemService(CompanionDeviceManager.class);
        BluetoothDeviceFilter deviceFilter = new BluetoothDeviceFilter.Builder()
                .setAddress(mac)
                .build();
        AssociationRequest pairingRequest = new AssociationRequest.Builder()
                .addDeviceFilter(deviceFilter)
                .setSingleDevice(true)
                .build();
        // onDeviceFound never launches chooserLauncher; it connects straight to the device at mac,
        // while a failed association reports -6.
        deviceManager.associate(pairingRequest,
                new CompanionDeviceManager.Callback() {
                    @Override
                    public void onDeviceFound(IntentSender chooserLauncher) {
                        mBluetoothAdapter.stopLeScan(mLescopScanCallback);
                        BluetoothDevice device=mBluetoothAdapter.getRemoteDevice(mac);
                        devicename=device.getName();
                        mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);
                        mBluetoothGatt.connect();
                    }

                    @Override
                    public void onFailure(CharSequence error) {
                        otaUpdateCallback.onError(-6,"未找到设备");
                    }
                }, null);

    }
    public Handler mHandler;
    @SuppressLint("NewApi")
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothManager mBluetoothManager;
    /**
     * Holds the most recent GATT connection opened by either scan path.
     */
    public BluetoothGatt mBluetoothGatt;
    @SuppressLint("NewApi")
    public final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        // Starts DFU on every transition to STATE_CONNECTED, whatever status says. It passes
        // keepBond false, forceDFU true and a receipt notification value of 0.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, final int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            if (newState == BluetoothProfile.STATE_CONNECTED){
                startDFU(false,true,0);
            }
        }
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        }
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,BluetoothGattDescriptor descriptor,int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }
    };
    /**
     * Builds a DfuServiceInitiator for mac using the cached device name and starts the service
     * class from the constructor on savepath/filename. For savepath "/sdcard/fw" that is
     * "/sdcard/fw/OtaFile.zip". On API 26 and up it also leaves the DFU notification enabled and
     * asks for the bond to be restored. Resume is disabled, so an interrupted transfer restarts
     * from the beginning.
     */
    private void startDFU(boolean keepBond,boolean forceDFU,int PacketReceiptNotificationsValue){
        final DfuServiceInitiator dfuInitiator = new DfuServiceInitiator(mac);
        dfuInitiator.setDeviceName(devicename);
        dfuInitiator.setKeepBond(keepBond);
        dfuInitiator.setForceDfu(forceDFU);
        dfuInitiator.setPacketsReceiptNotificationsValue(PacketReceiptNotificationsValue);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dfuInitiator.setDisableNotification(false);
            dfuInitiator.setRestoreBond(true);
        }

        dfuInitiator.disableResume();
        dfuInitiator.setZip(savepath+"/"+filename);
        dfuInitiator.start(mContext, dfuservice);
    }
    private void startinitDfu(){
        int connectStatus =checkConnect();
        if(connectStatus==0){
            otaUpdateCallback.onError(-2,"设备未连接");
            return;
        }
        mac = BiBiCommand.getConnectedDevice();
        // Only a colon-separated address with six parts proceeds; anything else reports -3.
        String[] macSplit = mac.split(":");
        if (macSplit.length == 6) {
            // For status 1 the pen is told to upgrade before the address is shifted. For example,
            // AA:BB:CC:DD:EE:0F becomes AA:BB:CC:DD:EE:10.
            if (connectStatus == 1){
                BiBiCommand.upgradePenFirmwareWithProgress(mContext);
                // DFU target address: the last MAC byte incremented by one
                byte[] bt = HextoByteArray(mac.replaceAll(":",""));
                // bt[5] is signed, so 0xFF is -1 and -1 + 1 = 0, which prints as "0" and is padded
                // to "00". 0x80 gives -127 & 0xff = 0x81.
                String endmac =Integer.toHexString(((int) bt[5] + 1)& 0xff) ;
                if (endmac.length()==1){
                    endmac ="0"+endmac;
                }
                // The first five parts are reused exactly as given, and only the new last part is
                // upper-cased.
                mac = macSplit[0]+":"+macSplit[1]+":"+macSplit[2]+":"+macSplit[3]+":"+macSplit[4]+":"+endmac.toUpperCase() ;
            }
            // Status 2 reaches this point with the connected address unchanged.
            startDFU(false, true, 0);

        }else{
            otaUpdateCallback.onError(-3,"参数错误");
        }
    }
    /**
     * Checks run in a fixed order: storage permission (-9), then an empty URL (-7), then an empty
     * path. The file name is always OtaFile.zip under the given path.
     */
    public void otaUpdate(String url,String path){
        savepath=path;
        filename="OtaFile.zip";
        downloadurl=url;
        boolean storage=PermissionUtils.hasStoragePermission(mContext);
        if(!storage){
            otaUpdateCallback.onError(-9,"文件读写权限异常");
            return;
        }
        if(downloadurl.equals("")){
            otaUpdateCallback.onError(-7,"固件下载连接为空");
            return;
        }

        // An empty path never reaches the download; it reports -8 or -7 and returns.
        if(savepath.equals("")){
            File file = new File(savepath);
            if (!file.exists()) {
                otaUpdateCallback.onError(-8,"缓存目录不存在");
                return;
            }
            otaUpdateCallback.onError(-7,"固件下载连接为空");
            return;
        }
        // The listener is registered before the download starts, so it is already in place when
        // startinitDfu launches DFU. Only onDfuCompleted and onError remove it.
        DfuServiceListenerHelper.registerProgressListener(mContext, dfuProgressListener);

        // The callbacks drive the rest of the flow. Progress is forwarded unchanged and failure
        // reports -1. On success, the pen is told to upgrade, the caller is notified, and
        // startinitDfu resolves the target and starts DFU.
        DownLoadUtils.get().download(downloadurl,path, filename,true, new DownLoadUtils.DownloadCallback() {
            @Override
            public void onSuccess() {
                BiBiCommand.upgradePenFirmwareWithProgress(mContext);
                otaUpdateCallback.downloadSucesscallback();
                startinitDfu();

            }

            @Override
            public void onFailure() {
                otaUpdateCallback.onError(-1,"固件下载出错");
            }

            @Override
            public void onProgress(int progress) {
                otaUpdateCallback.downloadProgresscallback(progress);
            }
        });
    }
    /**
     * Relays DFU library events to otaUpdateCallback one for one; only onEnablingDfuMode and
     * onDfuAborted are dropped. The library's error codes and messages share the same onError
     * channel as this class's negative codes. Completion or an error also unregisters the
     * listener, which ends event delivery for this update.
     */
    public final DfuProgressListener dfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            otaUpdateCallback.onDeviceConnecting(deviceAddress);
        }

        @Override
        public void onDeviceConnected(final String deviceAddress) {
            otaUpdateCallback.onDeviceConnected(deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            otaUpdateCallback.onDfuProcessStarting(deviceAddress);

        }

        @Override
        public void onDfuProcessStarted(final String deviceAddress) {
            otaUpdateCallback.onDfuProcessStarted(deviceAddress);

        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            otaUpdateCallback.onProgressChanged(deviceAddress,percent,speed,avgSpeed,currentPart,partsTotal);
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            otaUpdateCallback.onFirmwareValidating(deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            otaUpdateCallback.onDeviceDisconnecting(deviceAddress);

        }

        @Override
        public void onDeviceDisconnected(final String deviceAddress) {
            otaUpdateCallback.onDeviceDisconnected(deviceAddress);

        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            otaUpdateCallback.onDfuCompleted(deviceAddress);
            DfuServiceListenerHelper.unregisterProgressListener(mContext, dfuProgressListener);
        }


        @Override // 取消DFU升级时的回调
        public void onDfuAborted(final String deviceAddress) {

        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            otaUpdateCallback.onError(error,message);
            DfuServiceListenerHelper.unregisterProgressListener(mContext, dfuProgressListener);

        }
    };

}
