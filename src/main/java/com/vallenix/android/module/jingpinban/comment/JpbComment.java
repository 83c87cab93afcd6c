/*
 * Data model for one comment form. The top-level object carries the entity and template ids, the
 * service comment modules to rate, the answers the user already gave, and the share state. Each
 * ServiceComment module holds rating items and an optional award config, and each rating item's
 * star configs list the tags that can be picked. Each UserComment holds the user's text, pictures,
 * and per-item stars and tags. Getters return the stored fields themselves, lists included, so
 * callers share the same list objects and must handle null. The int flags read as true only for
 * the exact value 1.
 */
package com.vallenix.android.module.jingpinban.comment;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class JpbComment extends BaseData {
    // 评价模块类型，总体评价
    public final static int TYPE_OVERALL = 1;
    // 评价模块类型，专项评价
    public final static int TYPE_SUB_SERVICE = 2;

    /**
     * Values for needShare; isNeedShare is true only for NEED, so any other value, such as 2,
     * reads as not needed.
     */
    public final static int NEED = 1;
    public final static int NO_NEED = 0;


    /**
     * Values for shareStatus; isShared tests only STATUS_SHARED, so an unknown value counts as not
     * shared.
     */
    public final static int STATUS_NOT_SHARED = 0;
    public final static int STATUS_SHARED = 1;

    public final static String KEY_MODULE_ID = "comment_module_id";

    public long commentEntityId;
    public long commentEntityType;
    public long commentTemplateId;
    public String lectureName;
    public long id;
    public long userServiceId;

    /**
     * Modules the user is asked to rate; the comment pager builds one page per entry and refuses
     * to open when this list is null or empty.
     */
    public List<ServiceComment> serviceCommentModules;

    /**
     * Answers the user already gave, kept apart from the module definitions above; this list may
     * be null.
     */
    public List<UserComment> userServiceCommentModules;
    public String saleRouter;
    /**
     * When true, the comment pager explicitly enables swiping back to earlier pages.
     */
    public boolean hasComment;

    public long commentTime;
    public int needShare;
    public int shareStatus;

    public long getCommentEntityId() {
        return commentEntityId;
    }

    public long getCommentEntityType() {
        return commentEntityType;
    }

    public long getCommentTemplateId() {
        return commentTemplateId;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getLectureName() {
        return lectureName;
    }

    public long getId() {
        return id;
    }

    public List<ServiceComment> getServiceCommentModules() {
        return serviceCommentModules;
    }

    public String getSaleRouter() {
        return saleRouter;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public long getUserServiceId() {
        return userServiceId;
    }

    public int getNeedShare() {
        return needShare;
    }

    public boolean isNeedShare() {
        return needShare == NEED;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public boolean isShared() {
        return shareStatus == STATUS_SHARED;
    }

    public List<UserComment> getUserServiceCommentModules() {
        return userServiceCommentModules;
    }

    public static class ServiceComment extends BaseData {
        public final static int TYPE_TEACHER = 1;
        public long id;
        public String title, brief;
        public RelateEntity relateEntity;
        public int type;
        public int relateEntityType;
        public int needTextComment;
        public int needPictureComment;
        public AwardConfig awardConfig;
        public List<ServiceCommentItem> serviceCommentItems;

        /**
         * Compares against the literal 1, which equals TYPE_OVERALL in the outer class, so
         * changing that constant would not change this test.
         */
        public boolean isOverall() {
            return type == 1;
        }

        /**
         * Only relateEntityType 1 counts as a teacher; any other value returns false.
         */
        public boolean isTeacherEntityType() {
            return relateEntityType == TYPE_TEACHER;
        }

        public int getType() {
            return type;
        }

        public long getId() {
            return id;
        }

        /**
         * Both requirement flags are true only for exactly 1, so 0 or any other value means the
         * input is not required.
         */
        public boolean isNeedTextComment() {
            return needTextComment == 1;
        }

        public boolean isNeedPictureComment() {
            return needPictureComment == 1;
        }

        public String getBrief() {
            return brief;
        }

        public String getTitle() {
            return title;
        }

        public RelateEntity getRelateEntity() {
            return relateEntity;
        }

        public AwardConfig getAwardConfig() {
            return awardConfig;
        }

        public List<ServiceCommentItem> getServiceCommentItems() {
            return serviceCommentItems;
        }
    }

    public static class AwardConfig extends BaseData {
        public long id;
        /**
         * The threshold and amounts are kept as received; this class neither checks nor combines
         * them.
         */
        public int minTextLength;
        public int pictureAwardAmount;
        public int sharedAwardAmount;
        public int textAwardAmount;

        public long getId() {
            return id;
        }

        public int getMinTextLength() {
            return minTextLength;
        }

        public int getPictureAwardAmount() {
            return pictureAwardAmount;
        }

        public int getSharedAwardAmount() {
            return sharedAwardAmount;
        }

        public int getTextAwardAmount() {
            return textAwardAmount;
        }
    }

    public static class RelateEntity extends BaseData {
        public Subject subject;
        public Teacher teacher;
        public boolean inCharge;

        /**
         * Returns an empty string when no subject is attached, but a subject that is present with
         * a null title still yields null.
         */
        public String getSubject() {
            return subject != null ? subject.title : "";
        }

        public Teacher getTeacher() {
            return teacher;
        }

        public boolean isInCharge() {
            return inCharge;
        }
    }

    public static class Subject extends BaseData {
        public int id;
        public String title;
    }

    /**
     * One rating criterion within a module; each StarConfig pairs a star value with its note and
     * the tags offered for it.
     */
    public static class ServiceCommentItem extends BaseData {
        public long id;
        public String title;
        public List<StarConfig> starConfigs;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<StarConfig> getStarConfigs() {
            return starConfigs;
        }
    }

    public static class StarConfig extends BaseData {
        public int star;
        public String starNote;
        public List<StarTag> starTags;

        public int getStar() {
            return star;
        }

        public String getStarNote() {
            return starNote;
        }

        public List<StarTag> getStarTags() {
            return starTags;
        }
    }

    public static class StarTag extends BaseData {
        public long id;
        public String title;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One set of user answers: free text, pictures stored as plain strings, and per-item ratings
     * in userServiceCommentItems.
     */
    public static class UserComment extends BaseData {
        public List<String> pictureComment;
        public long commentModuleId;
        public String textComment;
        public List<UserCommentItem> userServiceCommentItems;

        public List<String> getPictureComment() {
            return pictureComment;
        }

        public long getCommentModuleId() {
            return commentModuleId;
        }

        public String getTextComment() {
            return textComment;
        }

        public List<UserCommentItem> getUserServiceCommentItems() {
            return userServiceCommentItems;
        }
    }

    /**
     * selectedTags reuses StarTag, so chosen tags have the same id and title shape as the offered
     * ones.
     */
    public static class UserCommentItem extends BaseData {
        public long commentItemId;
        public List<StarTag> selectedTags;
        public int star;

        public long getCommentItemId() {
            return commentItemId;
        }

        public List<StarTag> getSelectedTags() {
            return selectedTags;
        }

        public int getStar() {
            return star;
        }
    }

    /**
     * Holds a resource id together with an upload URL, both as plain strings.
     */
    public static class UploadImageSign extends BaseData {
        public String resourceId;
        public String resourceUploadUrl;

        public String getResourceId() {
            return resourceId;
        }

        public String getResourceUploadUrl() {
            return resourceUploadUrl;
        }
    }
}
