/*
 * Menu configuration read from JSON: several lists of MenuItem entries, a single keypoint entry, a
 * cover colour, per-exercise question limits, a large icon, and two int flags. Each MenuItem
 * carries a type string that callers compare with the TYPE_ constants, for example to choose an
 * icon or to treat the report entry specially. SerializedName maps the JSON keys coverColor,
 * questionLimits and icon onto differently named fields. isSupportRecite and searchable turn the
 * two int flags into booleans.
 */
package com.vallenix.android.home.ti.menu;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuInfo extends BaseData {
    /**
     * One menu entry: name is the label shown under the icon, and type selects both the icon and
     * the route.
     */
    public static class MenuItem extends BaseData {
        /**
         * These values are the raw type strings as they appear in the data, and callers compare
         * against them with string equality. A type string not listed here is still stored in type
         * unchanged.
         */
        public static final String TYPE_PK = "pk";
        public static final String TYPE_MRYL = "daily";
        public static final String TYPE_SHUATIBAN = "exercise_king";
        public static final String TYPE_ONE_TO_ONE = "one_by_one";
        public static final String TYPE_ONE_TO_ONE_SYSTEM = "one_by_one_system";
        public static final String TYPE_VIP_WEEK_REPORT = "week";
        public static final String TYPE_VIP_LECTURE = "vip_perfect";
        public static final String TYPE_PDPG = "pian_duan";
        public static final String TYPE_DTCK = "giant";
        public static final String TYPE_HYZX = "vip";

        public static final String TYPE_ZIXI = "zj_zixi";
        public static final String TYPE_XSRM = "zj_xsrm";
        public static final String TYPE_NBZL = "zj_nbzl";

        public static final String TYPE_TEACHER_REVIEWS = "teacher_reviews";
        public static final String TYPE_KEYPOINT_RECITE = "keypoint_recite";
        public static final String TYPE_GUFEN = "forecast";
        public static final String TYPE_ZJBARRIER = "zj_barrier";
        public static final String TYPE_ZJFIGHT = "one_to_end";
        public static final String TYPE_ZJSTUDYROOM = "teacher_study_room";
        public static final String TYPE_MSFD = "interview_counsel";
        public static final String TYPE_MIANSHI_HOMEWORK = "home_work";
        public static final String TYPE_MIANSHI_SKILL = "interview_skills";
        public static final String TYPE_MIANSHI_TEACHER = "my_teacher";
        public static final String TYPE_INTERVIEW_JAMS = "interview_jam";
        public static final String TYPE_MIANSHI_HISTORY = "interview_history";
        public static final String TYPE_MINI_JAM = "u_mini_jam";
        public static final String TYPE_HSZG_MKDS = "hszg_jam";

        public static final String TYPE_ZHENTI = "paper";
        public static final String TYPE_MKDS = "jam";
        public static final String TYPE_MKJX = "jam_analysis";
        public static final String TYPE_TJPG = "etRule";
        public static final String TYPE_ZNLX = "instant";

        public static final String TYPE_ZNZJ = "template";
        public static final String TYPE_ZJMATERIAL_TRAIN = "write_train";
        public static final String TYPE_ZJCHALLENGE = "jiaoshi_challenge";
        public static final String TYPE_CAMP = "jixian_exercise";

        public static final String TYPE_REPORT = "u_report";
        public static final String TYPE_U_ONE_TO_ONE = "u_one_by_one";
        public static final String TYPE_U_ONE_TO_ONE_SYSTEM = "u_one_by_one_system";
        public static final String TYPE_EXERCISE_ERROR = "u_error";
        public static final String TYPE_EXERCISE_COLLECT = "u_collect";
        public static final String TYPE_EXERCISE_NOTE = "u_note";
        public static final String TYPE_EXERCISE_HISTORY = "u_history";
        public static final String TYPE_EXERCISE_PDF = "u_paper_cache";
        public static final String TYPE_OFFLINE_STUDY_ROOM = "offline_study_room";
        public static final String TYPE_STUDY_ROOM = "study_room";
        public static final String TYPE_PRIME_MANUAL = "manual_rule";
        public static final String TYPE_PRIME_LECTURE = "high_quality_class";
        public static final String TYPE_PRIME_ENTRANCE = "high_quality_server";
        public static final String TYPE_DANTI = "danti_count";
        public static final String TYPE_LEFT_COUNT = "left_count";

        public static final String TYPE_FREE_INFORMATION = "free_information";


        public String name;
        /**
         * Used as the key for the icon map and compared with TYPE_REPORT when building the grid.
         */
        public String type;
        public String url;
        public List<String> tags;
        /**
         * This is the entry's own icon, separate from the menu-level bigIcon.
         */
        public String icon;
        public String mark;
        public int markType;
    }

    /**
     * Returns true only when exerciseMode is exactly 1; any other value, including the 0 left when
     * the field is absent, returns false.
     */
    public boolean isSupportRecite() {
        return exerciseMode == RECITE_MODE;
    }

    /**
     * Only 0 counts as searchable, so 1 or any other nonzero value returns false, while an absent
     * field leaves 0 and returns true.
     */
    public boolean searchable(){
        return unableSearch == 0;
    }

    /**
     * These lists start empty, so a missing key gives an empty list rather than null, though an
     * explicit null in the data still overrides them.
     */
    public List<MenuItem> cover = new ArrayList<MenuItem>();
    public List<MenuItem> tops = new ArrayList<MenuItem>();
    public List<MenuItem> users = new ArrayList<MenuItem>();
    public List<MenuItem> playExercises = new ArrayList<>();
    /**
     * Has no initializer, so it stays null when the data omits it.
     */
    public MenuItem keypoint;
    public int exerciseMode; // 1 recite, 0 common

    /**
     * Read from the JSON key coverColor.
     */
    @SerializedName("coverColor")
    public int menuColor;

    /**
     * Read from the JSON key questionLimits, with no initializer, so it stays null when the key is
     * absent.
     */
    @SerializedName("questionLimits")
    public List<Integer> exerciseQuestionCountLimits;

    /**
     * Read from the JSON key icon, at the menu level rather than per entry.
     */
    @SerializedName("icon")
    public String bigIcon;

    public int unableSearch; //0 可搜索 1不可搜索

    /**
     * The only exerciseMode value that isSupportRecite treats as recite mode.
     */
    private static final int RECITE_MODE = 1;
}
