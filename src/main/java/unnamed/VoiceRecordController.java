/*
 * Drives press-and-hold voice recording on hintView. Pressing starts recording to a timestamped
 * .m4a file and a 60-second countdown; moving outside the view's vertical bounds switches to
 * cancel mode, moving back switches to send mode, and a lift, a touch cancel or the countdown
 * ending calls stopRecording. isRecording decides whether stopRecording sends the clip through the
 * host or shows a cancel toast, ready limits moves and lifts to an active session, and
 * remainingMillis, updated on each tick, gives both the warning text and the sent duration.
 */
package unnamed;

import android.os.CountDownTimer;

import com.opensource.svgaplayer.SVGADrawable;

import android.media.MediaRecorder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.utils.FileUtils;
import com.vallenix.android.speech.util.FbMediaRecorder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.concurrent.TimeUnit;

/**
 * 语音录制浮层。按住录制、划走取消、手指小于10秒、显示警告
 */
public class VoiceRecordController {
    /** 最长录音，默认是 60s */
    public static final long MAX_DURATION_MILLIS = TimeUnit.SECONDS.toMillis(60L);
    /** 警告阈值，距离截止还有 10s */
    public static final long WARN_THRESHOLD_MILLIS = TimeUnit.SECONDS.toMillis(10L);

    public final TextView hintView;
    public final FbMediaRecorder recorder;
    /**
     * True while a release would send the clip; false while the finger is outside the view.
     */
    public boolean isRecording = false;
    public final VoiceRecordHost host;

    public CountDownTimer countDownTimer;
    public long remainingMillis = MAX_DURATION_MILLIS;
    /**
     * Set on touch down and cleared when the countdown finishes, so a later move or lift of that
     * gesture is ignored instead of stopping twice.
     */
    public boolean ready;

    public PopupWindow popupWindow;
    public TextView recordingTipView;
    public SVGAImageView recordingAnim;
    public ImageView cancelIcon;

    public String audioPath;

    public VoiceRecordController(VoiceRecordHost host, TextView hintView) {
        this.host = host;
        this.hintView = hintView;
        // Microphone input encoded as AAC at 16 kHz and 32 kbit/s in an MPEG-4 container, matching
        // the .m4a file name.
        FbMediaRecorder.MediaRecorderBuilder builder = new FbMediaRecorder.MediaRecorderBuilder(host.getHostActivity());
        builder.setAudioSource(MediaRecorder.AudioSource.MIC);
        builder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        builder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        builder.setSampleRate(16000);
        builder.setBitRate(32000);
        recorder = builder.build();
    }

    public void bindTouchListener() {
        hintView.setOnTouchListener((v, event) -> {// // touch { ACTION_DOWN, ACTION_MOVE, ACTION_UP}
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRecording();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // After a timeout, returning false leaves the rest of the gesture unhandled.
                    if (!ready) {
                        return false;
                    }
                    // Only vertical position matters: Y between 0 and the view height counts as
                    // inside, so sliding sideways does not cancel.
                    if (0 <= event.getY() &&
                            event.getY() <= hintView.getHeight()) {
                        long remainingMillis = this.remainingMillis;
                        // Above 10 s remaining the slide hint shows, otherwise a countdown in
                        // whole seconds, e.g. 9500 ms gives 9.
                        String tip = remainingMillis > WARN_THRESHOLD_MILLIS ?
                                "手指上滑 取消发送" :
                                String.format("%s 秒后将停止录音", remainingMillis / 1000);
                        showRecordingTip(tip);
                        updateButton(true, "松开 发送");
                        isRecording = true;
                    } else {
                        showCancelState();
                        updateButton(true, "松开 取消");
                        isRecording = false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A system cancel never sends; stopRecording then shows the cancel toast.
                    isRecording = false;
                    stopRecording();
                    break;
                case MotionEvent.ACTION_UP:
                    if (!ready) {
                        return false;
                    }
                    stopRecording();
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    public final void startRecording() {
        isRecording = true;
        ready = true;
        audioPath = FileUtils.getVoicePath(VoiceMessageUtils.recordAudioPrefix + System.currentTimeMillis() + ".m4a");
        recorder.startRecordingTo(audioPath);
        updateButton(true, "松开 发送");
        showRecordingTip("手指上滑 取消发送");
        // Any earlier timer is stopped so only one countdown drives this session.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(MAX_DURATION_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                String tip = remainingMillis > WARN_THRESHOLD_MILLIS ?
                        "手指上滑 取消发送" :
                        String.format("%s 秒后将停止录音", remainingMillis / 1000);
                // In cancel mode the tick still updates remainingMillis but leaves the cancel icon
                // on screen.
                if (isRecording) {
                    showRecordingTip(tip);
                }
            }

            @Override
            public void onFinish() {
                // ready is cleared before stopping so the later lift is ignored; the clip is still
                // sent if the finger was inside the view.
                ready = false;
                stopRecording();
            }
        };
        countDownTimer.start();
    }

    public final void showRecordingTip(String tip) {
        ensurePopupShowing();
        recordingAnim.setVisibility(View.VISIBLE);
        recordingTipView.setVisibility(View.VISIBLE);
        cancelIcon.setVisibility(View.GONE);
        recordingTipView.setText(tip);
        // The animation is decoded only when not already running; on a decode error nothing is
        // shown beyond the tip text.
        if (!recordingAnim.isAnimating()) {
            new SVGAParser(recordingAnim.getContext()).decodeFromAssets("im_recording.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    recordingAnim.setImageDrawable(drawable);
                    recordingAnim.setLoops(9999);
                    // Keeps the decoded frames when the view detaches, and the loop count of 9999
                    // runs it effectively until stopped.
                    recordingAnim.setClearsAfterDetached(false);
                    recordingAnim.startAnimation();
                }

                @Override
                public void onError() {
                }
            }, null);
        }
    }

    public final void showCancelState() {
        ensurePopupShowing();
        recordingAnim.setVisibility(View.GONE);
        recordingTipView.setVisibility(View.GONE);
        cancelIcon.setVisibility(View.VISIBLE);
        // Stopping here means the next showRecordingTip decodes and starts the animation again.
        recordingAnim.stopAnimation();
    }

    public final void ensurePopupShowing() {//显示长按录制浮层
        // The popup views are inflated once and reused; the window is 150 dp square and not
        // focusable.
        if (popupWindow == null) {
            View view = LayoutInflater.from(host.getHostActivity()).inflate(R.layout.im_chat_voice_record_status_tips_view, null);
            recordingTipView = view.findViewById(R.id.status_recording_tip);
            recordingAnim = view.findViewById(R.id.status_recording);
            cancelIcon = view.findViewById(R.id.status_cancel);
            popupWindow = new PopupWindow(view, DensityUtils.dp2px(150.0F), DensityUtils.dp2px(150.0F), false);
        }
        // Shown centred over the activity's content view only if not already visible, so repeated
        // tips do not re-show it.
        if (!popupWindow.isShowing()) {
            View parent = host.getHostActivity().findViewById(android.R.id.content);
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    public final void stopRecording() {
        recorder.stopRecording();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (isRecording) {
            // Duration in whole seconds from the last tick: releasing with 45000 ms remaining
            // sends 15.
            long duration = (MAX_DURATION_MILLIS - remainingMillis) / 1000L;
            host.sendVoiceMessage(duration, audioPath);
        } else {
            ToastUtils.show("已取消发送");
        }
        // State is reset for the next press whether or not the clip was sent.
        isRecording = false;
        remainingMillis = MAX_DURATION_MILLIS;
        updateButton(false, "按住 说话");
    }

    public final void updateButton(boolean pressed, String hint) {
        hintView.setText(hint);
        hintView.setBackgroundResource(pressed ?
                R.drawable.im_input_voice_bg_pressed :
                R.drawable.im_input_voice_bg_normal);
    }

}
