/*
 * Describes how an episode recording is stored: its data version, its length in milliseconds, and
 * how many command, RTP and video chunks it is split into, plus an id and the raw meta text.
 * Instances come either from the five-argument constructor or from valueOf, which parses a JSON
 * string using the Gson instance from GsonProvider.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

import unnamed.GsonProvider;

public class EpisodeMeta extends BaseData {

    public static final int VERSION_INIT = 0;//含有rtp
    public static final int VERSION_NEW_RTP = 1;//新加rtp头和空余字节
    public long id;
    public long durationMs;
    public int cmdChunkCount;
    public int rtpChunkCount;
    public int videoChunkCount;
    /**
     * Meant to be compared against VERSION_INIT or VERSION_NEW_RTP. The constructor takes it as
     * its first argument.
     */
    public int dataVersion;
    public String originalMeta;

    /**
     * Sets only the version, the duration and the chunk counts. id stays 0 and originalMeta stays
     * null until their setters are called.
     */
    public EpisodeMeta(int dataVersion, long durationMs, int cmdChunkCount, int rtpChunkCount,
                       int videoChunkCount) {
        this.dataVersion = dataVersion;
        this.durationMs = durationMs;
        this.cmdChunkCount = cmdChunkCount;
        this.rtpChunkCount = rtpChunkCount;
        this.videoChunkCount = videoChunkCount;
    }

    /**
     * Gson matches JSON keys to the field names here. The exact parsing follows the shared
     * configuration returned by GsonProvider.
     */
    public static EpisodeMeta valueOf(String json) {
        return GsonProvider.getGson().fromJson(json, EpisodeMeta.class);
    }

    public int getCmdChunkCount() {
        return cmdChunkCount;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public long getId() {
        return id;
    }

    public String getOriginalMeta() {
        return originalMeta;
    }

    public int getRtpChunkCount() {
        return rtpChunkCount;
    }

    public int getVideoChunkCount() {
        return videoChunkCount;
    }

    public void setCmdChunkCount(int cmdChunkCount) {
        this.cmdChunkCount = cmdChunkCount;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOriginalMeta(String originalMeta) {
        this.originalMeta = originalMeta;
    }

    public void setRtpChunkCount(int rtpChunkCount) {
        this.rtpChunkCount = rtpChunkCount;
    }

    public void setVideoChunkCount(int videoChunkCount) {
        this.videoChunkCount = videoChunkCount;
    }
}
