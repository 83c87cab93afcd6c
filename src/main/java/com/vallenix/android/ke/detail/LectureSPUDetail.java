/*
 * Holds the data for a course SPU detail page. Gson fills it from JSON, where the SerializedName
 * annotations map JSON keys that differ from field names, and it is passed between Android
 * components as a Parcelable. The nested LectureForSale holds the lecture chosen within the SPU,
 * and Prompt carries an optional message that getErrorMessage exposes. A second constructor builds
 * a detail around a single lecture. writeToParcel writes a subset of the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order.
 */
package com.vallenix.android.ke.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.ke.data.SpecialIdentity;
import com.vallenix.android.ke.detail.banner.Banner;
import com.vallenix.android.ke.detail.spec.Spec;
import com.vallenix.android.ke.detail.spec.SpecItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.CollectionUtils2;

public class LectureSPUDetail extends BaseData implements Parcelable {


    /**
     * Rebuilds each instance through the Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<LectureSPUDetail> CREATOR = new Creator<LectureSPUDetail>() {
        @Override
        public LectureSPUDetail createFromParcel(Parcel source) {
            return new LectureSPUDetail(source);
        }

        @Override
        public LectureSPUDetail[] newArray(int size) {
            return new LectureSPUDetail[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them: chosenLecture, floorPrice,
     * two flag bytes, id, title, and so on. A change to one method must be mirrored in the other,
     * or every later field is misread. chosenLabels, specialIdentities, labels and
     * contentHighlights are not in the parcel, so they are null after a round trip.
     */
    public LectureSPUDetail(Parcel in) {
        chosenLecture = in.readParcelable(LectureForSale.class.getClassLoader());
        floorPrice = in.readFloat();
        // Each boolean travels as one byte, written as 1 or 0; any nonzero byte reads back as
        // true.
        hasChosenLecture = in.readByte() != 0;
        hasUserChosenLabels = in.readByte() != 0;
        id = in.readInt();
        title = in.readString();
        teachChannel = in.readInt();
        explanation = in.readString();
        topPrice = in.readFloat();
        prompt = in.readParcelable(Prompt.class.getClassLoader());
        banners = in.createTypedArrayList(Banner.CREATOR);
    }

    @SerializedName("chosenLectureLabels")
    public List<SpecItem> chosenLabels;
    public LectureForSale chosenLecture;
    /**
     * Both this class and LectureForSale read the JSON key promotionMedias into their banners
     * list.
     */
    @SerializedName("promotionMedias")
    public List<Banner> banners;
    public float floorPrice;
    public int id;
    @SerializedName("hasUserChosenLecture")
    public boolean hasChosenLecture;
    public boolean hasUserChosenLabels;
    public String title;
    public int teachChannel;
    public String explanation;
    public float topPrice;
    public Prompt prompt;
    public List<SpecialIdentity> specialIdentities;
    public List<Spec> labels;

    public List<Highlight> contentHighlights;

    /**
     * Same as the lecture constructor; it adds no extra behaviour.
     */
    public static LectureSPUDetail mockFromLecture(LectureForSale lecture) {
        return new LectureSPUDetail(lecture);
    }

    /**
     * Both flags are set to true even when lecture is null, and in that case every other field
     * keeps its default (0, null). Floor and top price both take the pay price, so a lecture
     * paying 99 yields a range of 99 to 99. The lists are assigned by reference, so this detail
     * and the lecture share the same list objects.
     */
    public LectureSPUDetail(LectureForSale lecture) {
        this.chosenLecture = lecture;
        this.hasChosenLecture = true;
        setHasUserChosenLabels(true);
        if (lecture != null) {
            this.floorPrice = lecture.getPayPrice();
            this.topPrice = lecture.getPayPrice();
            this.title = lecture.getTitle();
            this.teachChannel = lecture.getTeachChannel();
            this.banners = lecture.banners;
            this.contentHighlights = lecture.contentHighlights;
            this.explanation = lecture.explanation;
            this.specialIdentities = lecture.specialIdentities;
        }
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<SpecItem> getChosenLabels() {
        return chosenLabels;
    }

    public LectureForSale getChosenLecture() {
        return chosenLecture;
    }

    /**
     * Uses the chosen lecture's highlights only when the flag is set, the lecture exists and its
     * list is non-empty. For example, a chosen lecture with an empty list falls back to the
     * SPU-level contentHighlights, which may itself be null.
     */
    public List<Highlight> getContentHighlights() {
        if (hasChosenLecture && chosenLecture != null && CollectionUtils2.isNotEmpty(chosenLecture.contentHighlights)) {
            return chosenLecture.contentHighlights;
        }
        return contentHighlights;
    }

    /**
     * Returns null when no prompt was sent.
     */
    public String getErrorMessage() {
        return prompt != null ? prompt.msg : null;
    }

    public String getExplanation() {
        return explanation;
    }

    public float getFloorPrice() {
        return floorPrice;
    }

    public int getId() {
        return id;
    }

    public List<Spec> getLabels() {
        return labels;
    }

    public List<SpecialIdentity> getSpecialIdentities() {
        return specialIdentities;
    }

    public int getTeachChannel() {
        return teachChannel;
    }

    public String getTitle() {
        return title;
    }

    public float getTopPrice() {
        return topPrice;
    }

    public boolean isHasChosenLecture() {
        return hasChosenLecture;
    }

    public boolean isHasUserChosenLabels() {
        return hasUserChosenLabels;
    }

    public void setHasUserChosenLabels(boolean hasUserChosenLabels) {
        this.hasUserChosenLabels = hasUserChosenLabels;
    }

    /**
     * The field order here is the contract with the Parcel constructor; banners is the last value
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.chosenLecture, flags);
        dest.writeFloat(this.floorPrice);
        dest.writeByte(this.hasChosenLecture ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasUserChosenLabels ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.teachChannel);
        dest.writeString(this.explanation);
        dest.writeFloat(this.topPrice);
        dest.writeParcelable(this.prompt, flags);
        dest.writeTypedList(this.banners);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * A Lecture extended with promotion and price-range fields. It is parcelled by appending its
     * own fields after whatever Lecture writes.
     */
    public static class LectureForSale extends Lecture implements Parcelable {
        /**
         * These are the two named values for priceDisplayType, which is read through
         * getPriceDisplayType.
         */
        public static final int TYPE_PRICE_DISPLAY_SINGLE = 0;
        public static final int TYPE_PRICE_DISPLAY_RANGE = 1;

        public static final Creator<LectureForSale> CREATOR = new Creator<LectureForSale>() {
            @Override
            public LectureForSale createFromParcel(Parcel source) {
                return new LectureForSale(source);
            }

            @Override
            public LectureForSale[] newArray(int size) {
                return new LectureForSale[size];
            }
        };
        @SerializedName("promotionMedias")
        public List<Banner> banners;
        public List<Highlight> contentHighlights;
        public String explanation;
        public List<SpecialIdentity> specialIdentities;
        public boolean hasComments;

        public float promotionPrice;
        public String promotionDesc;

        public int priceDisplayType;
        public float floorPrice;
        public float topPrice;

        public float getFloorPrice() {
            return floorPrice;
        }

        public int getPriceDisplayType() {
            return priceDisplayType;
        }

        public String getPromotionDesc() {
            return promotionDesc;
        }

        public float getPromotionPrice() {
            return promotionPrice;
        }

        public List<SpecialIdentity> getSpecialIdentities() {
            return specialIdentities;
        }

        public float getTopPrice() {
            return topPrice;
        }

        public boolean isHasComments() {
            return hasComments;
        }

        /**
         * The superclass writes first, and the Parcel constructor calls super(in) first. As a
         * result, the appended fields below line up as long as both sides keep the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeTypedList(this.banners);
            dest.writeTypedList(this.contentHighlights);
            dest.writeString(this.explanation);
            dest.writeTypedList(this.specialIdentities);
            dest.writeByte(this.hasComments ? (byte) 1 : (byte) 0);
            dest.writeFloat(this.promotionPrice);
            dest.writeString(this.promotionDesc);
            dest.writeInt(this.priceDisplayType);
            dest.writeFloat(this.floorPrice);
            dest.writeFloat(this.topPrice);
        }

        /**
         * Leaves every field at its default value.
         */
        public LectureForSale() {
        }

        /**
         * Reads in the same sequence writeToParcel writes, including hasComments stored as a 0/1
         * byte.
         */
        public LectureForSale(Parcel in) {
            super(in);
            this.banners = in.createTypedArrayList(Banner.CREATOR);
            this.contentHighlights = in.createTypedArrayList(Highlight.CREATOR);
            this.explanation = in.readString();
            this.specialIdentities = in.createTypedArrayList(SpecialIdentity.CREATOR);
            this.hasComments = in.readByte() != 0;
            this.promotionPrice = in.readFloat();
            this.promotionDesc = in.readString();
            this.priceDisplayType = in.readInt();
            this.floorPrice = in.readFloat();
            this.topPrice = in.readFloat();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Carries a single message string, which is also the only value in its parcel.
     */
    public static class Prompt extends BaseData implements Parcelable {
        public static final Creator<Prompt> CREATOR = new Creator<Prompt>() {
            @Override
            public Prompt createFromParcel(Parcel source) {
                return new Prompt(source);
            }

            @Override
            public Prompt[] newArray(int size) {
                return new Prompt[size];
            }
        };
        public String msg;

        public Prompt(Parcel in) {
            this.msg = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.msg);
        }
    }
}
