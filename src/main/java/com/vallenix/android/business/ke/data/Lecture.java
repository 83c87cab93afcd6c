/*
 * Models one live course that arrives as JSON through Gson and is passed between Android
 * components as a Parcelable. Nested value types cover purchase limits, discounts, class progress,
 * type flags and customer-service settings. Gson fills the public fields, and @SerializedName maps
 * the JSON keys price, canBuy, hasAudition, schoolKeFuConfig and robotName onto fields with other
 * names. Most getters return a field directly, but getPlayStatus, getStartTime and getEndTime read
 * through the nested LectureStat. Each Parcelable type writes its fields in a fixed order in
 * writeToParcel and reads them back in that same order in its Parcel constructor. parseDescUrls
 * scans the desc text with urlPattern to collect http src addresses.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.ke.ExamSeason;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.StringUtils2;

/**
 * 直播课。
 */
public class Lecture extends com.vallenix.android.common.data.BaseData implements Parcelable {

    // 直播课类型
    public static final int LECTURE_TYPE_WRITTEN_EXAM = 1; // 笔试直播课
    /**
     * These codes are the values of the int type field. When the JSON leaves type out, the field
     * stays 0, which matches none of these codes.
     */
    public static final int LECTURE_TYPE_INTERVIEW = 2; // 面试直播课
    public static final int LECTURE_TYPE_WRITTEN_SMALL_CLASS = 3; // 笔试小班直播课
    // 付款状态：
    public static final int SALE_STATUS_AVAILABLE = 0; // 可购买
    /**
     * saleStatus stays 0 when the JSON omits it, so a missing value reads as
     * SALE_STATUS_AVAILABLE. The expired state uses -1 rather than the next positive code.
     */
    public static final int SALE_STATUS_END = 1; // 已结束
    public static final int SALE_STATUS_PREPARED = 2; // 未开售
    public static final int SALE_STATUS_EXPIRED = -1; // 已过期
    // 上课状态：
    public static final int PLAY_STATUS_NOT_READY = 0; // 未开始
    /**
     * getPlayStatus returns these codes. It takes them from lectureStat.playStatus, and when
     * lectureStat is null it answers PLAY_STATUS_PLAYING.
     */
    public static final int PLAY_STATUS_PLAYING = 1; // 上课中
    public static final int PLAY_STATUS_FINISHED = 2; // 结束
    public static final int PLAY_STATUS_EXPIRED = 3; // 已过期
    // 状态：
    public static final int STATUS_EDITING = 0; // 编辑中(未上架)
    public static final int STATUS_PUBLISHED = 1; // 已发布（在售中）
    public static final int STATUS_OFFLINE = -1; // 已下架

    // 直播课教学模式：
    public static final int TEACH_CHANNEL_OFFLINE = -1; // 线下班
    /**
     * isOffline tests teachChannel only against TEACH_CHANNEL_OFFLINE. Both this online code and
     * the default 0 therefore make it return false.
     */
    public static final int TEACH_CHANNEL_ONLINE = 1; // 线上班

    // 是否提交用户的相关表单：
    public static final int TYPE_FILL_FORM_BEFORE_ORDER = 1; // 下单前需要提交
    public static final int TYPE_FILL_FORM_AFTER_ORDER = 2; // 下单后需要提交

    //课程考试类型
    public static final int TYPE_EXAM_UNKNOWN = 0; // 未知考试类型
    /**
     * These are the codes for examType. 0 is both the unknown code and the field's value when the
     * JSON leaves examType out.
     */
    public static final int TYPE_EXAM_WRITTEN = 1; // 笔试考试类型
    public static final int TYPE_EXAM_INTERVIEW = 2; // 面试考试类型

    //班型的类型
    public static final int TYPE_NORMAL = 0;//正常
    public static final int TYPE_TRAIN = 1;//特训类型
    public static final int TYPE_STUDY_GROUP = 2;//行测/申论学习小组
    public static final int TYPE_TEST = 3;//模考
    public static final int TYPE_HOT_SALE = 4;//直通车班型

    /**
     * Gson fills this field from the JSON key price, not from originPrice, and it travels in the
     * parcel as a float.
     */
    @SerializedName(value = "price")
    public float originPrice;
    public boolean hasAddress;
    public Discount bestDiscount;
    public int studentCount;
    public int studentLimit;
    public LectureStat lectureStat;
    public boolean paid;
    public List<Discount> discounts;
    public float payPrice;
    public int dealPlanId; //支持邀请码时，该字段大于0
    public int saleStatus;
    public String title;
    public String brief;
    public String desc;
    public int classHours;
    public long startSaleTime;
    public long stopSaleTime;
    /**
     * setPlayStatus sets this field and the parcel carries it, but getPlayStatus never reads it
     * and answers from lectureStat instead.
     */
    public int playStatus;
    public long id;
    public BuyLimit buyLimit; //购买限制
    public boolean hasLiveEpisodes; // 是否有直播回放以及即时直播
    public boolean hasExercise;
    public boolean hasQQGroup;
    public boolean hasUserFormBeforeOrder;
    public boolean hasUserFormAfterOrder;
    /**
     * getTeacherStr walks this list, so the list must be non-null when that method runs. A null
     * list written to the parcel comes back as null.
     */
    public ArrayList<Teacher> teachers;
    public int contentType;
    public ArrayList<Episode> episodes; // 课节列表
    public String status;
    public int courseId;
    public boolean hasRedirectInstructor; // 是否有重定向助教的次数

    public LectureFlag typeFlags; // 课程的类型标识
    public int teachChannel; // 教学模式
    public int examType; // 考试类型
    public LectureOfflineInfo offline;
    public boolean pinned; // 是否是置顶课
    public boolean hidden; // 是否是屏蔽课
    public ExamSeason examSeason;

    public boolean needAgreement;
    public GrouponRule grouponRule; // 团购规则
    public IndividualInfo individualInfo; // 线下面授班预约
    public LectureHighlight highlights; // 直播课亮点

    public boolean hasCustomerSupport;
    public String customerSupportTelephone;

    public KefuConfig keFuConfig;
    public int type; // 直播课类型
    @SerializedName(value = "canBuy")
    public boolean buyLimitDisable;
    @SerializedName(value = "hasAudition")
    public boolean canAudition; // 是否可以试听

    public Discount getBestDiscount() {
        return bestDiscount;
    }

    public String getBrief() {
        return brief;
    }

    public BuyLimit getBuyLimit() {
        return buyLimit;
    }

    public int getClassHours() {
        return classHours;
    }

    public int getContentType() {
        return contentType;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getDesc() {
        return desc;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    /**
     * Precondition: lectureStat must be set. This method dereferences it without the null check
     * that getPlayStatus has, so a null lectureStat throws NullPointerException. It returns
     * classStopTime as stored, with no unit conversion.
     */
    public long getEndTime() {
        return lectureStat.getClassStopTime();
    }

    public ArrayList<Episode> getEpisodes() {
        return episodes;
    }

    public ExamSeason getExamSeason() {
        return examSeason;
    }

    public int getExamType() {
        return examType;
    }

    public GrouponRule getGrouponRule() {
        return grouponRule;
    }

    public LectureHighlight getHighlights() {
        return highlights;
    }

    public long getId() {
        return id;
    }

    public IndividualInfo getIndividualInfo() {
        return individualInfo;
    }

    public LectureStat getLectureStat() {
        return lectureStat;
    }

    public LectureOfflineInfo getOffline() {
        return offline;
    }

    public float getOriginPrice() {
        return originPrice;
    }

    public float getPayPrice() {
        return payPrice;
    }

    /**
     * The status comes from the nested LectureStat, not from this class's playStatus field. A
     * lecture with no stat object is treated as currently in class.
     */
    public int getPlayStatus() {
        if (lectureStat == null) {
            return PLAY_STATUS_PLAYING;
        }
        return lectureStat.getPlayStatus();
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    /**
     * Same precondition as getEndTime: a null lectureStat throws NullPointerException. It returns
     * classStartTime unchanged.
     */
    public long getStartTime() {
        return lectureStat.getClassStartTime();
    }

    public String getStatus() {
        return status;
    }

    public long getStopSaleTime() {
        return stopSaleTime;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public int getStudentLimit() {
        return studentLimit;
    }

    public int getTeachChannel() {
        return teachChannel;
    }

    public String getTeacherStr() {
        // Builds one array of teacher names in list order and passes it, with a full-width comma
        // as the separator, to StringUtils2.join. teachers must be non-null. An empty list yields
        // a zero-length array.
        String[] teacherStrings = new String[teachers.size()];
        for (int i = 0; i < teachers.size(); i++) {
            // Each Teacher's getName result goes in unchanged, so a null name is handed to join as
            // null.
            teacherStrings[i] = teachers.get(i).getName();
        }
        return StringUtils2.join(teacherStrings, "，");
    }

    public ArrayList<Teacher> getTeachers() {
        return teachers;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public LectureFlag getTypeFlags() {
        return typeFlags;
    }

    public boolean isBuyLimitDisable() {
        return buyLimitDisable;
    }

    public boolean isCanAudition() {
        return canAudition;
    }

    public boolean isHasAddress() {
        return hasAddress;
    }

    public boolean isHasExercise() {
        return hasExercise;
    }

    public boolean isHasLiveEpisodes() {
        return hasLiveEpisodes;
    }

    public boolean isHasQQGroup() {
        return hasQQGroup;
    }

    public boolean isHasRedirectInstructor() {
        return hasRedirectInstructor;
    }

    public boolean isHasUserFormAfterOrder() {
        return hasUserFormAfterOrder;
    }

    public boolean isHasUserFormBeforeOrder() {
        return hasUserFormBeforeOrder;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isNeedAgreement() {
        return needAgreement;
    }

    /**
     * Only -1 counts as offline. The default 0 is neither offline nor TEACH_CHANNEL_ONLINE, so
     * here it reads as not offline.
     */
    public boolean isOffline() {
        return teachChannel == TEACH_CHANNEL_OFFLINE;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isSupportInvitationCode() {
        // Any dealPlanId above zero means invitation codes are accepted. For example, 12 gives
        // true, while 0 (the value when the JSON omits the key) or any negative number gives
        // false.
        return dealPlanId > 0;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setEpisodes(ArrayList<Episode> episodes) {
        this.episodes = episodes;
    }

    public void setGrouponRule(GrouponRule grouponRule) {
        this.grouponRule = grouponRule;
    }

    public void setHasRedirectInstructor(boolean hasRedirectInstructor) {
        this.hasRedirectInstructor = hasRedirectInstructor;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNeedAgreement(boolean needAgreement) {
        this.needAgreement = needAgreement;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setPlayStatus(int playStatus) {
        // Changes only the field that is parcelled, not lectureStat, so a later getPlayStatus call
        // does not reflect this value.
        this.playStatus = playStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setTeachers(ArrayList<Teacher> teachers) {
        this.teachers = teachers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeFlags(LectureFlag typeFlags) {
        this.typeFlags = typeFlags;
    }

    /**
     * createFromParcel hands the parcel to the Parcel constructor, which must read the fields in
     * the order writeToParcel wrote them. newArray only allocates an array of nulls.
     */
    public static final Creator<Lecture> CREATOR = new Creator<Lecture>() {
        @Override
        public Lecture createFromParcel(Parcel source) {
            return new Lecture(source);
        }

        @Override
        public Lecture[] newArray(int size) {
            return new Lecture[size];
        }
    };

    /**
     * Matches a src="..." attribute whose value starts with http and runs up to the next double
     * quote. Group 1 holds just the address. Transient: it is no JSON field, Gson leaves it to the
     * initializer.
     */
    public transient Pattern urlPattern = Pattern.compile("src=\"(http[^\\\"]+)\"");

    /**
     * desc must be non-null, or matcher() throws. Each entry is m.group(1), the captured address
     * only, without the src=" prefix and the closing quote. An empty list
     * means no match was found.
     */
    public ArrayList<String> parseDescUrls() {
        ArrayList<String> urls = new ArrayList<>();
        Matcher m = urlPattern.matcher(desc);
        // Each find() continues after the previous match, so entries come out in text order. For
        // example, text with two src attributes whose values begin with http gives two entries. A
        // src whose value starts any other way is skipped.
        while (m.find()) {
            urls.add(m.group(1));
        }
        return urls;
    }

    /**
     * A purchase restriction made of an id and two strings. Its parcel layout is id, tag, hint,
     * and the Parcel constructor reads the three in that order.
     */
    public static class BuyLimit extends com.vallenix.android.common.data.BaseData implements Parcelable {
        public int id;
        public String tag;
        public String hint;

        public String getHint() {
            return hint;
        }

        public int getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.tag);
            dest.writeString(this.hint);
        }

        public BuyLimit() {
        }

        public BuyLimit(Parcel in) {
            this.id = in.readInt();
            this.tag = in.readString();
            this.hint = in.readString();
        }

        public static final Parcelable.Creator<BuyLimit> CREATOR = new Parcelable.Creator<BuyLimit>() {
            @Override
            public BuyLimit createFromParcel(Parcel source) {
                return new BuyLimit(source);
            }

            @Override
            public BuyLimit[] newArray(int size) {
                return new BuyLimit[size];
            }
        };
    }

    /**
     * One discount offer, filled by Gson using the field names. The parcel holds all eleven fields
     * in declaration order, and the Parcel constructor reads them back in the same order.
     */
    public static class Discount extends com.vallenix.android.common.data.BaseData implements Parcelable {
        public int id;
        public String title;
        public String tag;
        public float discountedPrice;
        public String desc;
        public boolean userAvailable;//仅对本人是否可用
        /**
         * Compared with SHOW_TYPE_NORMAL and SHOW_TYPE_MEMBER below. The default 0 is the normal
         * kind.
         */
        public int showType;//是否是会员优惠券
        public String saleSlogan;
        public String icon;
        public String jumpPath;
        public String jumpSlogan;

        public static final int SHOW_TYPE_NORMAL = 0;//普通优惠券
        public static final int SHOW_TYPE_MEMBER = 1;//会员专享优惠券

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public float getDiscountedPrice() {
            return discountedPrice;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isUserAvailable() {
            return userAvailable;
        }

        public int getShowType() {
            return showType;
        }

        public String getSaleSlogan() {
            return saleSlogan;
        }

        public String getIcon() {
            return icon;
        }

        public String getJumpPath() {
            return jumpPath;
        }

        public String getJumpSlogan() {
            return jumpSlogan;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setDiscountedPrice(float discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setUserAvailable(boolean userAvailable) {
            this.userAvailable = userAvailable;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setSaleSlogan(String saleSlogan) {
            this.saleSlogan = saleSlogan;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setJumpPath(String jumpPath) {
            this.jumpPath = jumpPath;
        }

        public void setJumpSlogan(String jumpSlogan) {
            this.jumpSlogan = jumpSlogan;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.tag);
            dest.writeFloat(this.discountedPrice);
            dest.writeString(this.desc);
            // The boolean goes into the parcel as one byte, 1 or 0. The constructor turns any
            // non-zero byte back into true.
            dest.writeByte(this.userAvailable ? (byte) 1 : (byte) 0);
            dest.writeInt(this.showType);
            dest.writeString(this.saleSlogan);
            dest.writeString(this.icon);
            dest.writeString(this.jumpPath);
            dest.writeString(this.jumpSlogan);
        }

        public Discount() {
        }

        public Discount(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.tag = in.readString();
            this.discountedPrice = in.readFloat();
            this.desc = in.readString();
            // A non-zero byte means true, the reverse of the 1/0 encoding used in writeToParcel.
            this.userAvailable = in.readByte() != 0;
            this.showType = in.readInt();
            this.saleSlogan = in.readString();
            this.icon = in.readString();
            this.jumpPath = in.readString();
            this.jumpSlogan = in.readString();
        }

        public static final Creator<Discount> CREATOR = new Creator<Discount>() {
            @Override
            public Discount createFromParcel(Parcel source) {
                return new Discount(source);
            }

            @Override
            public Discount[] newArray(int size) {
                return new Discount[size];
            }
        };
    }

    /**
     * Holds the schedule and progress of the lecture's classes, which Lecture.getPlayStatus,
     * getStartTime and getEndTime read. All seven fields are parcelled in declaration order:
     * longs, ints and one double.
     */
    public static class LectureStat extends BaseData implements Parcelable {
        public long lectureId;
        public int playStatus;
        public int classMinutes;
        public long classStartTime;
        public long classStopTime;
        public double playProgress;
        public long updateTime;

        public int getClassMinutes() {
            return classMinutes;
        }

        public long getClassStartTime() {
            return classStartTime;
        }

        public long getClassStopTime() {
            return classStopTime;
        }

        public long getLectureId() {
            return lectureId;
        }

        public double getPlayProgress() {
            return playProgress;
        }

        public int getPlayStatus() {
            return playStatus;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setClassMinutes(int classMinutes) {
            this.classMinutes = classMinutes;
        }

        public void setClassStartTime(long classStartTime) {
            this.classStartTime = classStartTime;
        }

        public void setClassStopTime(long classStopTime) {
            this.classStopTime = classStopTime;
        }

        public void setLectureId(long lectureId) {
            this.lectureId = lectureId;
        }

        public void setPlayProgress(double playProgress) {
            this.playProgress = playProgress;
        }

        public void setPlayStatus(int playStatus) {
            this.playStatus = playStatus;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order (lectureId, playStatus, classMinutes, the two times, playProgress,
            // updateTime) is the layout that the Parcel constructor below expects.
            dest.writeLong(this.lectureId);
            dest.writeInt(this.playStatus);
            dest.writeInt(this.classMinutes);
            dest.writeLong(this.classStartTime);
            dest.writeLong(this.classStopTime);
            dest.writeDouble(this.playProgress);
            dest.writeLong(this.updateTime);
        }

        public LectureStat() {
        }

        public LectureStat(Parcel in) {
            this.lectureId = in.readLong();
            this.playStatus = in.readInt();
            this.classMinutes = in.readInt();
            this.classStartTime = in.readLong();
            this.classStopTime = in.readLong();
            this.playProgress = in.readDouble();
            this.updateTime = in.readLong();
        }

        public static final Parcelable.Creator<LectureStat> CREATOR = new Parcelable.Creator<LectureStat>() {
            @Override
            public LectureStat createFromParcel(Parcel source) {
                return new LectureStat(source);
            }

            @Override
            public LectureStat[] newArray(int size) {
                return new LectureStat[size];
            }
        };
    }

    /**
     * Four independent type flags. Nothing here prevents more than one of them from being true.
     * Each flag is parcelled as one byte in declaration order.
     */
    public static class LectureFlag extends BaseData implements Parcelable {
        public boolean systemLecture;
        public boolean interviewLecture;
        public boolean writtenLecture;
        public boolean writtenSmallClassLecture;

        public boolean isInterviewLecture() {
            return interviewLecture;
        }

        public boolean isSystemLecture() {
            return systemLecture;
        }

        public boolean isWrittenLecture() {
            return writtenLecture;
        }

        public boolean isWrittenSmallClassLecture() {
            return writtenSmallClassLecture;
        }

        public void setInterviewLecture(boolean interviewLecture) {
            this.interviewLecture = interviewLecture;
        }

        public void setSystemLecture(boolean systemLecture) {
            this.systemLecture = systemLecture;
        }

        public void setWrittenLecture(boolean writtenLecture) {
            this.writtenLecture = writtenLecture;
        }

        public void setWrittenSmallClassLecture(boolean writtenSmallClassLecture) {
            this.writtenSmallClassLecture = writtenSmallClassLecture;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.systemLecture ? (byte) 1 : (byte) 0);
            dest.writeByte(this.interviewLecture ? (byte) 1 : (byte) 0);
            dest.writeByte(this.writtenLecture ? (byte) 1 : (byte) 0);
            dest.writeByte(this.writtenSmallClassLecture ? (byte) 1 : (byte) 0);
        }

        public LectureFlag() {
        }

        public LectureFlag(Parcel in) {
            // Reads the four flag bytes in the order they were written. Any non-zero byte becomes
            // true.
            this.systemLecture = in.readByte() != 0;
            this.interviewLecture = in.readByte() != 0;
            this.writtenLecture = in.readByte() != 0;
            this.writtenSmallClassLecture = in.readByte() != 0;
        }

        public static final Parcelable.Creator<LectureFlag> CREATOR = new Parcelable.Creator<LectureFlag>() {
            @Override
            public LectureFlag createFromParcel(Parcel source) {
                return new LectureFlag(source);
            }

            @Override
            public LectureFlag[] newArray(int size) {
                return new LectureFlag[size];
            }
        };
    }

    /**
     * Customer-service options. The inner KefuInfo comes from the JSON key schoolKeFuConfig and is
     * nested in the parcel through writeParcelable, between the second and third boolean.
     */
    public static class KefuConfig extends BaseData implements Parcelable {
        public boolean hasOnlineChat;
        public boolean hasPhoneSupport;
        @SerializedName(value = "schoolKeFuConfig")
        public KefuInfo kefuInfo;
        public boolean hasWechatInstructor;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The parcel holds hasOnlineChat, hasPhoneSupport, kefuInfo and hasWechatInstructor, in that
         * order, and the constructor reads the same four.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.hasOnlineChat ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hasPhoneSupport ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.kefuInfo, flags);
            dest.writeByte(this.hasWechatInstructor ? (byte) 1 : (byte) 0);
        }

        public KefuConfig() {
        }

        public KefuConfig(Parcel in) {
            this.hasOnlineChat = in.readByte() != 0;
            this.hasPhoneSupport = in.readByte() != 0;
            // Passing KefuInfo's class loader lets readParcelable find KefuInfo.CREATOR. A
            // kefuInfo written as null comes back as null.
            this.kefuInfo = in.readParcelable(KefuInfo.class.getClassLoader());
            this.hasWechatInstructor = in.readByte() != 0;
        }

        public static final Parcelable.Creator<KefuConfig> CREATOR = new Parcelable.Creator<KefuConfig>() {
            @Override
            public KefuConfig createFromParcel(Parcel source) {
                return new KefuConfig(source);
            }

            @Override
            public KefuConfig[] newArray(int size) {
                return new KefuConfig[size];
            }
        };
    }

    public static class KefuInfo extends BaseData implements Parcelable {
        @SerializedName(value = "robotName")
        public String imAccount;
        public String phone;
        public String skillGroup;
        public String wechatInstructorUrl;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes four strings, which the Parcel constructor below reads in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imAccount);
            dest.writeString(this.phone);
            dest.writeString(this.skillGroup);
            dest.writeString(this.wechatInstructorUrl);
        }

        public KefuInfo() {
        }

        public KefuInfo(Parcel in) {
            this.imAccount = in.readString();
            this.phone = in.readString();
            this.skillGroup = in.readString();
            this.wechatInstructorUrl = in.readString();
        }

        public static final Parcelable.Creator<KefuInfo> CREATOR = new Parcelable.Creator<KefuInfo>() {
            @Override
            public KefuInfo createFromParcel(Parcel source) {
                return new KefuInfo(source);
            }

            @Override
            public KefuInfo[] newArray(int size) {
                return new KefuInfo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format. The Parcel constructor reads the same values in
        // the same order. If a field is added, removed or moved, both methods must change at the
        // same position, or every later read shifts and picks up the wrong bytes.
        dest.writeLong(this.id);
        dest.writeInt(this.courseId);
        dest.writeString(this.status);
        dest.writeInt(this.type);
        dest.writeInt(this.playStatus);
        dest.writeInt(this.dealPlanId);
        dest.writeString(this.title);
        dest.writeString(this.brief);
        dest.writeString(this.desc);
        dest.writeInt(this.classHours);
        dest.writeLong(this.startSaleTime);
        dest.writeLong(this.stopSaleTime);
        dest.writeFloat(this.originPrice);
        dest.writeInt(this.saleStatus);
        // Each boolean travels as one byte, 1 for true and 0 for false, and the constructor turns
        // any non-zero byte back into true.
        dest.writeByte(this.paid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasAddress ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.payPrice);
        dest.writeByte(this.buyLimitDisable ? (byte) 1 : (byte) 0);
        // writeParcelable also records the object's class, so the reader needs a class loader that
        // can find it. A null buyLimit is written as null and read back as null.
        dest.writeParcelable(this.buyLimit, flags);
        dest.writeParcelable(this.bestDiscount, flags);
        // writeTypedList writes a length followed by each Discount's own parcel. A null list is
        // written as -1, and createTypedArrayList turns that back into null.
        dest.writeTypedList(this.discounts);
        dest.writeInt(this.studentCount);
        dest.writeInt(this.studentLimit);
        dest.writeByte(this.hasLiveEpisodes ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasExercise ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasQQGroup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasUserFormAfterOrder ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasUserFormBeforeOrder ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.teachers);
        dest.writeTypedList(this.episodes);
        dest.writeParcelable(this.lectureStat, flags);
        dest.writeParcelable(this.typeFlags, flags);
        // The compiled Pattern goes in as a Serializable, so the reading side takes its pattern
        // from the parcel instead of from the field initializer.
        dest.writeSerializable(this.urlPattern);
        dest.writeInt(this.teachChannel);
        dest.writeInt(this.examType);
        dest.writeParcelable(this.offline, flags);
        dest.writeByte(this.pinned ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.examSeason, flags);
        dest.writeByte(this.needAgreement ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.grouponRule, flags);
        dest.writeParcelable(this.individualInfo, flags);
        dest.writeParcelable(this.highlights, flags);
        dest.writeByte(this.hasCustomerSupport ? (byte) 1 : (byte) 0);
        dest.writeString(this.customerSupportTelephone);
        dest.writeParcelable(this.keFuConfig, flags);
        dest.writeByte(this.canAudition ? (byte) 1 : (byte) 0);
        dest.writeInt(this.contentType);
        dest.writeByte(this.hasRedirectInstructor ? (byte) 1 : (byte) 0);
    }

    /**
     * Gson uses this constructor and then sets the fields from JSON. Every number and boolean left
     * out of the JSON keeps its Java default.
     */
    public Lecture() {
    }

    public Lecture(Parcel in) {
        // Field initializers run before this body, so urlPattern is compiled first and then
        // replaced by the Pattern read from the parcel.
        this.id = in.readLong();
        this.courseId = in.readInt();
        this.status = in.readString();
        this.type = in.readInt();
        this.playStatus = in.readInt();
        this.dealPlanId = in.readInt();
        this.title = in.readString();
        this.brief = in.readString();
        this.desc = in.readString();
        this.classHours = in.readInt();
        this.startSaleTime = in.readLong();
        this.stopSaleTime = in.readLong();
        this.originPrice = in.readFloat();
        this.saleStatus = in.readInt();
        this.paid = in.readByte() != 0;
        this.hasAddress = in.readByte() != 0;
        this.payPrice = in.readFloat();
        this.buyLimitDisable = in.readByte() != 0;
        this.buyLimit = in.readParcelable(BuyLimit.class.getClassLoader());
        this.bestDiscount = in.readParcelable(Discount.class.getClassLoader());
        // createTypedArrayList rebuilds each element through Discount.CREATOR, which matches the
        // writeTypedList call in writeToParcel.
        this.discounts = in.createTypedArrayList(Discount.CREATOR);
        this.studentCount = in.readInt();
        this.studentLimit = in.readInt();
        this.hasLiveEpisodes = in.readByte() != 0;
        this.hasExercise = in.readByte() != 0;
        this.hasQQGroup = in.readByte() != 0;
        this.hasUserFormAfterOrder = in.readByte() != 0;
        this.hasUserFormBeforeOrder = in.readByte() != 0;
        this.teachers = in.createTypedArrayList(Teacher.CREATOR);
        this.episodes = in.createTypedArrayList(Episode.CREATOR);
        this.lectureStat = in.readParcelable(LectureStat.class.getClassLoader());
        this.typeFlags = in.readParcelable(LectureFlag.class.getClassLoader());
        // The cast holds because writeToParcel always writes urlPattern at this position, so the
        // serialized object here is a Pattern.
        this.urlPattern = (Pattern) in.readSerializable();
        this.teachChannel = in.readInt();
        this.examType = in.readInt();
        this.offline = in.readParcelable(LectureOfflineInfo.class.getClassLoader());
        this.pinned = in.readByte() != 0;
        this.hidden = in.readByte() != 0;
        this.examSeason = in.readParcelable(ExamSeason.class.getClassLoader());
        this.needAgreement = in.readByte() != 0;
        this.grouponRule = in.readParcelable(GrouponRule.class.getClassLoader());
        this.individualInfo = in.readParcelable(IndividualInfo.class.getClassLoader());
        this.highlights = in.readParcelable(LectureHighlight.class.getClassLoader());
        this.hasCustomerSupport = in.readByte() != 0;
        this.customerSupportTelephone = in.readString();
        this.keFuConfig = in.readParcelable(KefuConfig.class.getClassLoader());
        this.canAudition = in.readByte() != 0;
        this.contentType = in.readInt();
        // This is the last value written, so it must stay last in both methods unless both change
        // together.
        this.hasRedirectInstructor = in.readByte() != 0;
    }

}
