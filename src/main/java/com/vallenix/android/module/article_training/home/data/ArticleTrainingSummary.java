/*
 * Carries the list-level fields of an article training: its id, a validity status, a selection
 * flag and the nested ArticleTraining with its subject, title and brief.
 */
package com.vallenix.android.module.article_training.home.data;

import com.vallenix.android.common.data.BaseData;

public class ArticleTrainingSummary extends BaseData {

    public ArticleTraining articleTraining;
    public long id;
    public int validStatus;
    public boolean selected;

    public ArticleTraining getArticleTraining() {
        return articleTraining;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns an empty string rather than null when the nested training is absent.
     */
    public String getTitle() {
        return articleTraining != null ? articleTraining.title : "";
    }

    public int getValidStatus() {
        return validStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public static class ArticleTraining extends BaseData {
        public Subject subject;
        public long id;
        public String title;
        public String brief;
    }
}
