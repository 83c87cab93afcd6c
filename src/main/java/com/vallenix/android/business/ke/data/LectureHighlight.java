/*
 * Parcelable list of highlighted title ranges. The outer class writes its Highlight array with
 * `writeTypedArray` and reads it back with `createTypedArray` using `Highlight.CREATOR`. Each
 * element is therefore flattened by `Highlight.writeToParcel` as two ints.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

/**
 * 直播课亮点：标题中需要高亮的区间。
 */
public class LectureHighlight extends BaseData implements Parcelable {
    public Highlight[] title;

    public LectureHighlight() {
    }

    public Highlight[] getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null title array is written as length -1 and read back as null, so an absent array
        // survives the round trip.
        dest.writeTypedArray(this.title, flags);
    }

    protected LectureHighlight(Parcel in) {
        this.title = in.createTypedArray(Highlight.CREATOR);
    }

    public static final Creator<LectureHighlight> CREATOR = new Creator<LectureHighlight>() {
        @Override
        public LectureHighlight createFromParcel(Parcel source) {
            return new LectureHighlight(source);
        }

        @Override
        public LectureHighlight[] newArray(int size) {
            return new LectureHighlight[size];
        }
    };

    /**
     * 高亮区间 [start, end)。
     */
    public static class Highlight extends BaseData implements Parcelable {
        /**
         * Because end is exclusive, the range length is end minus start. For example, start 2 and
         * end 5 covers characters 2, 3 and 4.
         */
        public int start;
        public int end;

        public Highlight() {
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.start);
            dest.writeInt(this.end);
        }

        /**
         * Reads start and then end, matching the write order; swapping the two reads would reverse
         * every range.
         */
        protected Highlight(Parcel in) {
            this.start = in.readInt();
            this.end = in.readInt();
        }

        public static final Creator<Highlight> CREATOR = new Creator<Highlight>() {
            @Override
            public Highlight createFromParcel(Parcel source) {
                return new Highlight(source);
            }

            @Override
            public Highlight[] newArray(int size) {
                return new Highlight[size];
            }
        };
    }
}
