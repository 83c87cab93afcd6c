/*
 * Serializable model of one chapter: id, name, section count, reading progress and position, and
 * its sections grouped under named SectionGroups. Each Section carries its own ReadProcess. The
 * finished and finishDialogShowed flags are transient, so Java serialization leaves them out and a
 * deserialized copy has both false. Both change only through their setters.
 */
package com.vallenix.android.module.yiliao.keypoint.chapter;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.yiliao.keypoint.common.ReadPosition;
import com.vallenix.android.module.yiliao.keypoint.common.ReadProcess;

import java.io.Serializable;
import java.util.List;

public class ChapterDetail extends BaseData implements Serializable {
    public long id;
    public String name;
    /**
     * Kept as received; nothing here derives it from sectionGroups.
     */
    public int sectionCount;
    public ReadProcess readProcess;
    public ReadPosition readPosition;
    public List<SectionGroup> sectionGroups;
    /**
     * Runtime-only state; it is lost when the object is serialized.
     */
    public transient boolean finished;
    /**
     * Runtime-only as well; it is false again after deserialization.
     */
    public transient boolean finishDialogShowed;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public ReadProcess getReadProcess() {
        return readProcess;
    }

    public ReadPosition getReadPosition() {
        return readPosition;
    }

    public List<SectionGroup> getSectionGroups() {
        return sectionGroups;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinishDialogShowed() {
        return finishDialogShowed;
    }

    public void setFinishDialogShowed(boolean finishDialogShowed) {
        this.finishDialogShowed = finishDialogShowed;
    }

    /**
     * A named group that holds the sections listed under it.
     */
    public static class SectionGroup extends BaseData implements Serializable {
        public long id;
        public String name;
        public List<Section> sections;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Section> getSections() {
            return sections;
        }
    }

    /**
     * One section's id, name and its own reading progress.
     */
    public static class Section extends BaseData implements Serializable {
        public long id;
        public String name;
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
