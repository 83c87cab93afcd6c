/*
 * Holds one exercise sheet as a plain data object: its record id, numeric type code, name, the
 * questions as chapters or as a flat id array, difficulty, time limit, paper id, question count,
 * keypoint id and a nested Feature of two server flags. The getters and setters read and write the
 * public fields directly, so callers may use either route. The int constants are type codes
 * compared against the type field, and a few of them share a value. clone() returns a copy with
 * its own questionIds array and its own cloned chapters, so editing the copy's arrays leaves the
 * original alone.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import unnamed.ArrayCopyUtils;
import unnamed.ArrayUtils;

public class Sheet extends BaseData implements Cloneable {
    /**
     * These first constants are the basic kinds of sheet; the type field holds one of them or one
     * of the SHEET_TYPE_ codes further down.
     */
    public static final int PAPER_SHEET = 1; // 整卷练习类型。
    public static final int TEMPLATE_SHEET = 2; // 根据模板生成的练习类型，代表Console里登云/大学已布置的作业，主要用于结果分析。
    public static final int KEYPOINT_SHEET = 3; // 知识点练习类型，针对某一知识点，结果分析不同于整卷。
    public static final int ERROR_SHEET = 4; // 错题练习。
    public static final int SECRET_PAPER_SHEET = 21; // 最新划线技术的整卷练习类型。目前仅行测。
    public static final int PK_SHEET = 23;
    /**
     * MINI_MKDS_SHEET has the same value, 25, as SHEET_TYPE_SHENLUN_MINI_JAM, so the type field
     * alone cannot tell these two apart.
     */
    public static final int MINI_MKDS_SHEET = 25;
    public static final int ERROR_EXPORT_SHEET = 31;
    public static final int COLLECT_EXPORT_SHEET = 32; // 收藏导出
    public static final int NOTE_EXPORT_SHEET = 33; // 笔记导出
    public static final int SPRINT_PAPER_SHEET = 51; // 点睛密卷
    public static final int SPRINT_KEYPOINT_SHEET = 52; // 点睛破模
    public static final int SPRINT_PAPER_PRACTICE_SHEET = 53; // 点睛试练
    public int id; // 待完成的练习的记录id，做卷记录id，请求练习时，用于完成的练习进行答题时使用，请求解析时，用于标示练习。
    /**
     * Stored as any int from a setter or parsed data; nothing here checks it against the constants
     * of this class.
     */
    public int type; // 练习类型，根据具体的类型使用方式不同。
    public String name; // 练习名称。
    public int requestNum; // 单个知识点请求的数量。
    /**
     * chapters and questionIds are set independently and nothing keeps them in step; either can
     * stay null, and clone() checks chapters for null before copying.
     */
    public Chapter[] chapters; // 题目列表，不同的类型填充的字段不同。
    public int[] questionIds; // 题目列表，不同的类型填充的字段不同。
    public double difficulty; //整卷难度，分5级，1-5。
    public int time; // 整卷刷题时间，单位s，0表示无时间限制。、
    public int paperId; // 试卷id
    /**
     * Never created by this class, so it stays null unless parsed data or a caller assigns it;
     * clone() does not replace it.
     */
    public Feature features;
    /**
     * Stored on its own rather than computed from chapters or questionIds, so it can differ from
     * the lengths of those arrays.
     */
    public int questionCount;// sheet下的题目总数
    public int keypointId;

    public int getPaperId() {
        return paperId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getKeypointId() {
        return keypointId;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setKeypointId(int keypointId) {
        this.keypointId = keypointId;
    }
    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getRequestNum() {
        return requestNum;
    }

    /**
     * Reads the length straight from chapters: returns 0 for an empty array and throws
     * NullPointerException when chapters is null.
     */
    public int getChapterCount() {
        return getChapters().length;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements alter this sheet.
     */
    public Chapter[] getChapters() {
        return chapters;
    }

    /**
     * No bounds check: with 3 chapters, indexes 0 to 2 work and index 3 throws
     * ArrayIndexOutOfBoundsException; a null chapters array throws NullPointerException.
     */
    public Chapter getChapter(int index) {
        return getChapters()[index];
    }

    public int[] getQuestionIds() {
        return questionIds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequestNum(int num) {
        this.requestNum = num;
    }

    public void setChapters(Chapter[] chapters) {
        this.chapters = chapters;
    }

    public void setQuestionIds(int[] questionIds) {
        this.questionIds = questionIds;
    }

    public double getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(double difficulty) {
        this.difficulty = difficulty;
    }

    //time limit
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public Sheet clone() throws CloneNotSupportedException {
        // Starts from the super.clone() result, then gives the copy its own questionIds and
        // chapters so later edits to either sheet's arrays do not show in the other.
        Sheet sheet = (Sheet) super.clone();

        // clone QuestionIds
        sheet.setQuestionIds(ArrayCopyUtils.copy(sheet.getQuestionIds()));

        // clone Chapters
        Chapter[] chapters = sheet.getChapters();
        // A null chapters array is left null on the copy; an empty array becomes a new empty
        // array.
        if (chapters != null) {
            int len = chapters.length;
            Chapter[] newChapters = new Chapter[len];
            for (int i = 0; i < len; i++) {
                // Each chapter is copied with its own clone(), so a null entry in the array throws
                // NullPointerException here.
                newChapters[i] = chapters[i].clone();
            }
            // Only the copy gets the new array; this sheet keeps its original chapters.
            sheet.setChapters(newChapters);
        }

        // name, features and the scalar fields are whatever super.clone() produced; only the two
        // arrays are replaced above.
        return sheet;
    }

    //整卷练习新增以下练习类型
    public static final int SHEET_TYPE_TIKU_KEY_WORD_WRITING_EXERCISE = 176; // 申论对应关键词, 对应一个关键词填写题型
    /**
     * Codes from 140 upward are grouped by exercise family, not sorted (176 comes before 172 and
     * 170), so check every constant before picking a new value.
     */
    public static final int SHEET_TYPE_KEY_WORD_WRITING_EXERCISE = 172; //申论 - 关键词填写题型
    public static final int SHEET_TYPE_SKETCH_EXERCISE = 170; //申论 - 提纲拟写
    public static final int SHEET_TYPE_JAM_RESIT_PAPER_EXERCISE = 163; //mkjx - 实战演练类型（老师选的一套完整的卷子）

    public static final int SHEET_TYPE_MKJX_JAM_SINGLE_QUESTION_EXERCISE = 164; //mkjx - 狙试单题类型
    public static final int SHEET_TYPE_MKJX_NORMAL_SINGLE_QUESTION_EXERCISE = 165; //mkjx - 普通练习之单题练习类型

    public static final int SHEET_TYPE_MKJX_JAM_PAPER_EXERCISE = 166; //mkjx之实战演练目前只有申论，老师通过console出题，作文一对一必做就是这种类型
    public static final int SHEET_TYPE_MKJX_NORMAL_PAPER_EXERCISE = 167; //mkjx之普通练习多小题练习类型

    public static final int SHEET_TYPE_MKJX_NORMAL_PIANDUAN_EXERCISE = 169; //mkjx之普通练习篇段练习类型
    public static final int SHEET_TYPE_MKJX_JAM_PIANDUAN_EXERCISE = 168; //mkjx之实战演练篇段练习类型

    public static final int SHEET_TYPE_HOME_NEW_USER_GUIDE = 150;// 新用户引导

    public static final int SHEET_TYPE_RECITE_MODE = 151;// 背题模式
    public static final int SHEET_TYPE_POLITIC_PUNCH_CLOCK_EXERCISE = 152; //政治每日一练sheet
    public static final int SHEET_TYPE_LECTURE_EXERCISE_XINGCE_PAPER = 147; //听课间练--  整卷sheet
    public static final int SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_SINGLE = 140;//申论听课间练 单题sheet
    public static final int SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PIANDUAN = 142;//申论听课间练 片段sheet
    public static final int SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PAPER = 141;//申论听课间练 整卷sheet

    public static final int SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_SINGLE_TIME_LIMIT = 143;//申论听课间练 单题sheet 限时
    public static final int SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PIANDUAN_TIME_LIMIT = 145;//申论听课间练 片段sheet 限时
    public static final int SHEET_TYPE_LECTURE_EXERCISE_SHENLUN_PAPER_TIME_LIMIT = 144;//申论听课间练 整卷sheet 限时

    public static final int SHEET_TYPE_LECTURE_EXERCISE_XINGCE_EXERCISE = 146; //听课间练-- 单题 - 旧听课应用
    public static final int SHEET_TYPE_LECTURE_EXERCISE_XINGCE_EXERCISE_TIME_LIMIT = 148; //听课间练-- 单题 - 旧听课应用， 限时模式
    public static final int SHEET_TYPE_LECTURE_EXERCISE_XINGCE_PAPER_TIME_LIMIT = 149; //听课间练-- 整卷sheet, 限时模式

    public static final int SHEET_TYPE_JAM_ANALYSIS_QUESTION = 117; //大作文实战演练单题审美练习

    /**
     * The VIP lecture codes come in plain and time-limited pairs: 93 with 100 and 94 with 101.
     */
    public static final int SHEET_TYPE_XINGCE_VIP_LECTURE_QUICK = 93;
    public static final int SHEET_TYPE_XINGCE_VIP_LECTURE_LIMIT_TIME_QUICK = 100;
    public static final int SHEET_TYPE_XINGCE_VIP_LECTURE_PAPER = 94;
    public static final int SHEET_TYPE_XINGCE_VIP_LECTURE_LIMIT_TIME_PAPER = 101;

    public static final int SHEET_TYPE_SHENLUN_CAMP_SINGLE_QUESTION = 30; //用于详细解析页的申论答题卡

    public static final int SHEET_TYPE_SHENLUN_SINGLE_QUESTION = 26;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_SINGLE_QUESTION = 95;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_SINGLE_QUESTION = 102;
    public static final int SHEET_TYPE_SHENLUN_SMART_SINGLE_QUESTION = 106;
    public static final int SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_SINGLE_QUESTION = 110;

    /**
     * Equals PAPER_SHEET (1), so a switch on type can carry only one of these two labels and a
     * type of 1 matches both names.
     */
    public static final int SHEET_TYPE_SHENLUN_PAPER = 1;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_PAPER = 98;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PAPER = 105;
    public static final int SHEET_TYPE_SHENLUN_SMART_PAPER = 109;
    public static final int SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_PAPER = 113;

    /**
     * Equals KEYPOINT_SHEET (3); the same clash as above applies.
     */
    public static final int SHEET_TYPE_SHENLUN_PIAN_DUAN = 3;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_PIAN_DUAN = 97;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PIAN_DUAN = 104;
    public static final int SHEET_TYPE_SHENLUN_SMART_PIAN_DUAN = 108;
    public static final int SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_PIAN_DUAN = 112;

    public static final int SHEET_TYPE_SHENLUN_MANUAL_PIAN_DUAN_SINGLE = 96;
    public static final int SHEET_TYPE_SHENLUN_MANUAL_LIMIT_TIME_PIAN_DUAN_SINGLE = 103;
    public static final int SHEET_TYPE_SHENLUN_SMART_PIAN_DUAN_SINGLE = 107;
    public static final int SHEET_TYPE_SHENLUN_SMART_LIMIT_TIME_PIAN_DUAN_SINGLE = 111;

    /**
     * Equals MINI_MKDS_SHEET (25).
     */
    public static final int SHEET_TYPE_SHENLUN_MINI_JAM = 25;

    public static final int SHEET_TYPE_XINGCE_ONE2ONE_EVALUATION_EXERCISE = 79;

    public static final int SHEET_TYPE_LINKUP_EXERCISE = 173; // 连词成句

    public static final int SHEET_TYPE_XINGCE_ONE2ONE_BASIC_EXERCISE = 80;

    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_LECTURE_SINGLE_QUESTION = 76;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_LECTURE_PIAN_DUAN = 77;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_LECTURE_PIAN_DUAN_SINGLE = 78;

    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_PAPER = 69;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_PIAN_DUAN_BEFORE = 70;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_PIAN_DUAN_AFTER = 71;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_QUESTION_BEFORE = 72;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_QUESTION_AFTER = 73;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_PIAN_DUAN_BEFORE_SINGLE = 74;
    public static final int SHEET_TYPE_SHENLUN_ONE2ONE_PIAN_DUAN_AFTER_SINGLE = 75;

    public static final int SHEET_TYPE_SHENLUN_PRIME_MANUAL_SINGLE_QUESTION = 130;
    public static final int SHEET_TYPE_SHENLUN_PRIME_SMART_HOMEWORK_SINGLE_QUESTION = 131;
    public static final int SHEET_TYPE_SHENLUN_PRIME_SMART_HOMEWORK_PAPER = 132; // 大学智能做卷
    public static final int SHEET_TYPE_SHENLUN_PRIME_SMART_HOMEWORK_PIAN_DUAN = 133; // 大学智能做卷（小班）
    public static final int SHEET_TYPE_SHENLUN_PRIME_SMART_LIMIT_TIME_HOMEWORK_SINGLE_QUESTION = 134;
    public static final int SHEET_TYPE_SHENLUN_PRIME_SMART_LIMIT_TIME_HOMEWORK_PAPER = 135; // 大学限时智能整卷作业 （小班）
    public static final int SHEET_TYPE_SHENLUN_PRIME_SMART_LIMIT_TIME_HOMEWORK_PIAN_DUAN = 136; // 大学限时智能篇段作业 （小班）
    public static final int SHEET_TYPE_SHENLUN_PRIME_MANUAL_DAZUOWEN = 137; // 大学限时智能大作文单题作业 （小班）
    public static final int SHEET_TYPE_SHENLUN_PRIME_MANUAL_PAPER = 138; // 手动校对（大学）
    public static final int SHEET_TYPE_PRIME_TRAIN = 139; // 大学等待培训页
    public static final int SHEET_TYPE_ZIXI = 115; //全理解
    public static final int SHEET_TYPE_SHENLUN_OBJECTIVE = 201; // 客观题（例如锦囊拍照）
    public static final int SHEET_TYPE_SHENLUN_ARTICLE_TRAINING_SMART = 202; // 智能作文
    public static final int TYPE_SMALL_CLASS = 22;//专项训练（小班课）
    public static final int SHEET_TYPE_ZJBARRIER = 204; // 终结关

    public static final int SHEET_TYPE_SYSTEM_PUSH_EXERCISE = 123; // 推题
    public static final int SHEET_TYPE_SYSTEM_PUSH_LIMIT_TIME_EXERCISE = 122; // 推题limit
    public static final int SHEET_TYPE_SYSTEM_SHENLUN_PAPER_EXERCISE = 126; // 整卷与小题
    public static final int SHEET_TYPE_SYSTEM_SHENLUN_MULTIPLE_QUESTION_EXERCISE = 125; // 多小题与单个小题

    public static final int SHEET_TYPE_SYSTEM_PDPG_EXERCISE = 124; // 判断指导
    public static final int SHEET_TYPE_SYSTEM_PDPG_LIMIT_TIME_EXERCISE = 127; // 判断指导limit

    public static final int SHEET_TYPE_SYSTEM_SHENLUN_MULTIPLE_QUESTION_LIMIT_TIME_EXERCISE = 128; // 多个题目，单个题目限时
    public static final int SHEET_TYPE_SYSTEM_SHENLUN_PAPER_LIMIT_TIME_EXERCISE = 129; // 整卷，小题 限时

    // 行测中使用到的参数
    public static final int TYPE_HOMEWORK = 20; //作业类型

    /**
     * Gson fills campSubject from the JSON key subjectQuestionStatus and supportSmartPen from
     * smartPenAnswered, so those keys must stay as written even if the Java fields are renamed.
     */
    public static class Feature extends BaseData {
        @SerializedName("subjectQuestionStatus")
        public int campSubject;
        @SerializedName("smartPenAnswered")
        public int supportSmartPen;

        /**
         * Any positive value counts as true: 1 or 2 give true, while 0 or -1 give false.
         */
        public boolean isCamp() {
            return campSubject > 0;
        }

        /**
         * Same rule as isCamp: true only when supportSmartPen is greater than 0.
         */
        public boolean isSupportSmartPen() {
            return supportSmartPen > 0;
        }
    }

    /**
     * Two more type codes for the type field, declared after Feature but used like the other
     * constants.
     */
    public static final int TYPE_MEMBER_EXERCISE_KEYPOINT = 91; // 产品只能练习该知识点
    public static final int TYPE_MEMBER_EXERCISE_MULTI_KEYPOINT = 92; // 产品只能练习所有有权限的知识点
}
