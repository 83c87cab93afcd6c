/*
 * Holds the per-episode settings of a live room: whether multiple groups are supported, how the
 * video window is first shown, and which kind of exercise, if any, the room uses. It is parcelled
 * field by field, with the boolean packed into a single byte.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

public class LiveConfig extends BaseData implements Parcelable {
    public static final int VIDEO_DISPLAY_TYPE_DEFAULT = 0;//默认展示小窗口，如果支持演练表单，登录时会在中央出现
    public static final int VIDEO_DISPLAY_TYPE_BIG = 1;//一进入直播间就展示大视频窗口
    public static final int VIDEO_EXERCISE_BIZ_TYPE_KE_TANG = 1;//演练是课堂
    public static final int VIDEO_EXERCISE_BIZ_TYPE_STB = 2;  //演练是社团(七天班)
    public int episodeId;
    public boolean supportMultiGroup;
    // 视频显示配置，默认为0
    public int videoDisplayType;
    public int exerciseBizType;

    public int getEpisodeId() {
        return episodeId;
    }

    /**
     * 演练类型
     */
    public int getExerciseBizType() {
        return exerciseBizType;
    }

    public int getVideoDisplayType() {
        return videoDisplayType;
    }

    /**
     * Any positive exerciseBizType counts as support. Both KE_TANG (1) and STB (2) return true,
     * while the default 0 returns false.
     */
    public boolean isSupportExercise() {
        return exerciseBizType > 0;
    }

    public boolean isSupportMultiGroup() {
        return supportMultiGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.episodeId);
        // The boolean travels as one byte, 1 for true and 0 for false. The Parcel constructor
        // reads any non-zero byte as true.
        dest.writeByte(supportMultiGroup ? (byte) 1 : (byte) 0);
        dest.writeInt(this.videoDisplayType);
        dest.writeInt(this.exerciseBizType);
    }

    public LiveConfig() {
    }

    public LiveConfig(Parcel in) {
        this.episodeId = in.readInt();
        this.supportMultiGroup = in.readByte() != 0;
        this.videoDisplayType = in.readInt();
        this.exerciseBizType = in.readInt();
    }

    public static final Parcelable.Creator<LiveConfig> CREATOR = new Parcelable.Creator<LiveConfig>() {
        @Override
        public LiveConfig createFromParcel(Parcel source) {
            return new LiveConfig(source);
        }

        @Override
        public LiveConfig[] newArray(int size) {
            return new LiveConfig[size];
        }
    };
}
