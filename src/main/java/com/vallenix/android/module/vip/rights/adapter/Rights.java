/*
 * Models a member-rights module: a module type number plus a raw JSON content payload, with nested
 * classes for the shapes that payload can take. typeToTypeClass links each type constant to its
 * class, and getContentData parses the content into a chosen class. isValid combines the two, so a
 * module is valid only when its type is mapped and its parsed content passes its own check. Most
 * content classes narrow that check to the data they need, such as a non-empty list or a URL with
 * text.
 */
package com.vallenix.android.module.vip.rights.adapter;

import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.vip.article.data.ArticleListBean;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.vallenix.android.vip.punch.data.Payload;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CheckUtils;
import unnamed.GsonProvider;

public class Rights extends BaseData {

    public static final int TYPE_DISCOUNTS = 100;
    public static final int TYPE_EBOOK = 1;
    public static final int TYPE_MORNING = 2;
    public static final int TYPE_WEEK_REPORT = 3;
    public static final int TYPE_MEMBER_LECTURE = 4;
    public static final int TYPE_MEMBER_DISCOUNTS = 5;
    public static final int TYPE_EXAM_ANALYSIS = 6;
    public static final int TYPE_COUPON = 7;
    public static final int TYPE_DAILY_CRAM = 8;
    public static final int TYPE_BIG_IMAGE = 9;
    public static final int TYPE_PUNCH_CLOCK = 10;
    public static final int TYPE_ASSISTANT_TEACHER = 11;

    /**
     * Built once when the class loads, as an anonymous HashMap subclass filled in its initializer
     * block. Twelve types map to content classes, and any other type makes isValid return false.
     */
    public static final Map<Integer, Class<? extends BaseData>> typeToTypeClass = new HashMap<Integer, Class<? extends BaseData>>() {{
        put(TYPE_DISCOUNTS, Discounts.class);
        put(TYPE_EBOOK, EBook.class);
        put(TYPE_MORNING, MorningReading.class);
        put(TYPE_WEEK_REPORT, WeeklyReport.class);
        put(TYPE_MEMBER_LECTURE, MemberLecture.class);
        put(TYPE_MEMBER_DISCOUNTS, PromotionLecture.class);
        put(TYPE_EXAM_ANALYSIS, ExamAnalysis.class);
        put(TYPE_COUPON, Coupons.class);
        put(TYPE_DAILY_CRAM, DailyCram.class);
        put(TYPE_BIG_IMAGE, BigImage.class);
        put(TYPE_PUNCH_CLOCK, PunchClockActivity.class);
        put(TYPE_ASSISTANT_TEACHER, AssistantTeacher.class);
    }};

    public int memberModuleType;
    public String title;
    public JsonElement content; // 解析后得到的特定权益类型数据
    public String hint;
    public String jumpPath;
    public boolean isNative; // 是否是本地模块
    public String memberTypeName;

    public Rights() {
    }

    public Rights(int memberModuleType, String title) {
        this.memberModuleType = memberModuleType;
        this.title = title;
    }

    /**
     * Writes the stored JsonElement back to JSON text and parses that text as c. content must be
     * non-null, which isValid checks before calling this.
     */
    public <T> T getContentData(Class<T> c) {
        return GsonProvider.fromJson(content.toString(), c);
    }

    public String getHint() {
        return hint;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public int getMemberModuleType() {
        return memberModuleType;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNative() {
        return isNative;
    }

    @Override
    public boolean isValid() {
        // The order matters: a null content would fail inside getContentData, and an unmapped type
        // has no class to parse into.
        if (content == null) {
            return false;
        }
        Class<? extends BaseData> type = typeToTypeClass.get(memberModuleType);
        if (null == type) {
            return false;
        }
        // Example: type 7 parses the content as Coupons, which is valid only when BaseData accepts
        // it and its coupons list is non-empty.
        BaseData baseData = getContentData(type);
        return baseData != null && baseData.isValid();
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    /**
     * 会员优惠数据
     */
    public static class Discounts extends Rights {

        public List<Banner> banners;

        /**
         * Every instance gets the TYPE_DISCOUNTS module type and a fixed title.
         */
        public Discounts() {
            super(TYPE_DISCOUNTS, "会员活动专题");
        }

        public List<Banner> getBanners() {
            return banners;
        }

        public void setBanners(List<Banner> banners) {
            this.banners = banners;
        }
    }

    public static class Banner extends BaseData {
        public String imageUrl;
        public String jumpPath;

        public String getImage() {
            return imageUrl;
        }

        public String getJumpPath() {
            return jumpPath;
        }
    }

    /**
     * e书
     */
    public static class EBook extends BaseData {
        public List<EBookItemBean> eBooks;

        public List<EBookItemBean> geteBooks() {
            return eBooks;
        }

        @Override
        public boolean isValid() {
            // Valid only when the list holds at least one e-book.
            return super.isValid() && CheckUtils.isNotEmpty(eBooks);
        }
    }

    /**
     * 早读
     */
    public static class MorningReading extends BaseData {
        public ArticleListBean userMorningReading;

        public ArticleListBean getUserMorningReading() {
            return userMorningReading;
        }

        @Override
        public boolean isValid() {
            // Needs both the reading item and its article summary.
            return super.isValid() && userMorningReading != null && userMorningReading.getArticleSummary() != null;
        }
    }

    /**
     * 周报
     */
    public static class WeeklyReport extends BaseData {
        public WeeklyReportSummary report;

        public WeeklyReportSummary getReport() {
            return report;
        }

        @Override
        public boolean isValid() {
            // Needs a report object; the report status is not checked here.
            return super.isValid() && CheckUtils.isTrue(report != null);
        }
    }

    public static class WeeklyReportSummary extends BaseData {
        public long currentWeek;
        public long lastWeek;
        public long startTime;
        public long endTime;
        public String tikuCoursePrefix;
        public int userWeekReportStatus;

        public long getCurrentWeek() {
            return currentWeek;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getLastWeek() {
            return lastWeek;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getTikuCoursePrefix() {
            return tikuCoursePrefix;
        }

        public boolean isHasReport() {
            // Only status 1 counts as having a report; any other value means none.
            return this.userWeekReportStatus == 1;
        }
    }

    /**
     * 会员课程
     */
    public static class MemberLecture extends BaseData {
        public List<Lecture> lectures;

        public List<Lecture> getLectures() {
            return lectures;
        }

        @Override
        public boolean isValid() {
            // Needs at least one lecture.
            return super.isValid() && CheckUtils.isNotEmpty(lectures);
        }

    }

    public static class Lecture extends BaseData {
        public int id;
        public int courseId;
        public String keCoursePrefix;
        public String title;
        public String coverImage;
        public String desc;
        public int episodeNum;
        public boolean hasAudition;

        public int getCourseId() {
            return courseId;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getDesc() {
            return desc;
        }

        public int getEpisodeNum() {
            return episodeNum;
        }

        public int getId() {
            return id;
        }

        public String getKeCoursePrefix() {
            return keCoursePrefix;
        }

        public String getTitle() {
            return title;
        }

        public boolean isHasAudition() {
            return hasAudition;
        }

        public void setHasAudition(boolean hasAudition) {
            this.hasAudition = hasAudition;
        }
    }

    /**
     * 会员优惠课程
     */
    public static class PromotionLecture extends BaseData {
        public List<PromotionLectureItem> lectures;

        public List<PromotionLectureItem> getLectures() {
            return lectures;
        }

        @Override
        public boolean isValid() {
            // Needs at least one promotion lecture entry.
            return super.isValid() && CheckUtils.isNotEmpty(lectures);
        }
    }

    public static class PromotionLectureItem extends BaseData {
        public String keCoursePrefix;
        /**
         * Kept as raw JSON so that callers can parse it themselves.
         */
        public JsonElement lecture;

        public String getKeCoursePrefix() {
            return keCoursePrefix;
        }

        public JsonElement getLecture() {
            return lecture;
        }
    }

    /**
     * 考点解读
     */
    public static class ExamAnalysis extends BaseData {
        /**
         * Episodes stay raw JSON elements, and validity needs at least one of them.
         */
        public List<JsonElement> episodes;

        public List<JsonElement> getEpisodes() {
            return episodes;
        }

        @Override
        public boolean isValid() {
            return super.isValid() && CheckUtils.isNotEmpty(episodes);
        }
    }

    /**
     * 会员优惠券
     */
    public static class Coupons extends BaseData {
        public List<CouponTemplate> coupons;

        public List<CouponTemplate> getCoupons() {
            return coupons;
        }

        @Override
        public boolean isValid() {
            // Needs at least one coupon. CouponListAdapter also reads this list directly for its
            // item count.
            return super.isValid() && CheckUtils.isNotEmpty(coupons);
        }
    }

    /**
     * 每日一背
     */
    public static class DailyCram extends BaseData {
        public String linkPictureResourceUrl;

        public String getLinkPictureResourceUrl() {
            return linkPictureResourceUrl;
        }

        @Override
        public boolean isValid() {
            // Needs a picture URL with text.
            return super.isValid() && CheckUtils.hasText(linkPictureResourceUrl);
        }
    }

    /**
     * 大图
     */
    public static class BigImage extends BaseData {
        /**
         * Has no isValid override, so its validity is whatever BaseData decides.
         */
        public String imageUrl;
    }

    /**
     * 助教老师
     */
    public static class AssistantTeacher extends BaseData {
        public String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public boolean isValid() {
            // Needs an image URL with text.
            return super.isValid() && CheckUtils.hasText(imageUrl);
        }
    }

    public static class PunchClockActivity extends BaseData {
        /**
         * Filled from the JSON key userPunchClockActivitySummary. This class has no isValid
         * override, so BaseData's check applies.
         */
        @SerializedName("userPunchClockActivitySummary")
        public PunchClockSummary punchClockSummary;
    }

    public static class PunchClockSummary extends BaseData {
        public boolean hasTodayPunchClock;
        public String taskTitle;
        public int todayPunchClockCount;
        public long dayTime;
        public int activityId;
        public int activityTaskId;
        public String awardHint;
        public Payload payload;
    }
}
