/*
 * Captures raw PCM audio through AudioRecord and streams it to an AudioCallback from a background
 * RecordingThread. AudioRecorderBuilder holds the capture settings and creates the AudioRecord,
 * raising its buffer size to at least the platform minimum. startRecording builds the record
 * lazily and starts a new reader thread sized from that buffer. stopRecording ends the thread,
 * then stops and releases the record, so each session uses a fresh AudioRecord. When the builder
 * has a LifecycleOwner, lifecycle events also stop capture.
 */
package com.vallenix.android.speech.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import java.util.Arrays;

import androidx.lifecycle.LifecycleOwner;
import unnamed.LifecycleStateObserver;

public class FbAudioRecorder implements LifecycleStateObserver {

    public final AudioRecorderBuilder builder;
    public RecordingThread recordingThread;
    public AudioRecord audioRecord;

    /**
     * Guards against a second start. It is set only after AudioRecord.startRecording succeeds and
     * is cleared on every stop.
     */
    public boolean recording;

    public FbAudioRecorder(AudioRecorderBuilder builder) {
        this.builder = builder;
        if (AudioRecorderBuilder.getOwner(builder) != null) {
            AudioRecorderBuilder.getOwner(builder).getLifecycle().addObserver(this);
        }
    }

    /**
     * Clearing the field makes the next startRecording build a new AudioRecord; failures here are
     * only printed.
     */
    public void releaseRecord() {
        try {
            audioRecord.release();
            audioRecord = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startRecording(AudioCallback callback) {
        if (recording) {
            return;
        }
        if (audioRecord == null) {
            // The record must be created first: createAudioRecord raises the builder's bufferSize,
            // and getBufferSize below then sizes the thread's buffer from that raised value.
            audioRecord = AudioRecorderBuilder.newAudioRecord(builder);
        }
        try {
            audioRecord.startRecording();
            recording = true;
            // Any earlier reader is stopped so that only one thread reads from the record.
            if (recordingThread != null) {
                recordingThread.stopRecording();
            }
            recordingThread = new RecordingThread(AudioRecorderBuilder.getBufferSize(builder), audioRecord, callback);
            recordingThread.startRecording();
        } catch (Exception e) {
            // On failure recording stays false and the AudioRecord is kept, so a later call
            // retries with the same instance.
            e.printStackTrace();
            if (callback != null) callback.onError(e);
        }
    }

    public void stopRecording() {
        if (audioRecord == null || !recording) {
            return;
        }
        // The reader is stopped before the record so that its loop sees a null recorder and exits.
        // The finally block clears the flag and releases the record even when stop throws.
        try {
            if (recordingThread != null) {
                recordingThread.stopRecording();
                recordingThread = null;
            }
            audioRecord.stop();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            recording = false;
            releaseRecord();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        // On destroy the observer is removed and capture stops. Pause and stop events stop capture
        // only when the builder's stopWhenInactive flag is false, and the one-argument builder
        // constructor sets that flag to true.
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.getLifecycle().removeObserver(this);
            stopRecording();
        } else if (!AudioRecorderBuilder.isStopWhenInactive(builder)
                && (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP)) {
            stopRecording();
        }
    }

    public static class RecordingThread extends Thread {
        public final int bufferSize;
        public final AudioCallback callback;
        public AudioRecord recorder;
        public boolean running;
        public byte[] buffer;

        public RecordingThread(int bufferSize, AudioRecord recorder, AudioCallback callback) {
            this.bufferSize = bufferSize;
            this.recorder = recorder;
            this.callback = callback;
        }

        /**
         * A Thread can be started only once, so each session needs a new RecordingThread; the
         * outer startRecording always creates one.
         */
        public void startRecording() {
            running = true;
            if (buffer == null) {
                buffer = new byte[bufferSize];
            }
            super.start();
        }

        /**
         * Runs on the caller's thread, so onStop may fire before the reader has left its loop,
         * while onStart fires on the reader thread.
         */
        public void stopRecording() {
            running = false;
            recorder = null;
            if (callback != null) {
                callback.onStop();
            }
        }

        @Override
        public void run() {
            super.run();
            if (callback != null) {
                callback.onStart();
            }
            while (running) {
                // read the field once, stopRecording() may clear it from another thread
                AudioRecord record = recorder;
                if (record == null) {
                    break;
                }
                // Results of zero or below are skipped. Each chunk is copied because the buffer is
                // reused, so reading 640 bytes into a 1280-byte buffer delivers a 640-byte array.
                int nRead = record.read(buffer, 0, buffer.length);
                if (nRead > 0 && callback != null) {
                    callback.onAudioData(Arrays.copyOfRange(buffer, 0, nRead));
                }
            }
        }
    }

    public static class AudioRecorderBuilder {

        /**
         * The defaults give 16 kHz mono 16-bit PCM from the microphone. A bufferSize of 0 means
         * the platform minimum is used.
         */
        public int audioSource = MediaRecorder.AudioSource.MIC;
        public int sampleRate = 16000;
        public int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        public final LifecycleOwner owner;
        public final boolean stopWhenInactive;
        public int bufferSize;

        public AudioRecorderBuilder(LifecycleOwner owner) {
            this(owner, true);
        }

        public AudioRecorderBuilder(LifecycleOwner owner, boolean stopWhenInactive) {
            this.owner = owner;
            this.stopWhenInactive = stopWhenInactive;
        }

        public AudioRecorderBuilder setChannelConfig(int channelConfig) {
            this.channelConfig = channelConfig;
            return this;
        }

        public AudioRecorderBuilder setAudioFormat(int audioFormat) {
            this.audioFormat = audioFormat;
            return this;
        }

        public AudioRecorderBuilder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public AudioRecorderBuilder setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

        public FbAudioRecorder build() {
            return new FbAudioRecorder(this);
        }

        public final AudioRecord createAudioRecord() {
            // When the minimum is larger than the requested size, the minimum is stored back into
            // bufferSize, and the reader thread's buffer is then sized from it.
            int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            bufferSize = Math.max(bufferSize, minBufferSize);
            return new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
        }

        public static LifecycleOwner getOwner(AudioRecorderBuilder builder) {
            return builder.owner;
        }

        public static AudioRecord newAudioRecord(AudioRecorderBuilder builder) {
            return builder.createAudioRecord();
        }

        public static int getBufferSize(AudioRecorderBuilder builder) {
            return builder.bufferSize;
        }

        public static boolean isStopWhenInactive(AudioRecorderBuilder builder) {
            return builder.stopWhenInactive;
        }
    }

    public interface AudioCallback {
        void onStart();

        void onError(Exception ex);

        void onAudioData(byte[] audioData);

        void onStop();
    }
}
