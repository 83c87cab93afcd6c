/*
 * Holds the server's description of one marked chapter: its identity, read position and total mark
 * count, plus a two-level tree of section groups, each holding sections with their own mark
 * counts. The getters return the fields as stored, so any list or the read position may be null
 * when the server omits it.
 */
package com.vallenix.android.module.yiliao.keypoint.chapter.marked;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.yiliao.keypoint.common.ReadPosition;

import java.util.List;

// 课本考点Chapter已收藏详情
public class MarkedChapterDetail extends BaseData {
    public long id;
    public String name;
    public List<MarkedSectionGroup> sectionGroupMarks; // 收藏的考点列表
    public ReadPosition readPosition; // 阅读进度
    public int markCount; // 收藏考点总数

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<MarkedSectionGroup> getSectionGroupMarks() {
        return sectionGroupMarks;
    }

    public int getMarkCount() {
        return markCount;
    }

    public ReadPosition getReadPosition() {
        return readPosition;
    }

    /**
     * A named group within the chapter; its sections list is the second level of the tree, and
     * each section carries its own mark count.
     */
    public static class MarkedSectionGroup extends BaseData {
        public long id;
        public String name; // 章节名
        public List<MarkedSection> sections; // 对应的考点节

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<MarkedSection> getSections() {
            return sections;
        }
    }

    public static class MarkedSection extends BaseData {
        public long id;
        public int markCount; // 节收藏的数目
        public String name; // 节名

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
