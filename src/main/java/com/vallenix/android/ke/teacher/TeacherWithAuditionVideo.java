/*
 * Extends the Parcelable teacher with an optional audition episode, so the whole object can travel
 * through a Parcel. writeToParcel puts the teacher's own fields first and the episode last, and
 * the Parcel constructor reads them back in that same order. The nested episode class parcels its
 * title and video address in the same way.
 */
package com.vallenix.android.ke.teacher;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

/**
 * A teacher's home page data: the teacher and, when there is one, an audition episode to play.
 */
public class TeacherWithAuditionVideo extends Teacher {
    /**
     * May be null: writeParcelable and readParcelable carry a null through as null.
     */
    public TeacherAuditionVideo auditionEpisode;

    public TeacherAuditionVideo getAuditionEpisode() {
        return auditionEpisode;
    }

    public TeacherWithAuditionVideo() {
    }

    /**
     * super(in) must come first, because the teacher's fields sit before the episode in the
     * Parcel.
     */
    public TeacherWithAuditionVideo(Parcel in) {
        super(in);
        auditionEpisode = in.readParcelable(TeacherAuditionVideo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(auditionEpisode, flags);
    }

    /**
     * Gives this class its own creator, so a parcelled instance comes back as this type with its
     * episode read.
     */
    public static final Parcelable.Creator<TeacherWithAuditionVideo> CREATOR = new Parcelable.Creator<TeacherWithAuditionVideo>() {
        @Override
        public TeacherWithAuditionVideo createFromParcel(Parcel source) {
            return new TeacherWithAuditionVideo(source);
        }

        @Override
        public TeacherWithAuditionVideo[] newArray(int size) {
            return new TeacherWithAuditionVideo[size];
        }
    };

    public static class TeacherAuditionVideo extends BaseData implements Parcelable {
        public String episodeTitle;
        public String episodeVideoUrl;

        public String getEpisodeTitle() {
            return episodeTitle;
        }

        public String getEpisodeVideoUrl() {
            return episodeVideoUrl;
        }

        public TeacherAuditionVideo() {
        }

        /**
         * Reads the title and then the video address, the order in which writeToParcel writes
         * them.
         */
        public TeacherAuditionVideo(Parcel in) {
            episodeTitle = in.readString();
            episodeVideoUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(episodeTitle);
            dest.writeString(episodeVideoUrl);
        }

        public static final Parcelable.Creator<TeacherAuditionVideo> CREATOR = new Parcelable.Creator<TeacherAuditionVideo>() {
            @Override
            public TeacherAuditionVideo createFromParcel(Parcel source) {
                return new TeacherAuditionVideo(source);
            }

            @Override
            public TeacherAuditionVideo[] newArray(int size) {
                return new TeacherAuditionVideo[size];
            }
        };
    }
}
