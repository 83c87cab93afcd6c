/*
 * Runs as an Android bound service that owns one BLE GATT link to a pen: it scans, connects,
 * discovers services, turns on notifications for one characteristic and writes commands to
 * another. Notification bytes are unwrapped with ByteCodec and put on a ByteQueue. A
 * DataProcessThread started in initialize blocks on that queue and routes each packet by its first
 * byte to inline response handling, DataPacketHandler, PacketAssembler or BatchPointManager, and
 * their results reach the BlueDelegate. Commands come in as broadcast intents to commandReceiver
 * or through the binder, and outgoing bytes are wrapped with the device address before they are
 * written. setblueDelegate must run before a link produces data, because the callbacks and packet
 * handlers use delegate directly.
 */
package com.dalrilor.bpen.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.RequiresApi;

import com.dalrilor.bpen.binder.BiBiBinder;
import com.dalrilor.bpen.blemanager.BatchPointManager;
import com.dalrilor.bpen.blemanager.DataPacketHandler;
import com.dalrilor.bpen.blemanager.PacketAssembler;
import com.dalrilor.bpen.callback.DataCallback;
import com.dalrilor.bpen.callback.ScanCallback;
import com.dalrilor.bpen.common.ByteCodec;
import com.dalrilor.bpen.common.DeviceCommands;
import com.dalrilor.bpen.common.Logger2;
import com.dalrilor.bpen.decode.LegacyPenDecoder;
import com.dalrilor.bpen.decode.PenPointDecoder;
import com.dalrilor.bpen.decode.PenStreamDecoder;
import com.dalrilor.bpen.delegate.BlueDelegate;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Lint's NewApi check is turned off for the whole class; calls that need a newer API level are
 * guarded one by one with Build.VERSION.SDK_INT checks, as in registerCommandReceiver,
 * enableNotifications, writeCharacteristic and connect.
 */
@SuppressLint("NewApi")
public class BluetoothLEService extends Service {

    public static final String TAG = BluetoothLEService.class.getSimpleName();
    /**
     * Set to false whenever the GATT callback reports a disconnection.
     */
    public static boolean isSending;

    /**
     * Holds STATE_CONNECTED (2) or STATE_DISCONNECTED (0) and is written only through
     * setConnectionState from the GATT callback.
     */
    public int connectionState;
    /**
     * Address passed to the last connectGatt call; when connect is asked for the same address
     * while bluetoothGatt is still set, it reuses that handle through gatt.connect() instead of
     * building a new one, and closeGatt and initialize set it to null so the next connect always
     * starts fresh.
     */
    public String lastAddress;
    /**
     * Static, so there is one GATT handle for the process; null means there is no link object, and
     * every write path and static getter checks it before use.
     */
    public static BluetoothGatt bluetoothGatt;
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;

    // 心跳
    public Handler heartbeatHandler;
    /**
     * Last sequence byte read at offset 5 of a notify packet in broadcastUpdate; -1 means none has
     * been seen yet.
     */
    public int packetSequence = -1;
    //发现蓝牙的回调
    public ScanCallback scanCallback;
    public Handler scanHandler;
    /**
     * Stops the LE scan and broadcasts ACTION_SCAN_STOP; stopScan removes it from scanHandler so
     * that a pending run cannot fire after a manual stop.
     */
    public Runnable stopScanTask;
    /**
     * Like stopScanTask, but it reports either ACTION_SCAN_STOP or
     * ACTION_RESULT_SCANDEVICE_NOTFOUND, depending on whether scanCallback found its target, and
     * puts that target address in the "address" extra.
     */
    public Runnable scanTimeoutTask;
    public BlueDelegate delegate;
    /**
     * Both 256-byte arrays are created in initialize: broadcastUpdate copies a packet into
     * receivedBytes, and broadcastReceivedData copies all 256 bytes into receiveBuffer, which goes
     * into the broadcast.
     */
    public byte[] receivedBytes;
    public byte[] receiveBuffer;
    /**
     * Static copies of the connected device's address and name, set on STATE_CONNECTED and cleared
     * on a full disconnect; the status-143 reconnect path reads connectedAddress without clearing
     * it.
     */
    public static String connectedAddress = "";
    public static String connectedName = "";

    /**
     * Registered in initialize through registerCommandReceiver and unregistered in onDestroy.
     */
    public BroadcastReceiver commandReceiver;
    //各种数据包处理类 结果交给 BlueDelegate 处理
    // 首字节 0x01 的数据包
    public PacketAssembler statusHandler;
    // 首字节 0x02 的数据包
    public BatchPointManager controlHandler;
    // 首字节 0x00、次字节 0x01 的数据包
    public DataPacketHandler dataHandler;

    /**
     * Passed to the three packet handlers; any byte[] they hand back is wrapped and written to the
     * device through sendPacket, and a result of any other type would fail the cast.
     */
    public DataCallback dataCallback;
    /**
     * 连接状态改变得到的回调
     * 接口 在 连接成功函数发起的时候得到的ble 回调
     */
    public final BluetoothGattCallback gattCallback;


    /**
     * The standard Client Characteristic Configuration descriptor; enableNotifications writes
     * ENABLE_NOTIFICATION_VALUE to it on the notify characteristic.
     */
    public static final UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * The service that must be found on the device; if it is missing, enableNotifications
     * schedules a reconnect and writeCharacteristic broadcasts DEVICE_DOES_NOT_SUPPORT_UART.
     */
    public static final UUID serviceUuid = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    /**
     * Outgoing commands are written to this characteristic, and notifications arrive from the next
     * one.
     */
    public static final UUID writeCharacteristicUuid = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID notifyCharacteristicUuid = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");

    static {
        // 结果未使用
        UUID.fromString("00000001-1234-5678-9ABC-DEF012345678");
        new ArrayList<>();
    }

    /**
     * Created in the constructor; it writes a heartbeat command and reposts itself every 2000 ms
     * until sendDataFromIntent or disconnect removes it.
     */
    public Runnable heartbeatTask;
    /**
     * Hands packets from the GATT callback thread to DataProcessThread; offer wakes the consumer
     * that poll has blocked.
     */
    public ByteQueue byteQueue = new ByteQueue();
    /**
     * Set by enableNotifications when the expected service is missing, and read one second later
     * by reconnectTask.
     */
    public String pendingAddress;

    /**
     * Timing counters that only DataProcessThread updates, from the last byte of point packets; -1
     * in lastTimestamp and firstTimestamp means no point packet has arrived yet.
     */
    public long timeOffset = 0;
    public long maxTimeOffset = 0;
    public long lastTimestamp = -1;
    public long firstTimestamp = -1;
    public long receivePoint = 0;

    /**
     * Reads the address from the live GATT handle rather than from connectedAddress, so it returns
     * "" as soon as closeGatt has set bluetoothGatt to null.
     */
    public static String getConnectedAddress() {
        if (bluetoothGatt != null && bluetoothGatt.getDevice() != null) {
            return bluetoothGatt.getDevice().getAddress();
        }
        return "";
    }

    public static BluetoothDevice getConnectedDevice() {
        if (bluetoothGatt != null && bluetoothGatt.getDevice() != null) {
            return bluetoothGatt.getDevice();
        }
        return null;
    }

    public static BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    /**
     * Builds every callback, runnable and Handler up front; the no-argument Handler() binds to the
     * constructing thread's looper, which for a Service is the main thread.
     */
    public BluetoothLEService() {
        // 结果未使用
        new HashMap<>();

        heartbeatHandler = new Handler();

        dataCallback = new DataCallback() {
            @Override
            public void onData(Object resultObject) {
                byte[] send = (byte[]) resultObject;
                sendPacket(send);
            }
        };

        // 发现 蓝牙的回调  接口
        scanCallback = new ScanCallback(BluetoothLEService.this, delegate);
        scanHandler = new Handler();
        stopScanTask = new Runnable() {
            @Override
            public void run() {
                getBluetoothAdapter(BluetoothLEService.this).stopLeScan(scanCallback);
                Intent intent = new Intent(ACTION_SCAN_STOP);
                sendBroadcast(intent);

            }
        };
        scanTimeoutTask = new Runnable() {
            @Override
            public void run() {
                getBluetoothAdapter(BluetoothLEService.this).stopLeScan(scanCallback);
                Intent intent;
                if (scanCallback.isFound()) {
                    intent = new Intent(ACTION_SCAN_STOP);

                } else {
                    intent = new Intent(ACTION_RESULT_SCANDEVICE_NOTFOUND);
                }
                intent.putExtra("address", scanCallback.getAddress());
                sendBroadcast(intent);
            }
        };
        //广播接收者 处理 发送 扫描 连接 断开 等相关广播
        commandReceiver = new BroadcastReceiver() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            public void onReceive(Context context, Intent intent) {
                // Routes command broadcasts registered in registerCommandReceiver; TEXT_RECIEDATA
                // is accepted and does nothing.
                switch (intent.getAction()) {
                    case ACTION_DISCONNECTED:
                        disconnect(); // 断开连接
                        break;
                    case TEXT_RECIEDATA:

                        break;
                    case BluetoothDevice.ACTION_FOUND:
                        // Handles classic discovery results: only devices whose name contains
                        // "B2-" are re-broadcast as ACTION_RESULT_SCANDEVICE with their address.
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        //连接ble的信号量
                        short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
                        if (device.getName() != null && device.getName().contains("B2-")) {
                            Intent foundIntent = new Intent(ACTION_RESULT_SCANDEVICE);
                            foundIntent.putExtra("address", device.getAddress());
                            context.sendBroadcast(foundIntent); // 发送 BLE 扫描广播

                        }
                        break;
                    // writeCharacteristic sends this action itself when the service or write
                    // characteristic is missing, so that case comes back here and drops the link.
                    case DEVICE_DOES_NOT_SUPPORT_UART:


                        disconnect();
                        break;
                    case ACTION_START_HEARTBEAT:
                        startHeartbeat();

                        break;
                    // Expects the payload as a byte array in the "data" extra; sending it also
                    // stops the heartbeat.
                    case ACTION_SEND_DATA:
                        sendDataFromIntent(intent);
                        break;
                    case ACTION_CONNECT:
                        String address = intent.getStringExtra("address");
                        connect(address);
                        break;
                    case ACTION_SCAN:
                        startScan(BluetoothLEService.this);

                        break;
                    case ACTION_STOP_SCAN:
                        stopScanFor(BluetoothLEService.this);

                        break;
                    // Unlike ACTION_CONNECT, this scans first and gives the target address to
                    // scanCallback through startScanToConnect.
                    case ACTION_SCAN_TO_CONNECT:
                        String address2 = intent.getStringExtra("address");

                        scanAndConnect(BluetoothLEService.this, address2);
                        break;

                }

            }

        };


        // BluetoothGattCallback methods are called by the Bluetooth stack off the main thread;
        // onCharacteristicChanged only enqueues bytes and leaves parsing to DataProcessThread.
        gattCallback = new BluetoothGattCallback() {
            /**
             * 数据解析入口
             */
            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                getTag();
                String data1 = "onConnectionStateChange@@@@###  " + gatt.getDevice().getAddress();

                byte[] data = characteristic.getValue();
                // Unwrapping is keyed by the device address, matching ByteCodec.wrap in
                // writeCommand and sendPacket.
                byte[] unwrapData = ByteCodec.unwrap(gatt.getDevice().getAddress(), data);
                // offer throws IllegalArgumentException for a zero-length array and otherwise
                // wakes the blocked DataProcessThread.
                byteQueue.offer(unwrapData);
            }

            /*
            连接状态的变化
             */
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                getTag();

                String str_debug = "printHexString Disconnected @@@@###  " + status + "    " + newState;

                // On connect, firmwareVersion is cleared so that a version from an earlier pen is
                // not reported until the new device answers.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    connectedAddress = gatt.getDevice().getAddress();
                    connectedName = gatt.getDevice().getName();
                    firmwareVersion = "";
                    getTag();
                    String connect_mac = "this.connect_mac  " + connectedAddress;


                    setConnectionState(BluetoothLEService.this, STATE_CONNECTED);

                    sendAction(ACTION_GATT_CONNECTED);

                    getTag();
                    getTag();
                    // discoverServices is called while this string is built, so service discovery
                    // starts here; its boolean result ends up only in the string.
                    String getbluedata = " getbluedata Attempting to start service discovery:" + gatt.discoverServices();

                    getTag();
                    String printHexString = "printHexString Disconnected ++++ ." + status;



                    // didConnect runs after discovery has been requested, so the delegate is told
                    // before notifications are enabled.
                    delegate.didConnect(gatt.getDevice(), status, newState);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    isSending = false;

                    getTag();
                    firmwareVersion = "";
                    // For status 143 the same address is connected again without closing the GATT
                    // or clearing state; because lastAddress still matches, connect normally
                    // reuses the handle through gatt.connect().
                    if (143 == status) {
                        // 重新连接
                        connect(connectedAddress);
                    } else {
                        // Full teardown: close and null the handle, clear the static identity,
                        // broadcast, and reset the three static stream decoders so that a later
                        // link does not parse new bytes against old partial state.
                        closeGatt();
                        connectedAddress = "";
                        connectedName = "";
                        setConnectionState(BluetoothLEService.this, STATE_DISCONNECTED);
                        getTag();
                        sendAction(ACTION_GATT_DISCONNECTED);

                        //断连 数据流解析器 清楚
                        PenPointDecoder.reset();
                        PenStreamDecoder.reset();
                        LegacyPenDecoder.reset();
                        delegate.didDisconnect(gatt.getDevice(), status, newState);
                    }
                } else {
                    String getbluedata = "### getbluedata onConnectionStateChange  " + newState;
                    getTag();
                    getTag();
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                // The only descriptor write in this class is the notification enable in
                // enableNotifications, so the ACK is the first command on a new link and is sent
                // once notifications are on.
                super.onDescriptorWrite(gatt, descriptor, status);
                getTag();
                //通知开启之后 发送 ACK
                sendAck();
            }

            //蓝牙服务uuid发现完毕
            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {

                getTag();

                // On success the broadcast goes out first and notifications are enabled after it;
                // on failure the delegate gets a didDisconnect with STATE_DISCONNECTED while the
                // GATT handle stays open.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    getTag();
                    String printHexString = "printHexString  mBluetoothGatt = " + bluetoothGatt;

                    //发送广播 所有的 service 被发现，外面 可以根据所需的service 发送各种指令等。
                    sendAction(ACTION_GATT_SERVICES_DISCOVERED);
                    enableNotifications(gatt);
                } else {
                    String gatt1 = "onServicesDiscovered received: " + status;

                    delegate.didDisconnect(gatt.getDevice(), status, BluetoothProfile.STATE_DISCONNECTED);
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                getTag();
                String getbluedata = "onConnectionStateChange @@@@###    onCharacteristicRead  " + status;
                // Only successful reads are passed on, and broadcastUpdate then ignores any
                // characteristic other than the notify one.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
                }
            }

        };

        binder = new BiBiBinder(this);

        // Writes a two-byte heartbeat and then schedules itself again, so one startHeartbeat
        // starts an endless 2 s chain that only removeCallbacks ends.
        heartbeatTask = new Runnable() {
            @Override
            public void run() {
                byte[] heartbeat = {0, 8};
                String printHexString = "printHexString  hearthrunnable " + heartbeat;
                writeCommand(heartbeat);
                heartbeatHandler.postDelayed(this, 2000);
            }
        };

        pendingAddress = "";
        reconnectHandler = new Handler();
        //重新连接
        reconnectTask = new Runnable() {
            @Override
            public void run() {
                // closeGatt runs first so that lastAddress is null, which makes connect build a
                // new GATT rather than reuse the old handle.
                closeGatt();
                connect(pendingAddress);
            }
        };
    }

    /**
     * Static helpers that take the service instance, like this one and the forwarders below, let
     * other classes reach private members such as sendPacket, writeCommand, sendAction and
     * stopScan.
     */
    public static int setConnectionState(BluetoothLEService bluetoothLEService, int state) {
        bluetoothLEService.connectionState = state;
        return state;
    }

    public static void sendPacketFor(BluetoothLEService bluetoothLEService, byte[] send) {
        bluetoothLEService.sendPacket(send);

    }

    public static void scanAndConnect(BluetoothLEService bluetoothLEService, String address) {
        bluetoothLEService.startScanToConnect(address);

    }

    public static void broadcastUpdateFor(BluetoothLEService bluetoothLEService, String action, BluetoothGattCharacteristic characteristic) {
        bluetoothLEService.broadcastUpdate(action, characteristic);
    }

    public static String getTag() {
        return TAG;
    }


    private void broadcastUpdate(String action, BluetoothGattCharacteristic characteristic) {
        String toString = "&&&&&&!!!broadcastUpdate  " + characteristic.toString();
        System.out.println("broadcastUpdate:" + characteristic.toString());
        // Only the notify characteristic is handled: its bytes go into receivedBytes and out as a
        // broadcast, and the sequence byte is tracked.
        if (notifyCharacteristicUuid.equals(characteristic.getUuid())) {
            Calendar c = Calendar.getInstance();
            long ms = c.get(Calendar.MILLISECOND);
            long ss = c.get(Calendar.SECOND);
            System.out.println("receive: timestamp: " + ss + " " + ms);

            byte[] data = characteristic.getValue();
            int length = data.length;
            // The copy is limited by both lengths, so bytes past 256 are dropped, and bytes past a
            // shorter packet keep whatever earlier packets left there.
            for (int i = 0; i < data.length && i < receivedBytes.length; i++)
                receivedBytes[i] = data[i];
            broadcastReceivedData(action);
            if (data.length > 5) {
                int pack = data[5] & 0xff;
                // The expected next value is the previous one plus 1, wrapping at 256: 255 then 0
                // matches, while 3 followed by 7 resets to 7. Either way packetSequence ends equal
                // to data[5].
                if (packetSequence < 0) {
                    packetSequence = (data[5] & 0xff);
                } else {
                    packetSequence++;
                    packetSequence = packetSequence % 256;
                    if (packetSequence != pack) {
                        packetSequence = pack;
                    }
                }
            }

        }
    }


    public static BluetoothAdapter getBluetoothAdapter(BluetoothLEService bluetoothLEService) {
        return bluetoothLEService.bluetoothAdapter;
    }

    public static void startScan(BluetoothLEService bluetoothLEService) {
        bluetoothLEService.beginLeScan();
    }

    public static void sendActionFor(BluetoothLEService bluetoothLEService, String action) {
        bluetoothLEService.sendAction(action);
    }

    public static void sendCommandFor(BluetoothLEService bluetoothLEService, byte[] data) {
        bluetoothLEService.writeCommand(data);
    }

    /**
     * Sends a broadcast that holds only the action, with no extras.
     */
    private void sendAction(String action) {
        Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    /**
     * 发送指令
     *
     * @param senddata
     */
    private void writeCommand(byte[] senddata) {
        if (bluetoothGatt == null || bluetoothGatt.getDevice() == null) {
            return;
        }
        Logger2.log(senddata, " senddata11 ");
        // Does nothing when there is no GATT handle or device; otherwise the command is wrapped
        // with the device address and written by writeCharacteristic.
        byte[] wrap = ByteCodec.wrap(bluetoothGatt.getDevice().getAddress(), senddata);
        Logger2.log(wrap, " senddata ");

        writeCharacteristic(wrap);
    }

    public static void stopScanFor(BluetoothLEService bluetoothLEService) {
        bluetoothLEService.stopScan();
    }

    /**
     * 数据接收
     *
     * @param action
     */
    private void broadcastReceivedData(String action) {
        // Copies exactly 256 bytes, so it needs both arrays allocated by initialize.
        System.arraycopy(this.receivedBytes, 0, this.receiveBuffer, 0, 256);
        Intent intent = new Intent(action);
        Bundle bundle = new Bundle();
        bundle.putByteArray("Receive_Buffer", this.receiveBuffer);
        intent.putExtra("Receive_Data", bundle);
        sendBroadcast(intent);
    }

    /**
     * 写 发送指令
     *
     * @param send
     */
    private void sendPacket(byte[] send) {
        // Holds the service's monitor while it wraps and writes, so sends from dataCallback do not
        // interleave; writeCommand takes no lock.
        synchronized (this) {
            if (bluetoothGatt == null || bluetoothGatt.getDevice() == null) {
                return;
            }
            Logger2.log(send, "0 senddata11 ");
            byte[] wrap = ByteCodec.wrap(bluetoothGatt.getDevice().getAddress(), send);
            writeCharacteristic(wrap);

        }
    }

    private void logMessage(String mess) {
    }


    /**
     * 手机扫蓝牙 并连接 指定device
     *
     * @param address
     */
    private void startScanToConnect(String address) {
        // getRemoteDevice throws IllegalArgumentException for a malformed address; for a valid
        // one, any running scan is stopped, and the target address is stored on scanCallback
        // before a new LE scan starts.
        BluetoothDevice mbluetoothDeviceRemoteDevice = bluetoothAdapter.getRemoteDevice(address);
        if (mbluetoothDeviceRemoteDevice != null) {
            stopScan();
        } else {
            return;
        }
        scanCallback.setAddress(address);
        bluetoothAdapter.startLeScan(scanCallback);
    }

    private void logCharacteristics() {
        // Reads the static bluetoothGatt, not the handle given to enableNotifications, and builds
        // one string for each property bit of each characteristic; nothing is emitted.
        List<BluetoothGattService> mservices = bluetoothGatt.getServices();
        for (BluetoothGattService mservice : mservices) {
            List<BluetoothGattCharacteristic> mcharacteristics = mservice
                    .getCharacteristics();
            for (BluetoothGattCharacteristic mcharacteristic : mcharacteristics) {
                int charaprop = mcharacteristic.getProperties();
                if ((charaprop & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                    UUID read_chara = mcharacteristic.getUuid();
                    UUID read_service = mservice.getUuid();
                    String printHexString = "printHexString Disconnected 11read_chara=" + read_chara + "----read_service=" + read_service;

                }
                if ((charaprop & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    UUID write_chara = mcharacteristic.getUuid();
                    UUID write_service = mservice.getUuid();
                    String printHexString = "printHexString Disconnected 22write_chara=" + write_chara + "----write_service=" + write_service;

                }
                if ((charaprop & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                    UUID write_chara = mcharacteristic.getUuid();
                    UUID write_service = mservice.getUuid();
                    String printHexString = "printHexString Disconnected 33write_chara=" + write_chara + "----write_service=" + write_service;

                }
                if ((charaprop & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    UUID notify_chara = mcharacteristic.getUuid();
                    UUID notify_service = mservice.getUuid();
                    String printHexString = "printHexString Disconnected 44notify_chara=" + notify_chara + "----notify_service=" + notify_service;

                }
                if ((charaprop & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                    UUID indicate_chara = mcharacteristic.getUuid();
                    UUID indicate_service = mservice.getUuid();

                    String printHexString = "printHexString Disconnected 55indicate_chara=" + indicate_chara + "----indicate_service=" + indicate_service;

                }
            }
        }
    }


    /**
     * Incoming command actions, all added to the filter in registerCommandReceiver and handled in
     * commandReceiver.
     */
    public static final String ACTION_CONNECT = "ACTION_CONNECT";
    public static final String ACTION_SCAN = "ACTION_SCAN";//扫描action
    public static final String ACTION_STOP_SCAN = "ACTION_STOP_SCAN";//停用扫描
    public static final String ACTION_SCAN_TO_CONNECT = "ACTION_SCAN_TO_CONNECT";
    public static final String ACTION_START_HEARTBEAT = "ACTION_START_HEARTBEAT";//心跳
    public static final String ACTION_SEND_DATA = "ACTION_SEND_DATA";
    public static final String ACTION_DISCONNECTED = "ACTION_DISCONNECTED"; // 断开连接
    public static final String TEXT_RECIEDATA = "TEXT_RECIEDATA";
    public static final String DEVICE_DOES_NOT_SUPPORT_UART = "DEVICE_DOES_NOT_SUPPORT_UART";

    /**
     * Same values as BluetoothProfile.STATE_CONNECTED and STATE_DISCONNECTED.
     */
    public static final int STATE_CONNECTED = 2;
    /**
     * Outgoing actions that this service broadcasts to report the scan, connection and data state.
     */
    public static final String ACTION_SCAN_STOP = "ACTION_SCAN_STOP";
    public static final String ACTION_GATT_DISCONNECTED = "ACTION_GATT_DISCONNECTED"; // 连接断开
    public static final String ACTION_RESULT_SCANDEVICE = "ACTION_RESULT_SCANDEVICE";//发现设备广播
    public static final String ACTION_RESULT_SCANDEVICE_NOTFOUND = "ACTION_RESULT_SCANDEVICE_NOTFOUND";

    public static final String ACTION_GATT_CONNECTED = "ACTION_GATT_CONNECTED"; // 连接成功
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "ACTION_GATT_SERVICES_DISCOVERED"; // 结束 discover
    public static final String ACTION_DATA_AVAILABLE = "ACTION_DATA_AVAILABLE"; // 数据到来可用
    public static final int STATE_DISCONNECTED = 0;
    /**
     * Static; cleared on each connect and disconnect and set when a device response with second
     * byte 5 arrives.
     */
    public static  String firmwareVersion ="";

    // 绑定 binder
    public final IBinder binder;

    public Runnable reconnectTask;
    public Handler reconnectHandler;

    private void registerCommandReceiver() {
        final IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(ACTION_CONNECT);
        mIntentFilter.addAction(ACTION_SCAN);
        mIntentFilter.addAction(ACTION_STOP_SCAN);
        mIntentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        mIntentFilter.addAction(ACTION_START_HEARTBEAT);
        mIntentFilter.addAction(ACTION_SEND_DATA);
        mIntentFilter.addAction(ACTION_DISCONNECTED);
        mIntentFilter.addAction(TEXT_RECIEDATA);
        mIntentFilter.addAction(DEVICE_DOES_NOT_SUPPORT_UART);
        mIntentFilter.addAction(ACTION_SCAN_TO_CONNECT);

        // From API 33 the receiver is registered as not exported, so other apps cannot send it
        // these command actions.
        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(commandReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(commandReceiver, mIntentFilter);
        }
    }

    private void beginLeScan() {
        // An empty target address means a plain scan, not one aimed at a specific device as in
        // startScanToConnect.
        scanCallback.setDelegate(delegate);
        scanCallback.setAddress("");
        bluetoothAdapter.startLeScan(scanCallback);
    }

    public void closeGatt() {
        if (bluetoothGatt == null) {
            return;
        }
        // Clearing lastAddress as well makes the next connect build a new GATT, even for the same
        // address.
        lastAddress = null;
        bluetoothGatt.close();
        bluetoothGatt = null;
    }

    /**
     * Cancels both scan tasks and stops the LE scan, and always broadcasts ACTION_SCAN_STOP, even
     * when no scan was running.
     */
    private void stopScan() {
        scanCallback.setDelegate(delegate);
        if (scanHandler != null) {
            scanHandler.removeCallbacks(stopScanTask);
            scanHandler.removeCallbacks(scanTimeoutTask);
        }
        bluetoothAdapter.stopLeScan(scanCallback);
        sendBroadcast(new Intent(ACTION_SCAN_STOP));
    }

    public void enableNotifications(BluetoothGatt gatt) {


        // Asks for a high-priority connection interval on API 21+ before setup;
        // writeCharacteristic repeats the request before every write.
        if (Build.VERSION.SDK_INT >= 21) {
            boolean connRP  = gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            System.out.println("High Conn2:" + connRP);
        }

        // Select and enable notifications
        BluetoothGattService gattService = gatt.getService(serviceUuid);

        logCharacteristics();

        // If the expected service is missing, the address is kept, the link is dropped, and one
        // second later reconnectTask closes the GATT and connects again.
        if (gattService == null) {
            logMessage("Rx service not found!");


            pendingAddress = gatt.getDevice().getAddress();
            disconnect();
            // 1 秒后关闭并重连
            reconnectHandler.postDelayed(reconnectTask, 1000);
            return;
        }

        BluetoothGattCharacteristic timpChar = gattService.getCharacteristic(notifyCharacteristicUuid);

        if (timpChar == null) {
            logMessage("Tx charateristic not found!");
            return;
        }

        // Both steps are needed: setCharacteristicNotification only enables local delivery, and
        // the descriptor write tells the device to send; its completion triggers
        // onDescriptorWrite, which sends the ACK.
        gatt.setCharacteristicNotification(timpChar, true);

        BluetoothGattDescriptor config = timpChar.getDescriptor(clientConfigUuid);

        config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

        boolean isWrite = gatt.writeDescriptor(config);
        String pp = "printHexString  iswriteDescriptor " + isWrite;
    }

    /**
     * 接收 intent 数据后 进行发送
     *
     * @param intent
     */
    public void sendDataFromIntent(Intent intent) {
        // Any pending heartbeat is removed before the write and is not restarted here;
        // ACTION_START_HEARTBEAT has to be sent again.
        byte[] sendData = intent.getByteArrayExtra("data");
        String printHexString = "printHexString  senddata " + ByteCodec.toHex(sendData);

        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacks(heartbeatTask);
        }
        writeCommand(sendData);
    }


    /**
     * Writes raw bytes that are already wrapped; if the service or write characteristic is missing
     * it broadcasts DEVICE_DOES_NOT_SUPPORT_UART, which commandReceiver turns into a disconnect.
     */
    public void writeCharacteristic(byte[] data) {
        if (bluetoothGatt == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            boolean connRP   = bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            System.out.println("High Conn3:" + connRP);
        }
        if (bluetoothGatt == null) {
            return;
        }
        BluetoothGattService gattService = bluetoothGatt.getService(serviceUuid);
        logMessage("mBluetoothGatt null" + bluetoothGatt);
        if (gattService == null) {
            logMessage("Rx service not found!");

            sendAction(DEVICE_DOES_NOT_SUPPORT_UART);
            return;
        }
        BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(writeCharacteristicUuid);
        if (characteristic == null) {
            logMessage("Rx charateristic not found!");

            sendAction(DEVICE_DOES_NOT_SUPPORT_UART);

            return;
        }
        characteristic.setValue(data);
        // The return value of writeCharacteristic is not checked, so a write the stack refuses is
        // dropped silently.
        bluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * Returns false when there is no adapter, the address is null or no device is found; calling
     * twice with the same address while bluetoothGatt is set returns the result of gatt.connect()
     * instead of creating a second client.
     */
    public boolean connect(String address) {
        if (bluetoothAdapter == null || address == null) {
            return false;
        }
        if (lastAddress != null && address.equals(lastAddress)) {
            if (bluetoothGatt != null) {
                return bluetoothGatt.connect() ? true : false;
            }
        }
        // Any other existing handle is closed before a new connectGatt replaces it.
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            return false;
        }

        // Asks for the LE transport explicitly on API 23+; autoConnect is false, so a direct
        // connection attempt is made.
        if (Build.VERSION.SDK_INT >= 23) {
            bluetoothGatt = device.connectGatt(this, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            bluetoothGatt = device.connectGatt(this, false, gattCallback);
        }
        lastAddress = address;
        return true;
    }


    /**
     * Only starts the disconnection; closing the handle, resetting state and notifying the
     * delegate happen when onConnectionStateChange reports STATE_DISCONNECTED.
     */
    public void disconnect() {
        stopScan();
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacks(heartbeatTask);
        }
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }
        bluetoothGatt.disconnect();
    }

    /**
     * Called from onCreate; each call registers the receiver again and starts another
     * DataProcessThread on the same queue, then returns whether a BluetoothAdapter could be
     * obtained.
     */
    public boolean initialize() {
        registerCommandReceiver();  // 注册
        bluetoothManager = null;
        bluetoothAdapter = null;
        lastAddress = null;
        bluetoothGatt = null;
        receivedBytes = new byte[256];
        receiveBuffer = new byte[256];

        DataProcessThread thread = new DataProcessThread(BluetoothLEService.this, byteQueue);
        thread.start();
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null)
                return false;
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        return bluetoothAdapter != null;
    }

    /**
     * Replaces the delegate and builds new PacketAssembler, DataPacketHandler and
     * BatchPointManager instances tied to it and to dataCallback.
     */
    public void setblueDelegate(BlueDelegate delegate) {
        this.delegate = delegate;
        statusHandler = new PacketAssembler(BluetoothLEService.this, dataCallback, delegate);
        dataHandler = new DataPacketHandler(BluetoothLEService.this, dataCallback, delegate);
        controlHandler = new BatchPointManager(BluetoothLEService.this, dataCallback, delegate);
    }

    /**
     * 发送 ACK
     */
    public void sendAck() { // 在 通知开启后 发送 ACK
        // The ACK bytes come from DeviceCommands.buildAck, which is given this service.
        byte b1[] = DeviceCommands.buildAck(this); // 发送 ACK
        String str_send = "getbluedata sendACK str_send  " + ByteCodec.toText(b1, 0, b1.length);

        writeCommand(b1);
    }

    /**
     * 开启 心跳 2 秒 延时。
     */
    public void startHeartbeat() {
        // The first heartbeat is sent 2 s after this call; each call posts its own chain, so two
        // calls give two heartbeats per period.
        heartbeatHandler.postDelayed(heartbeatTask, 2000);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returns the single BiBiBinder built in the constructor.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered before disconnect, so no command broadcasts are handled
        // during teardown.
        this.unregisterReceiver(commandReceiver);
        disconnect();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Closes the GATT on unbind without a prior disconnect call.
        closeGatt();
        return super.onUnbind(intent);

    }

    /**
     * Single consumer of byteQueue; it loops forever, blocks in poll while the queue is empty, and
     * routes each packet by its first byte, dropping packets whose first byte is not 0x00, 0x01 or
     * 0x02.
     */
    public class DataProcessThread extends Thread {

        public ByteQueue queue;

        public DataProcessThread(Context context, ByteQueue queue) {
            this.queue = queue;
        }

        @Override
        public void run() {
            while (true) {
                byte[] data = queue.poll();
                String printHexString = System.currentTimeMillis() + "  conver2HexStr send ";
                // 首字节 0x00：设备应答 或 点数据
                if (data[0] == 0x00) {
                    // First byte 0x00 with a second byte other than 1 is a device response, chosen
                    // by its second byte; a second byte of 1 marks point data, handled in the else
                    // branch.
                    if(data[1] != 1) {
                        Logger2.log(data);
                        String conver2HexStrdata = "  conver2HexStrdata " + data[1];
                        switch (data[1]){
                            case 26:
                                if (data[2] == 0x06) {//read both pointers
                                    String pointer = " 读指针 " + ByteCodec.toHex(data, 3, 4) + "  写指针 " + ByteCodec.toHex(data, 7, 4);
                                }
                                break;
                            case 4:
                                // Answers the device through DeviceCommands.respond with an empty
                                // string.
                                DeviceCommands.respond(BluetoothLEService.this, "");
                                break;
                            case 6:
                                String info = ByteCodec.toText(data);
                                // Turns the unsigned third byte into a fraction, so 0x32 (50)
                                // becomes 0.5f.
                                delegate.unsynchronizedDataWithPercentage(ByteCodec.toUnsigned(data[2]) / 100f);
                                break;
                            case 9:
                                // Bytes from offset 2 to the end are read as text, the link is
                                // dropped, and the text then goes to notifyBoundMobile.
                                String phoneNumber = ByteCodec.toText(data, 2, data.length - 2);
                                disconnect();
                                delegate.notifyBoundMobile(phoneNumber);
                                break;
                            case 5:
                                // The text from offset 2 is stored in the static firmwareVersion,
                                // then reported along with the fixed model "B2".
                                String version = ByteCodec.toText(data, 2, data.length - 2);
                                String str_length_firware = " 固件版本  " + version;
                                firmwareVersion = version;
                                delegate.notifyFirmwareWithNewVersion(version);
                                delegate.notifyModel("B2");
                                break;
                            case 3:
                                int batteryLevel = ByteCodec.toUnsigned(data[2]);
                                delegate.notifyBattery(batteryLevel);
                                break;

                            case 7:
                                // Sub-codes 1 and 3 resume use through DeviceCommands.resumeUse
                                // and report success; 2 and 4 report failure; any other sub-code
                                // is ignored.
                                switch (data[2]) {
                                    case 1: // 继续使用

                                        DeviceCommands.resumeUse(BluetoothLEService.this);
                                        delegate.notifyContinueToUseSuccess();
                                        break;
                                    case 2:
                                        delegate.notifyContinueToUseFail();
                                        break;
                                    case 3:
                                        DeviceCommands.resumeUse(BluetoothLEService.this);
                                        delegate.notifyContinueToUseSuccess();
                                        break;
                                    case 4:
                                        delegate.notifyContinueToUseFail();
                                        break;
                                }

                                break;
                            case 17:
                                int i = ByteCodec.toUnsigned(data[2]);
                                delegate.notifyDataSynchronizationMode(i);
                                break;
                            case 20:
                                delegate.notifySyncComplete();
                                break;
                        }
                    } else {
                        try {
                            // The last byte gives the timestamp and every 5 bytes count as one
                            // point; for a 20-byte packet pointl is 4, and a step from 10 to 16 is
                            // 2 more than expected, so timeOffset grows by 2 and maxTimeOffset
                            // becomes at least 2.
                            long timestamp = ByteCodec.toLong(data[data.length - 1]);

                            long pointl = data.length / 5;

                            if (lastTimestamp == -1) {
                                lastTimestamp = timestamp;
                            } else if (lastTimestamp < timestamp) {
                                if (timestamp - lastTimestamp != pointl) {
                                    timeOffset += (timestamp - pointl - lastTimestamp);
                                    if (maxTimeOffset < timestamp - pointl - lastTimestamp) {
                                        maxTimeOffset = timestamp - pointl - lastTimestamp;
                                    }
                                }
                            }
                            receivePoint += pointl;
                            // receivePoint is a running point total kept modulo 255.
                            receivePoint = receivePoint % 255;

                            if (firstTimestamp == -1) {
                                firstTimestamp = timestamp;
                            }

                            long pointCount;
                            // Counts the span from the first to the last timestamp, allowing one
                            // wrap past 255: first 250 and last 5 give 255 - 250 + 5 = 10.
                            if (firstTimestamp < lastTimestamp) {
                                pointCount = lastTimestamp - firstTimestamp;
                            } else {
                                pointCount = 255 - firstTimestamp + lastTimestamp;
                            }
                            Logger2.log(data, " ;; recies_point=" + receivePoint + "  pointl=" + pointCount);
                            if (lastTimestamp == -1) {
                                receivePoint = pointCount;
                            }
                            lastTimestamp = timestamp;
                            // Parsing is done by DataPacketHandler; a FileNotFoundException from
                            // it is printed and the loop goes on with the next packet.
                            dataHandler.handlePacket(data);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                    }
                    continue;
                }

                if (data[0] == 0x01) {
                    Logger2.log(data);
                    String read = "get 1 " + data[0];

                    // Packets starting with 0x01 go to PacketAssembler, which reports through the
                    // delegate and can send replies through dataCallback.
                    statusHandler.receivePacket(data);
                    continue;
                }
                if (data[0] == 0x02) {
                    try {
                        Logger2.log(data);
                        // Packets starting with 0x02 go to BatchPointManager; as with point
                        // packets, a FileNotFoundException is printed and the loop carries on.
                        controlHandler.receiveBatch(data);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    continue;
                }
            }

        }
    }

    /**
     * Wraps a ConcurrentLinkedQueue with its own monitor so that poll can block with wait/notify;
     * offer and poll both synchronize on this ByteQueue.
     */
    public class ByteQueue<T> {
        public ConcurrentLinkedQueue<byte[]> queue = new ConcurrentLinkedQueue<>();


        /**
         * Rejects zero-length arrays with IllegalArgumentException, so the consumer can always
         * read data[0]; notify wakes one waiting poller.
         */
        public synchronized void offer(byte[] a) {
            if (a.length <= 0) {
                throw new IllegalArgumentException();
            }
            queue.offer(a);
            notify();
        }

        public synchronized byte[] poll() {
            // Waits while the queue is empty; an interrupt is printed and the wait starts again,
            // so interrupting the thread does not end it.
            while (queue.isEmpty()) { // 队列为空，等待
                try {

                    this.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return queue.poll();
        }
    }
}
