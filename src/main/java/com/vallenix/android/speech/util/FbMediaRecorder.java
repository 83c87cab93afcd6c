/*
 * Records encoded audio to a file through MediaRecorder, with MediaRecorderBuilder holding the
 * settings and applying them to each recorder instance. The recording and paused flags track the
 * recorder's state. After a stop the same instance is kept and paused is set, and the next start
 * resets and reconfigures it before prepare and start. Failures release the recorder so the next
 * start builds a new one, and exceptions go to the builder's RecorderCallback. When a
 * LifecycleOwner is given, destroy stops and releases the recorder.
 */
package com.vallenix.android.speech.util;

import android.media.MediaRecorder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import java.io.File;
import java.io.IOException;

import unnamed.FileUtils3;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LifecycleStateObserver;

public class FbMediaRecorder implements LifecycleStateObserver {

    public MediaRecorder recorder;

    public final MediaRecorderBuilder builder;

    public boolean recording;
    /**
     * True after a successful stop while the instance is kept. A stopped MediaRecorder returns to
     * its initial state, so it must be configured again before prepare.
     */
    public boolean paused;

    public FbMediaRecorder(MediaRecorderBuilder builder) {
        this.builder = builder;
        if (MediaRecorderBuilder.getOwner(builder) != null) {
            MediaRecorderBuilder.getOwner(builder).getLifecycle().addObserver(this);
        }
    }

    public void startRecording() {
        if (recording) {
            return;
        }
        if (recorder == null) {
            recorder = MediaRecorderBuilder.newRecorder(builder);
        } else if (paused) {
            paused = false;
            try {
                recorder.reset();
                MediaRecorderBuilder.applyConfig(builder, recorder);
            } catch (Exception ex) {
                reportError(ex);
                recorder = null;
                recorder = MediaRecorderBuilder.newRecorder(builder);
            }
        }
        try {
            // If prepare or start throws an IllegalStateException or an IOException, the recorder
            // is released so the next start begins from scratch. Other runtime exceptions reach
            // the caller.
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (IllegalStateException | IOException e) {
            reportError(e);
            releaseRecorder();
        }
    }

    /**
     * The call is ignored while recording. Otherwise the new path takes effect, because
     * startRecording configures either a new recorder or a reset one.
     */
    public void startRecordingTo(String outputFilePath) {
        if (recording) {
            return;
        }
        builder.setOutputPath(outputFilePath);
        startRecording();
    }

    public void stopRecording() {
        if (recorder == null) return;
        if (!recording) return;

        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example right after start. In that case the recorder is released and both flags are
            // cleared.
            recorder.setOnInfoListener(null);
            recorder.setOnErrorListener(null);
            recorder.setPreviewDisplay(null);
            recorder.stop();

            recording = false;
            paused = true;
        } catch (RuntimeException e) {
            reportError(e);
            releaseRecorder();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        // stopRecording may already have released the recorder on failure; releaseRecorder then
        // returns early because the field is null.
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.getLifecycle().removeObserver(this);
            stopRecording();
            releaseRecorder();
        } else if (!MediaRecorderBuilder.isStopWhenInactive(builder)
                && (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP)) {
            stopRecording();
            releaseRecorder();
        }
    }

    /**
     * Without a listener the exception is dropped, without even a stack trace.
     */
    public final void reportError(Exception exception) {
        if (MediaRecorderBuilder.getListener(builder) != null) {
            exception.printStackTrace();
            MediaRecorderBuilder.getListener(builder).onException(exception);
        }
    }

    public void releaseRecorder() {
        if (recorder == null) return;
        try {
            recorder.release();
        } catch (IllegalStateException e) {
            reportError(e);
        } finally {
            // The flags are reset even when release throws, so the wrapper always ends ready to
            // build a fresh recorder.
            recording = false;
            paused = false;
            recorder = null;
        }
    }

    public static class MediaRecorderBuilder {

        /**
         * The defaults are the microphone, an MPEG-4 container, AAC, mono, 96 kbps and 44.1 kHz. A
         * maxDuration or maxFileSize of 0 leaves that limit unset.
         */
        public int audioSource = MediaRecorder.AudioSource.MIC;
        public int outputFormat = MediaRecorder.OutputFormat.MPEG_4;
        public int audioEncoder = MediaRecorder.AudioEncoder.AAC;
        public int channelCount = 1;
        public int bitRate = 96000;
        public int maxDuration;
        public int maxFileSize;

        public RecorderCallback listener;
        public File outputFile;
        public String outputPath;
        public int sampleRate = 44100;

        public final LifecycleOwner owner;
        public final boolean stopWhenInactive;

        public MediaRecorderBuilder(LifecycleOwner owner) {
            this(owner, true);
        }

        public MediaRecorderBuilder(LifecycleOwner owner, boolean stopWhenInactive) {
            this.owner = owner;
            this.stopWhenInactive = stopWhenInactive;
        }

        public FbMediaRecorder build() {
            return new FbMediaRecorder(this);
        }

        public final void configure(MediaRecorder mediaRecorder) {
            // MediaRecorder requires the audio source before the output format, and the format
            // before the encoder and output file; otherwise it throws IllegalStateException.
            mediaRecorder.setAudioSource(audioSource);
            mediaRecorder.setOutputFormat(outputFormat);
            mediaRecorder.setAudioEncoder(audioEncoder);
            mediaRecorder.setAudioChannels(channelCount);
            mediaRecorder.setAudioEncodingBitRate(bitRate);
            mediaRecorder.setAudioSamplingRate(sampleRate);

            // outputFile takes precedence over outputPath. The FileUtils3 helper runs on every
            // configure, including the reconfigure after a stop.
            if (outputFile != null) {
                FileUtils3.createFileByDeleteOldFile(outputFile);
                // The File overload of setOutputFile exists only from API 26, so older devices get
                // the absolute path instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaRecorder.setOutputFile(outputFile);
                } else {
                    mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
                }
            } else if (outputPath != null && outputPath.length() > 0) {
                FileUtils3.createFileByDeleteOldFile(outputPath);
                mediaRecorder.setOutputFile(outputPath);
            }

            if (maxFileSize > 0) {
                mediaRecorder.setMaxFileSize(maxFileSize);
            }

            if (maxDuration > 0) {
                mediaRecorder.setMaxDuration(maxDuration);
            }

            if (listener != null) {
                mediaRecorder.setOnInfoListener(listener::onInfo);
                mediaRecorder.setOnErrorListener(listener::onError);
            }
        }

        public final MediaRecorder createRecorder() {
            MediaRecorder mediaRecorder = new MediaRecorder();
            configure(mediaRecorder);
            return mediaRecorder;
        }

        public MediaRecorderBuilder setAudioSource(int audioSource) {
            this.audioSource = audioSource;
            return this;
        }

        public MediaRecorderBuilder setAudioEncoder(int audioEncoder) {
            this.audioEncoder = audioEncoder;
            return this;
        }

        public MediaRecorderBuilder setBitRate(int bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        public MediaRecorderBuilder setOutputFormat(int format) {
            this.outputFormat = format;
            return this;
        }

        /**
         * outputFile is cleared because configure would otherwise prefer it over the new path.
         */
        public MediaRecorderBuilder setOutputPath(String outputPath) {
            this.outputPath = outputPath;
            this.outputFile = null;
            return this;
        }

        public MediaRecorderBuilder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public static LifecycleOwner getOwner(MediaRecorderBuilder builder) {
            return builder.owner;
        }

        public static MediaRecorder newRecorder(MediaRecorderBuilder builder) {
            return builder.createRecorder();
        }

        public static void applyConfig(MediaRecorderBuilder builder, MediaRecorder recorder) {
            builder.configure(recorder);
        }

        public static boolean isStopWhenInactive(MediaRecorderBuilder builder) {
            return builder.stopWhenInactive;
        }

        public static RecorderCallback getListener(MediaRecorderBuilder builder) {
            return builder.listener;
        }
    }

    /**
     * @see MediaRecorder.OnInfoListener
     * @see MediaRecorder.OnErrorListener
     */
    public interface RecorderCallback {
        /**
         * onInfo and onError receive MediaRecorder's own notifications, while onException receives
         * the exceptions the wrapper catches.
         */
        void onInfo(MediaRecorder mediaRecorder, int what, int extra);

        void onError(MediaRecorder mediaRecorder, int what, int extra);

        void onException(Exception exception);
    }
}
