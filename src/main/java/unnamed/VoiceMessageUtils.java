/*
 * Turns voice chat messages into text through RxJava observables. downloadVoice yields a local
 * audio file path. recognizeVoice reuses an existing converted result, or downloads, decodes and
 * sends the audio to speech recognition. recognizeAudio builds the recognition request. The SDK
 * download runs only when the created observable is subscribed.
 */
package unnamed;

import com.vallenix.android.im.data.message.VoiceMessage;
import com.vallenix.android.im.utils.FileUtils;
import com.vallenix.android.speech.tencent.AudioDecoder;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSoundElem;

import io.reactivex.Observable;
import java.io.File;

public class VoiceMessageUtils {
    public static String recordAudioPrefix = "record_audio_";

    public static Observable<String> downloadVoice(VoiceMessage voiceMessage) {
        // For a failed send, the sound element's own path is returned without checking that the
        // file exists.
        boolean sendFail = voiceMessage.getTimMessage().status() == TIMMessageStatus.SendFail;
        TIMSoundElem timSoundElem = (TIMSoundElem) voiceMessage.getTimMessage().getElement(0);
        if (sendFail) {
            return Observable.just(timSoundElem.getPath());
        } else {
            File file = new File(FileUtils.getVoicePath(timSoundElem.getUuid()));
            // A file already at the uuid-derived voice path is reused, so a voice that was fetched
            // before is not downloaded again.
            if (FileUtils3.isFileExists(file)){
                return Observable.just(file.getAbsolutePath());
            }
            if (!FileUtils3.isFileExists(FileUtils.VOICE_DIR)) {
                FileUtils.ensureDir(FileUtils.VOICE_DIR);
            }
            return Observable.create(emitter -> timSoundElem.getSoundToFile(file.getPath(),new TIMCallBack() {
                @Override
                public void onError(int code, String s) {
                    // Once onError has terminated the stream, RxJava's emitter ignores the
                    // following onComplete.
                    emitter.onError(new Throwable(s));
                    emitter.onComplete();
                }

                @Override
                public void onSuccess() {
                    emitter.onNext(file.getAbsolutePath());
                    emitter.onComplete();
                }
            }));
        }
    }

    public static Observable<String> recognizeVoice(VoiceMessage voiceMessage) {
        if (StringUtils2.isNotEmpty(voiceMessage.getConvertedResult())) {
            return Observable.just(voiceMessage.getConvertedResult());
        }
        return downloadVoice(voiceMessage)
                .map(AudioDecoder::decode)
                .flatMap(VoiceMessageUtils::recognizeAudio);
    }

    public static Observable<String> recognizeAudio(byte[] data) {
        // The value from getUserIdOrZero, turned into a string, is passed as the request's device
        // id.
        String deviceId = String.valueOf(UserManager.getInstance().getUserIdOrZero());
        SpeechRecognizeRequest request = new SpeechRecognizeRequest(deviceId, 16000, "wav");
        request.setAudioData(data);

        return SpeechRecognizer.getInstance().recognize(request)
                .map(vsRecognizeResponse -> vsRecognizeResponse.getResponse().getResultText());
    }
}
