/*
 * Plays voice clips from a file stream through one shared MediaPlayer and routes the sound between
 * the loudspeaker and the earpiece. play prepares and starts the clip. startProximityRouting then
 * switches to communication mode with the speaker on and registers a proximity listener that moves
 * sound between speaker and earpiece while the clip plays. resetAudioRoute restores normal mode
 * and drops the listener; it runs on a play error, on stop, and from the completion listener that
 * setOnCompletionCallback installs. While a wired or Bluetooth headset is connected, no switching
 * takes place.
 */
package unnamed;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;

import com.vallenix.android.im.timchat.logic.IMLogic;

import java.io.FileInputStream;
import java.io.IOException;

public class AudioRouteplayer {
    public MediaPlayer player;
    public AudioManager audioManager;
    public SensorEventListener proximityListener;
    public SensorManager sensorManager;
    /**
     * Created eagerly when the class loads, so the IMLogic application must already exist by then;
     * getInstance only returns this object.
     */
    public static AudioRouteplayer instance = new AudioRouteplayer();
    public PlaybackCallback callback;
    public interface PlaybackCallback {
        void onComplete();
    }
    public AudioRouteplayer() {
        this.player = new MediaPlayer();
        Application application = IMLogic.getInstance().getApplication();
        this.audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
        this.sensorManager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
    }

    public static AudioRouteplayer getInstance() {
        return instance;
    }

    /**
     * A wired headset is checked first. Otherwise the result is true only when a Bluetooth adapter
     * exists and its headset profile reports connected, so a device without Bluetooth gets a null
     * adapter and false.
     */
    public final boolean isHeadsetConnected() {
        // 检查有线耳机
        if (audioManager.isWiredHeadsetOn()) {
            return true;
        }

        // 检查蓝牙耳机
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null
                && BluetoothAdapter.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
    }

    public void play(FileInputStream fis){
        try {
            // The stored callback fires before the reset, so whoever listens to the clip being
            // replaced is told that it ended.
            if (callback != null) {
                callback.onComplete();
            }
            // reset returns the shared player to idle, so setDataSource can be called again after
            // an earlier clip.
            player.reset();
            player.setDataSource(fis.getFD());
            // Lollipop and newer mark the audio as speech for voice communication; older versions
            // use the voice call stream instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                player.setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .build());
            } else {
                player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }
            player.prepare();//同步
            player.start();
            // Routing starts only after start succeeds; an IOException above skips it and goes
            // straight to resetAudioRoute.
            startProximityRouting();
        }catch (IOException e){
            Log.e("MediaUtil","play error:"+e);
            resetAudioRoute();
        }
    }

    public final void resetAudioRoute() {
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(false);
        }
        if(sensorManager != null) {
            if (proximityListener != null) {
                sensorManager.unregisterListener(proximityListener);
                proximityListener = null;
            }
        }
    }

    public void setOnCompletionCallback(PlaybackCallback c) {
        if (player != null) {
            // On completion the caller's callback runs first and the route is restored after it;
            // the same callback is also stored so that play can call it when a new clip
            // interrupts.
            player.setOnCompletionListener(p -> {
                c.onComplete();
                resetAudioRoute();
            });
        }
        this.callback = c;
    }

    public final void startProximityRouting() {
        // Removing an earlier listener first keeps repeated play calls from stacking listeners on
        // the sensor.
        if (sensorManager != null && proximityListener != null) {
            sensorManager.unregisterListener(proximityListener);
            proximityListener = null;
        }
        if (audioManager != null) {
            // 只在未使用耳机时启用听筒
            if (isHeadsetConnected()) {
                return;
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true); // 默认扬声器
        }
        if (sensorManager != null) {
            Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            proximityListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // Readings are ignored once playback has ended or stopped.
                    if (player == null || !player.isPlaying()) return;

                    // 耳机优先
                    if (isHeadsetConnected()) return;

                    float distance = event.values[0];
                    // A reading at the sensor's maximum range means nothing is near, so the
                    // speaker is turned on; anything closer selects the earpiece. With a 5 cm
                    // range, a reading of 5 selects the speaker and 0 selects the earpiece. The
                    // speaker state checks keep the toast from repeating on every event.
                    if (distance >= proximitySensor.getMaximumRange() && !audioManager.isSpeakerphoneOn()) {
                        audioManager.setSpeakerphoneOn(true);
                        ToastUtils.show("已切换为扬声器播放模式");
                    } else if (distance < proximitySensor.getMaximumRange() && audioManager.isSpeakerphoneOn()) {
                        audioManager.setSpeakerphoneOn(false);
                        ToastUtils.show("已切换为听筒播放模式");
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int i) {

                }
            };
            sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);

        }
    }

    public void stop(){
        // Only a playing player is stopped, but the route and the proximity listener are always
        // reset.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        resetAudioRoute();
    }
}
