/*
 * A node in a tree of keypoints. Its children are held directly as an array, while its parent is
 * referred to only by id. Each node carries answer and item counts, a level, a request number and
 * a request type, and the REQUEST_TYPE constants name three request type values. expanded and
 * giantOnly are plain flags with getters and setters.
 */
package com.vallenix.android.business.question.data;

import unnamed.CollectionUtils;

public class Keypoint extends BaseKeypoint<Keypoint> {

    public static final int REQUEST_TYPE_QUESTION = 0;
    public static final int REQUEST_TYPE_GIANT = 1;
    public static final int REQUEST_TYPE_MATERIAL = 2;

    public int answerCount;
    public Keypoint[] children;
    public boolean choiceOnly;
    public int count;
    public String desc;
    public int keypointType;
    public int level;
    public int parentId;
    public int requestNum;
    public int requestType;

    public boolean expanded;
    public boolean giantOnly;

    public int getAnswerCount() {
        return answerCount;
    }

    /**
     * BaseKeypoint is parameterized with Keypoint itself, so this override returns the children
     * typed as Keypoint[].
     */
    @Override
    public Keypoint[] getChildren() {
        return children;
    }

    /**
     * A null children array counts as zero children. So getFirstChild returns null for both a null
     * array and an empty one, and never indexes into either.
     */
    public int getChildrenCount() {
        if (children != null) {
            return children.length;
        }
        return 0;
    }

    public int getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public Keypoint getFirstChild() {
        if (getChildrenCount() > 0) {
            return children[0];
        }
        return null;
    }

    public int getKeypointType() {
        return keypointType;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public int getParentId() {
        return parentId;
    }

    public int getRequestNum() {
        return requestNum;
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * Uses CollectionUtils on the array itself rather than getChildrenCount.
     */
    public boolean hasChildren() {
        return !CollectionUtils.isEmpty(children);
    }

    /**
     * A node has a parent only when parentId is positive; 0 or a negative value is treated as
     * having none.
     */
    public boolean hasParent() {
        return parentId > 0;
    }

    public boolean isChoiceOnly() {
        return choiceOnly;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isGiantOnly() {
        return giantOnly;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setChildren(Keypoint[] children) {
        this.children = children;
    }

    public void setChoiceOnly(boolean choiceOnly) {
        this.choiceOnly = choiceOnly;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setGiantOnly(boolean giantOnly) {
        this.giantOnly = giantOnly;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setRequestNum(int requestNum) {
        this.requestNum = requestNum;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }
}
