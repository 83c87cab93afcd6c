/*
 * A book with the chapters in which the user has marked keypoints, each chapter with its mark
 * count.
 */
package com.vallenix.android.module.yiliao.keypoint.home;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * 书本所有收藏的考点Chapter
 */
public class ChaptersMarked extends BaseData {
    public long id;
    public String name; // 课本的名字
    public List<MarkedChapter> chapterMarks; // 收藏的考点列表

    public List<MarkedChapter> getChapterMarks() {
        // As in ChaptersAll.getChapters, a missing list becomes a new empty one, which callers
        // treat as nothing marked; additions to it are lost.
        return chapterMarks == null ? new ArrayList<>() : chapterMarks;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static class MarkedChapter extends BaseData {
        public long id;
        public int markCount; // 章节收藏数目
        public String name; // 章节名字

        public long getId() {
            return id;
        }

        public int getMarkCount() {
            return markCount;
        }

        public String getName() {
            return name;
        }
    }
}
