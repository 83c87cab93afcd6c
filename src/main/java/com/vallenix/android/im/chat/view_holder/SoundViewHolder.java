/*
 * Renders a voice message bubble inside a chat row and plays its audio. bindContent inflates a
 * sound layout, shows the left or right bubble depending on the sender, sizes the bar by duration
 * and sends taps to playMessage. playMessage picks the audio source: the local recording for
 * messages whose send failed, otherwise a file cached per uuid, which is downloaded first when
 * absent. playFile drives the shared player and the frame animation, and convertVoiceToText fills
 * the speech-to-text area under the bubble.
 */
package com.vallenix.android.im.chat.view_holder;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.VoiceMessage;
import com.vallenix.android.im.utils.FileUtils;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import unnamed.ImLogReporter;
import unnamed.StringUtils;
import unnamed.MainThreadScheduler;
import unnamed.ActivityUtils;
import unnamed.ToastUtils;
import unnamed.MessageContentHelper;
import unnamed.DensityUtils2;
import unnamed.SendStatusRenderUtils;
import unnamed.VoiceMessageUtils;
import unnamed.FileUtils3;
import io.reactivex.schedulers.Schedulers;
import unnamed.ViewHelper2;
import unnamed.AudioRouteplayer;
import unnamed.ViewStateHelper;

public class SoundViewHolder extends ChatViewHolder<VoiceMessage> {

    public SoundViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindContent(ViewGroup container, VoiceMessage message) {
        // A new content layout is inflated on every bind and appended to the container at the end,
        // so the views looked up here belong only to this call.
        View rootLayout = LayoutInflater.from(container.getContext()).inflate(R.layout.im_message_item_content_sound, container, false);
        ViewGroup leftSound = rootLayout.findViewById(R.id.left_sound);
        ImageView leftIc = rootLayout.findViewById(R.id.left_sound_icon);
        View leftBar = rootLayout.findViewById(R.id.left_sound_bar);
        TextView leftText = rootLayout.findViewById(R.id.left_sound_text);
        ImageView leftSoundUnreadDot = rootLayout.findViewById(R.id.left_sound_unread_dot);
        ViewGroup rightSound = rootLayout.findViewById(R.id.right_sound);
        TextView rightText = rootLayout.findViewById(R.id.right_sound_text);
        View rightBar = rootLayout.findViewById(R.id.right_sound_bar);
        ImageView rightIc = rootLayout.findViewById(R.id.right_sound_icon);
        // The first element of the underlying message must be a sound element, or the cast fails.
        TIMSoundElem elem = (TIMSoundElem) message.getTimMessage().getElement(0);
        // The duration is shown as whole seconds followed by a double-prime mark, for example 15″.
        // The width below works out to 15/60×120+30 = 60dp for 15 seconds, reaches the 150dp cap
        // at 60 seconds, and falls back to 30dp for a zero or negative duration.
        String durationStr = String.format("%s″", elem.getDuration());

        // 初始宽度30dp，每秒加2dp，最大不超过150dp
        int width = elem.getDuration() > 0 ? (int) (Math.min((elem.getDuration()/60f) * 120 + 30, 150)) : 30;

        // Own messages use the right-hand bubble and others the left; the unread dot is hidden in
        // both branches.
        if (message.isSelf()) {
            leftSound.setVisibility(View.GONE);
            leftSoundUnreadDot.setVisibility(View.GONE);
            rightSound.setVisibility(View.VISIBLE);

            // The width is written into the bar's existing layout params before the layout is
            // attached, so it takes effect on the first layout pass.
            rightBar.getLayoutParams().width = DensityUtils2.dp2px(width);
            rightText.setText(durationStr);
            rightSound.setOnClickListener(v -> {
                // The icon's drawable is read at tap time and must be an AnimationDrawable;
                // playFile starts it and rewinds it when playback completes.
                AnimationDrawable drawable = (AnimationDrawable) rightIc.getDrawable();
                playMessage(message, drawable);
            });

            MessageContentHelper.bind(rightSound, this, message, callback);
        } else {
            leftSound.setVisibility(View.VISIBLE);
            leftSoundUnreadDot.setVisibility(View.GONE);
            rightSound.setVisibility(View.GONE);

            leftBar.getLayoutParams().width = DensityUtils2.dp2px(width);
            leftText.setText(durationStr);
            leftSound.setOnClickListener(v -> {
                AnimationDrawable drawable = (AnimationDrawable) leftIc.getDrawable();
                playMessage(message, drawable);
            });

            MessageContentHelper.bind(leftSound, this, message, callback);
        }

        // Send progress and error indicators are always rendered into the right-side views,
        // whoever sent the message.
        SendStatusRenderUtils.render(message,
                rootLayout.findViewById(R.id.right_progress_bar),
                rootLayout.findViewById(R.id.right_error_icon),
                rootLayout.findViewById(R.id.right_error_msg),
                callback);
        ReadStatusRenderUtils.render(rootLayout.findViewById(R.id.read_status), message.getReadStatus());
        container.addView(rootLayout);

        // A message that already carries a converted text result has its conversion area shown
        // again on every bind.
        if (!StringUtils.isEmpty(message.getConvertedResult())) {
            convertVoiceToText(message);
        }
    }

    /**
     * 播放消息的语音对应的音频文件
     * @param message 消息
     * @param drawable 播放帧动画，内部负责开启和停止
     */
    public final void playMessage(Message message, AnimationDrawable drawable) {
        // Messages with SendFail status play the file at the element's own path; all others play a
        // copy cached in the voice directory under the element's uuid.
        TIMSoundElem elem = (TIMSoundElem) message.getTimMessage().getElement(0);
        if (message.getTimMessage().status() == TIMMessageStatus.SendFail) {
            // 发送失败的消息，播放本地文件
            File sound = new File(elem.getPath());
            if (sound.exists() && sound.isFile() && sound.canRead()) {
                // A recording whose path lacks the current recording prefix is rejected with a
                // toast instead of being played.
                if (!elem.getPath().contains(VoiceMessageUtils.recordAudioPrefix)) {
                    ToastUtils.show("老版本app生成的语音消息无法播放");
                    return;
                }
                playFile(sound, drawable);
            } else {
                ToastUtils.show("文件不存在");
            }
        } else {
            // The cache location depends only on the uuid, so a second tap on the same message
            // plays the downloaded copy without another fetch.
            File sound = new File(FileUtils.getVoicePath(elem.getUuid()));
            if (FileUtils3.isFileExists(sound)) {
                playFile(sound, drawable);
            } else {
                // The voice directory is created first so getSoundToFile has somewhere to write.
                if (!FileUtils3.isFileExists(FileUtils.VOICE_DIR)) {
                    FileUtils.ensureDir(FileUtils.VOICE_DIR);
                }
                // The download is asynchronous: playback starts only from onSuccess, and a failure
                // is toasted and logged with the SDK error code and message.
                elem.getSoundToFile(sound.getAbsolutePath(),
                        new TIMCallBack() {
                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                ToastUtils.show(errorMessage);
                                ImLogReporter.logAudioPlayFailed(message, errorCode, errorMessage);
                            }

                            @Override
                            public void onSuccess() {
                                playFor(SoundViewHolder.this, sound, drawable);
                            }
                        });
            }
        }
    }

    /**
     * Forwards to playFile on the given holder; the download callback uses it to reach the
     * enclosing instance.
     */
    public static void playFor(SoundViewHolder holder, File sound, AnimationDrawable drawable) {
        holder.playFile(sound, drawable);
    }

    /**
     * Opens the file and hands the stream to the shared player, then starts the animation and
     * registers a completion callback that stops it and selects frame 0 so the icon returns to its
     * idle image. A missing file gives a failure toast and no animation.
     */
    public final void playFile(File sound, AnimationDrawable drawable) {
        try {
            FileInputStream in = new FileInputStream(sound);
            AudioRouteplayer.getInstance().play(in);
            drawable.start();
            AudioRouteplayer.getInstance().setOnCompletionCallback(() -> {
                drawable.stop();
                drawable.selectDrawable(0);
            });
        } catch (FileNotFoundException e) {
            ViewStateHelper.toast("播放失败");
        }
    }

    /**
     * Shows the sender-side conversion container and loading indicator, runs recognizeVoice on the
     * io scheduler and delivers results on the main thread. onData writes the text and stores it
     * on the message, onErrorResult writes a prefixed failure text, and onEnd swaps the loading
     * indicator for the text view. The result is always true.
     */
    public boolean convertVoiceToText(VoiceMessage message) {
        // The host activity is cast to FbActivity for the observer, so a view hosted by any other
        // activity type fails the cast.
        FbActivity activity = (FbActivity) ActivityUtils.getActivityFromView(itemView);
        final ViewHelper2 viewHelper = new ViewHelper2(itemView);

        int convertLoadingId = message.isSelf() ? R.id.right_convert_loading : R.id.left_convert_loading;
        int convertTextId = message.isSelf() ? R.id.right_converted_text : R.id.left_converted_text;

        // Both containers are toggled so that only the one matching the sender is visible.
        viewHelper.setVisible(R.id.left_convert_container, !message.isSelf());
        viewHelper.setVisible(R.id.right_convert_container, message.isSelf());
        viewHelper.setVisible(convertLoadingId, true);
        VoiceMessageUtils.recognizeVoice(message)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new BaseObserver<String>(activity) {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        viewHelper.setVisible(convertLoadingId, false);
                        viewHelper.setVisible(convertTextId, true);
                    }

                    @Override
                    public void onErrorResult(int code, Throwable e) {
                        super.onErrorResult(code, e);
                        String errorText = String.format("转换失败: %s", e.getMessage());
                        viewHelper.setText(convertTextId, errorText);
                    }

                    @Override
                    public void onData(@NonNull String data) {
                        viewHelper.setText(convertTextId, data);
                        // Storing the result makes every later bind of this message take the
                        // conversion branch in bindContent.
                        message.setConvertedResult(data);
                    }
                });
        return true;
    }
}
