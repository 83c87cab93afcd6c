/*
 * Drives audio playback by sending intents to AudioPlayService, each carrying an integer "type"
 * extra: play sends 1 together with the item as JSON and a break point, pause and stop both send
 * 2, and resume sends 3. Every intent goes through startServiceCompat, which always uses the
 * context from AppContextHolder. The playing state and resource release go straight to
 * AudioPlayerManager, and stopPlayback goes to AudioLoader and AudioRepeatPlayManager without
 * going through the service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.vallenix.android.business.moment.auido.AudioPlayService;
import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;
import com.google.gson.Gson;

/**
 * 语音播放管理
 */
public class AudioPlaybackController {
    public static AudioPlaybackController instance;

    /**
     * 获取单例
     */
    public static AudioPlaybackController getInstance() {
        // The instance is created lazily; the second null check inside the lock stops two threads
        // that both passed the first check from each creating one.
        if (instance == null) {
            synchronized (AudioPlaybackController.class) {
                if (instance == null) {
                    instance = new AudioPlaybackController();
                }
            }
        }
        return instance;
    }

    public void stopPlayback() {
        AudioLoader.getInstance().stopAll();
        AudioRepeatPlayManager.getInstance().register();
    }

    /**
     * 获取当前播放状态
     */
    public boolean isPlaying() {
        return AudioPlayerManager.getInstance().isPlaying();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Action types sent to AudioPlayService here: 1 play, 2 pause, 3 resume.
        sendAction(2);
    }

    /**
     * 继续播放
     */
    public void resume() {
        sendAction(3);
    }

    public void play(Context context, AudioPlayItem audioPlayItem) {
        // Plain play starts from break point 0.
        playAtPosition(context, audioPlayItem, 0);
    }

    /**
     * 从指定断点播放音频
     */
    public void playAtPosition(Context context, AudioPlayItem audioPlayItem, int position) {
        // A null item or an item with null audio sends no intent.
        if (audioPlayItem == null || audioPlayItem.audio == null) {
            return;
        }
        Intent intent = new Intent(context, AudioPlayService.class);
        intent.putExtra("type", 1);
        // The item is sent as a Gson JSON string, so its fields must be ones Gson can serialize.
        intent.putExtra("audioWrapper", new Gson().toJson(audioPlayItem));
        intent.putExtra("breakPoint", position);
        // The intent was built with the caller's context, but it is started with the holder's
        // context.
        startServiceCompat(intent);
    }

    /**
     * 停止服务，并释放资源
     */
    public void stopAndRelease() {
        // The service is stopped before the player is released.
        stopPlayService();
        AudioPlayerManager.getInstance().release();
    }

    public void stop() {
        sendAction(2);
    }

    public final void sendAction(int actionType) {
        Intent intent = new Intent(AppContextHolder.getInstance().getContext(), AudioPlayService.class);
        intent.putExtra("type", actionType);
        startServiceCompat(intent);
    }

    public final void startServiceCompat(Intent intent) {
        // From Android 8.0 (API 26) a background start must use startForegroundService, and the
        // platform then expects the service to call startForeground soon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppContextHolder.getInstance().getContext().startForegroundService(intent);
        } else {
            AppContextHolder.getInstance().getContext().startService(intent);
        }
    }

    public final void stopPlayService() {
        Intent intent = new Intent(AppContextHolder.getInstance().getContext(), AudioPlayService.class);
        AppContextHolder.getInstance().getContext().stopService(intent);
    }
}
