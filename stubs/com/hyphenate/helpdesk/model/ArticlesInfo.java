// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; an articles message (ext msgtype.articles).
package com.hyphenate.helpdesk.model;

import java.util.List;

public class ArticlesInfo {
    private final List<ArticleItem> articles;

    public ArticlesInfo(List<ArticleItem> articles) {
        this.articles = articles;
    }

    public List<ArticleItem> getArticles() {
        return articles;
    }

    public static class ArticleItem {
        private final String title;
        private final String description;
        private final String picurl;
        private final String url;
        private final String date;

        public ArticleItem(String title, String description, String picurl, String url, String date) {
            this.title = title;
            this.description = description;
            this.picurl = picurl;
            this.url = url;
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getUrl() {
            return url;
        }

        public String getDate() {
            return date;
        }
    }
}
