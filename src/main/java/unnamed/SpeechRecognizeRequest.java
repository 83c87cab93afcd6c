/*
 * Parameter object for one recognition call. Task id, sample rate and format are fixed at
 * construction. The audio source and option modes are mutable public fields, read back through the
 * getters.
 */
package unnamed;

import java.io.InputStream;

/**
 * One sentence to recognize: the audio (url, bytes or stream), its format and sample rate, and
 * the recognition options.
 */
public class SpeechRecognizeRequest {
    public final String taskId;
    public final int sampleRate;
    public final String format;
    public String url;
    public byte[] audioBytes;
    public InputStream audioStream;
    public int dirtyFilterMode;
    public int modalFilterMode;
    public int pttFilterMode;
    /**
     * numberMode starts at 1, while the three filter modes start at Java's default of 0.
     */
    public int numberMode = 1;

    public SpeechRecognizeRequest(String taskId, int sampleRate, String format) {
        this.taskId = taskId;
        this.sampleRate = sampleRate;
        this.format = format;
    }

    /**
     * Only the byte audio has a setter; url and audioStream are set through their public fields.
     * Nothing here decides which source wins when several are set.
     */
    public void setAudioData(byte[] data) {
        this.audioBytes = data;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public String getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getAudioBytes() {
        return audioBytes;
    }

    public InputStream getAudioStream() {
        return audioStream;
    }

    public int getDirtyFilterMode() {
        return dirtyFilterMode;
    }

    public int getModalFilterMode() {
        return modalFilterMode;
    }

    public int getPttFilterMode() {
        return pttFilterMode;
    }

    public int getNumberMode() {
        return numberMode;
    }
}
