/*
 * Describes a reservation in detail: the themes that ProductListAdapter lists, the lesson
 * arrangement, the days and sessions that DayLessonsAdapter shows, the responsible teacher, a
 * confirmation time and a status code. Theme builds a styled label once and caches it; the label
 * prefixes the title with small colored level tags. Subject, LessonArgument and LessonType are
 * simple nested holders that the detail reaches through Theme and lessonArrangement.
 */
package com.vallenix.android.module.jingpinban.reservation.data;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.LabelSpan;

public class ReservationDetail extends BaseData {

    /**
     * These are the values expected in status; nothing in this class checks that status holds one
     * of them.
     */
    public final static int STATUS_SELECT = 1;
    public final static int STATUS_RESERVATION = 2;
    public final static int STATUS_HAS_DISPATCH = 3;


    public String title;
    public String brief;
    public Theme[] themes;
    public LessonArgument lessonArrangement;
    public int intervalCount;

    public DayInterval[] dayIntervals;
    public long lastConfirmTime;
    public Teacher inchargeTeacher;
    public int status;

    public Reservation reservation;

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public Theme[] getThemes() {
        return themes;
    }

    public LessonArgument getLessonArrangement() {
        return lessonArrangement;
    }

    public int getIntervalCount() {
        return intervalCount;
    }

    public DayInterval[] getDayIntervals() {
        return dayIntervals;
    }

    public long getLastConfirmTime() {
        return lastConfirmTime;
    }

    public Teacher getInchargeTeacher() {
        return inchargeTeacher;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 场次选择的提示文案
     */
    public String getLessonSelectHint() {
        // A count of zero or less gives an empty string rather than null, unlike
        // DayInterval.getLessonSelectHint, so callers that test for null will treat this case as a
        // present hint. For example, intervalCount=3 yields a prompt to pick 3 sessions from those
        // listed below.
        if (intervalCount > 0) {
            return "请从以下场次中选择" + intervalCount + "场。";
        }
        return "";
    }

    public Reservation getReservation() {
        return reservation;
    }

    public static class Theme extends BaseData {

        public String title;
        public Subject subject;
        public int[] levels;

        /**
         * This is the cached label from getShowContent. Being transient, it is skipped by default
         * Java serialization.
         */
        public transient CharSequence content;

        public Subject getSubject() {
            return subject;
        }

        public String getTitle() {
            return title;
        }

        /**
         * 显示文案，知识点如果有等级，则在标题前用小tag展示等级
         */
        public CharSequence getShowContent() {
            // The first call with levels builds and stores the text; later calls return the stored
            // text even if title or levels change afterwards, so set content back to null after
            // editing either of them.
            if (content != null) {
                return content;
            }
            // When CollectionUtils2 reports levels as empty, the plain title is returned and
            // nothing is cached, so this check runs again on every call.
            if (CollectionUtils2.isEmpty(levels)) {
                return title;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Tags follow the order of levels, each followed by two spaces. For example, levels
            // {1,3} give "普通  通用  " and then the title. A level outside 1 to 3 adds no tag but
            // still adds the two spaces.
            for (int level : levels) {
                addLevelTag(spannableStringBuilder, level);
                spannableStringBuilder.append("  ");
            }
            spannableStringBuilder.append(title);
            content = spannableStringBuilder;
            return content;
        }

        private void addLevelTag(SpannableStringBuilder spannableStringBuilder, int level) {
            String text = "";
            LabelSpan tagDrawable = null;
            // Sizes are converted from dp/sp to pixels on each call, so the tags follow the device
            // density.
            int radius = DensityUtils.dpToPx(3.0F);
            int hPadding = DensityUtils.dpToPx(4.0F);
            // The vertical padding is half the horizontal padding, done with a right shift; for
            // example, 12px becomes 6px.
            int vPadding = hPadding>>1;
            int textSize = DensityUtils.spToPx(10.0F);
            // Only levels 3, 2 and 1 map to a label and its own pair of colors; any other value
            // leaves tagDrawable null, so the check below adds nothing.
            switch (level) {
                case 3:
                    text = "通用";
                    tagDrawable = new LabelSpan(0xFFD4F8CD, 0xFF24D011, radius);
                    break;
                case 2:
                    text = "进阶";
                    tagDrawable = new LabelSpan(0xFFFFE8D1, 0xFFFE7A03, radius);
                    break;
                case 1:
                    text = "普通";
                    tagDrawable = new LabelSpan(0xFFDDE9FF, 0xFF3B7DFC, radius);
                    break;
            }
            if (tagDrawable != null) {
                tagDrawable.setPadding(hPadding, vPadding, hPadding, vPadding);
                tagDrawable.setCornerRadius(textSize);
                // The span covers exactly the label text just appended. With
                // SPAN_INCLUSIVE_EXCLUSIVE, text appended later at its end, such as the two
                // spaces, stays outside the tag styling.
                int start = spannableStringBuilder.length();
                spannableStringBuilder.append(text);
                spannableStringBuilder.setSpan(tagDrawable, start, spannableStringBuilder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }


    public static class Subject extends BaseData {
        public String title;
    }

    public static class LessonArgument extends BaseData {
        public String title;
        public LessonType type;

        public String getTitle() {
            return title;
        }

        public LessonType getType() {
            return type;
        }
    }
    public static class LessonType extends BaseData {
        public int type;
        public String typeName;

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }
    }

}
