/*
 * Data model for the cram home screen response. A CramItemBean holds the VIP flag, the list of
 * ability tests (QuizsBean) and the list of content sections (DailyModel). Each section holds
 * templates, each template holds items, and each item holds difficulty levels. Fields whose names
 * start with "local" are transient view state that the client fills in and that Java serialization
 * leaves out. TemplateBean, TemplateItemBean and DifficultyBean implement Serializable, so a
 * template tree can be serialized whole. Every field is public and also has a getter and setter.
 */
package com.vallenix.android.module.vip.cram.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

public class CramItemBean extends BaseData {
    public List<QuizsBean> getSubQuizs() {
        return subQuizs;
    }

    public void setSubQuizs(List<QuizsBean> quizs) {
        this.subQuizs = quizs;
    }

    public List<DailyModel> getDailyModels() {
        return dailyModels;
    }

    public void setDailyModels(List<DailyModel> dailyModels) {
        this.dailyModels = dailyModels;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * When true, CramActivity passes this on to its list adapter and logs it as the membership
     * state.
     */
    public boolean vip;
    /**
     * A list of ability test name
     */
    public List<QuizsBean> subQuizs;

    /**
     * Item data
     */
    public List<DailyModel> dailyModels;

    /**
     * One selectable ability test. CramActivity matches a previous selection against a new
     * response by comparing id, so id is the identity that must stay stable across loads.
     */
    public static final class QuizsBean extends BaseData {
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isLocalSelected() {
            return localSelected;
        }

        public void setLocalSelected(boolean localSelected) {
            this.localSelected = localSelected;
        }

        public long id;
        /**
         * name of ability test
         */
        public String name;
        /**
         * Is selected current ability test
         */
        public transient boolean localSelected = false;
    }

    /**
     * One section of the cram list. The type field decides the section title and icon, and
     * localViewType decides which row layout the list uses.
     */
    public static final class DailyModel extends BaseData {

        public int getLocalViewType() {
            return localViewType;
        }

        public void setLocalViewType(int localViewType) {
            this.localViewType = localViewType;
        }

        /**
         * Row view type for the list adapter. Server sections keep the default 0 and use the
         * normal section row. CramActivity inserts a header model with 2, which selects the VIP
         * header row.
         */
        public transient int localViewType;

        public List<TemplateBean> getTemplates() {
            return templates;
        }

        public void setTemplates(List<TemplateBean> templates) {
            this.templates = templates;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Content type: 2exercise; 1for test point
         */
        public int type;

        /**
         * Items consisting of a suit from worksheet
         */
        public List<TemplateBean> templates;

    }

    /**
     * A named group of template items. The first template's item count sets the ViewPager height
     * for its section.
     */
    public static final class TemplateBean extends BaseData implements Serializable {

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<TemplateItemBean> getTemplateItems() {
            return templateItems;
        }

        public void setTemplateItems(List<TemplateItemBean> templateItems) {
            this.templateItems = templateItems;
        }

        /**
         * Topics for the name
         */
        public String name;
        /**
         * Single topic item list
         */
        public List<TemplateItemBean> templateItems;
    }

    /**
     * One topic record inside a template, carrying its difficulty list plus client-side display
     * fields.
     */
    public static final class TemplateItemBean extends BaseData implements Serializable {

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLocalTemplateName() {
            return localTemplateName;
        }

        public void setLocalTemplateName(String localTemplateName) {
            this.localTemplateName = localTemplateName;
        }

        public List<DifficultyBean> getDifficultys() {
            return difficultys;
        }

        public void setDifficultys(List<DifficultyBean> difficultys) {
            this.difficultys = difficultys;
        }

        public DifficultyBean getLocalCurrentDifficultyBean() {
            return localCurrentDifficultyBean;
        }

        public void setLocalCurrentDifficultyBean(DifficultyBean localCurrentDifficultyBean) {
            this.localCurrentDifficultyBean = localCurrentDifficultyBean;
        }

        public int getLocalAdapterPosition() {
            return localAdapterPosition;
        }

        public void setLocalAdapterPosition(int localAdapterPosition) {
            this.localAdapterPosition = localAdapterPosition;
        }

        /**
         * record id
         */
        public long id;
        /**
         * topic type
         */
        public int type;
        /**
         * Inside the view of display topic type
         */
        public transient String localTemplateName;

        public int getLocalDailyModelType() {
            return localDailyModelType;
        }

        public void setLocalDailyModelType(int localDailyModelType) {
            this.localDailyModelType = localDailyModelType;
        }

        /**
         * Transient copy of the owning section's type, kept on the item for display code.
         */
        public transient int localDailyModelType;
        /**
         * List of difficulty
         */
        public List<DifficultyBean> difficultys;
        /**
         * Current difficulty
         */
        public transient DifficultyBean localCurrentDifficultyBean;
        /**
         * Inside the view of adapter the position of the corresponding record
         */
        public transient int localAdapterPosition;
    }

    /**
     * One difficulty level of a template item, with its description and unlock hint.
     */
    public static final class DifficultyBean extends BaseData implements Serializable {

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUnLockDesc() {
            return unLockDesc;
        }

        public void setUnLockDesc(String unLockDesc) {
            this.unLockDesc = unLockDesc;
        }

        public boolean isLocalIsChosen() {
            return localIsChosen;
        }

        public void setLocalIsChosen(boolean localIsChosen) {
            this.localIsChosen = localIsChosen;
        }

        /**
         * 难度描述
         */
        public String desc;
        /**
         * 难度类型
         */
        public int type;

        public int status;
        /**
         * 解锁提示信息
         */
        public String unLockDesc;
        /**
         * 用户当前选择的难度
         */
        public transient boolean localIsChosen;
    }

}
