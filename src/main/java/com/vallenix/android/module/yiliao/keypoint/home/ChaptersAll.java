/*
 * A book with all its chapters; each chapter carries its own reading progress.
 */
package com.vallenix.android.module.yiliao.keypoint.home;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.yiliao.keypoint.common.ReadProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * 课本及其所有章节
 */
public class ChaptersAll extends BaseData {
    public long id;
    public String name; // 课本的名字
    public List<Chapter> chapters; // book所有章节Chapter

    public List<Chapter> getChapters() {
        // Returns a fresh empty list when the server sent none, so callers can iterate without a
        // null check; items added to that returned list are not kept.
        return chapters == null ? new ArrayList<>() : chapters;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static class Chapter extends BaseData {
        public long id;
        public String name; // 章节名字
        public ReadProcess readProcess;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ReadProcess getReadProcess() {
            return readProcess;
        }
    }
}
