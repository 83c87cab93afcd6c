/*
 * Builds the request body for a one-sentence speech recognition call from a SpeechRecognizeRequest
 * task, using the SerializedName keys as the wire field names. fromTask fixes the service type and
 * project, picks the engine from the sample rate and copies the task's filter options. It then
 * fills the audio source from the first one present: a URL, then a byte array, then a stream. Byte
 * sources are sent Base64-encoded, with DataLen holding the raw byte count.
 */
package com.vallenix.android.speech.tencent;

import android.util.Base64;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Serializable;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import unnamed.SpeechRecognizeRequest;

/**
 * This is the request args data holder class.
 * It represents a necessary recognize request.
 */
public class RecognizeRequest extends BaseData implements Serializable {
    // 默认使用此项目标记
    public static final int PROJECT_ID_NONE = 0;
    // 一句话识别服务
    public static final int SERVICE_TYPE_ONE_SENTENCE_RECOGNIZE = 2;

    // 音频来源：url
    public static final int SOURCE_TYPE_URL = 0;
    // 音频来源：二进制数据
    public static final int SOURCE_TYPE_BYTE = 1;

    // 采样率：8k
    public static final int RATE_8K = 8000;
    // 采样率：16k
    public static final int RATE_16K = 16000;

    // 中文引擎：8k
    public static final String ZH_8K = "8k_zh";
    // 中文引擎：16k
    public static final String ZH_16K = "16k_zh";

    // 音频格式：mp3
    public static final String FORMAT_MP3 = "mp3";
    // 音频格式：wav
    public static final String FORMAT_WAV = "wav";

    // 过滤脏话: 关闭
    public static final int FILTER_MODE_DIRTY_OFF = 0;
    // 过滤脏话：打开，过滤后，省略返回
    public static final int FILTER_MODE_DIRTY_ON = 1;
    // 过滤脏话：打开，过滤后，*代替返回
    public static final int FILTER_MODE_DIRTY_REPLACE = 2;

    // 过滤语气词: 关闭
    public static final int FILTER_MODE_MODAL_NONE = 0;
    // 过滤语气词：严格，程度较低
    public static final int FILTER_MODE_MODAL_PART = 1;
    // 过滤语气词：宽松，程度较高
    public static final int FILTER_MODE_MODAL_ALL = 2;

    // 停顿标点符号过滤: 关闭
    public static final int FILTER_MODE_PTT_NONE = 0;
    // 句尾标点符号过滤
    public static final int FILTER_MODE_PTT_END = 1;
    // 停顿处标点符号过滤
    public static final int FILTER_MODE_PTT_ALL = 2;

    // 数字正则转化：输出中文数字
    public static final int NUMBER_MODE_CH_ONLY = 0;
    // 数字正则转化：输出阿拉伯数字
    public static final int NUMBER_MODE_SMART = 1;


    // 音频文件名
    @SerializedName("UsrAudioKey")
    public String audioKey;
    // 服务方向，默认填2
    @SerializedName("SubServiceType")
    public int serviceType;
    // 引擎中文
    @SerializedName("EngSerViceType")
    public String engSerViceType;
    // 识别音频格式
    @SerializedName("VoiceFormat")
    public String format;
    // 音频来源方式
    @SerializedName("SourceType")
    public int sourceType;
    // 识别音频的URL地址
    @SerializedName("Url")
    public String url;
    // Base64编码后的音频内容
    @SerializedName("Data")
    public String data;
    // 项目 ID，非必传
    @SerializedName("ProjectId")
    public int projectId;
    // 音频数据长度（未经过base64编码）
    @SerializedName("DataLen")
    public int dataLength;

    /*-------以下为可选项-------*/

    // 过滤脏话
    @SerializedName("FilterDirty")
    public int dirtyFilterMode = FILTER_MODE_DIRTY_OFF;
    // 过滤语气词
    @SerializedName("FilterModal")
    public int modalFilterMode = FILTER_MODE_MODAL_NONE;
    // 停顿标点符号过滤
    @SerializedName("FilterPunc")
    public int pttFilterMode = FILTER_MODE_PTT_NONE;
    // 数字正则转化
    @SerializedName("ConvertNumMode")
    public int numberMode = NUMBER_MODE_SMART;


    /**
     * Returns null for a null task and throws IllegalArgumentException when the task has no URL,
     * bytes or stream. Any IOException from reading the stream is passed on to the caller.
     */
    public static RecognizeRequest fromTask(SpeechRecognizeRequest task) throws IllegalArgumentException, IOException {
        if (task == null) return null;
        RecognizeRequest request = new RecognizeRequest();
        // The key joins the task id and the current epoch milliseconds, so task 42 gives
        // fb_speech_tencent_42_ followed by the time.
        request.audioKey = "fb_speech_tencent_" + task.getTaskId() + "_" + System.currentTimeMillis();
        // 此模式为必传项
        request.serviceType = SERVICE_TYPE_ONE_SENTENCE_RECOGNIZE;
        // Only a rate of exactly 8000 selects the 8k engine; 16000, 44100 or an unset 0 all fall
        // through to the 16k engine.
        request.engSerViceType = (task.getSampleRate() == RATE_8K ? ZH_8K : ZH_16K);
        // The format is copied as given and is not checked against FORMAT_MP3 or FORMAT_WAV.
        request.format = task.getFormat();
        request.projectId = PROJECT_ID_NONE;
        // 可选项（默认使用客户端传值）
        request.dirtyFilterMode = task.getDirtyFilterMode();
        request.modalFilterMode = task.getModalFilterMode();
        request.pttFilterMode = task.getPttFilterMode();
        request.numberMode = task.getNumberMode();

        // 音频源
        if (task.getUrl() != null) {
            // A URL wins even when bytes or a stream are also present, and in that case data stays
            // null and dataLength stays 0.
            request.sourceType = SOURCE_TYPE_URL;
            request.url = task.getUrl();
        } else {
            if (task.getAudioBytes() != null) {
                request.sourceType = SOURCE_TYPE_BYTE;
                // NO_WRAP keeps the Base64 text on one line. DataLen is the length before
                // encoding, so 3 audio bytes become 4 characters of data with dataLength 3.
                request.data = Base64.encodeToString(task.getAudioBytes(), Base64.NO_WRAP);
                request.dataLength = task.getAudioBytes().length;
            } else {
                if (task.getAudioStream() == null) {
                    throw new IllegalArgumentException("Recognize task contains no audio source.");
                }
                // Closing the Okio source also closes the task's stream, so the stream cannot be
                // read again after this call.
                try (Source source = Okio.source(task.getAudioStream());
                     BufferedSource bufferedSource = Okio.buffer(source)) {
                    // Reads the whole stream into memory, up to end of input, before encoding.
                    byte[] audioBytes = bufferedSource.readByteArray();
                    request.sourceType = SOURCE_TYPE_BYTE;
                    request.data = Base64.encodeToString(audioBytes, Base64.NO_WRAP);
                    request.dataLength = audioBytes.length;
                }
            }
        }

        return request;
    }
}
