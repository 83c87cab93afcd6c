/*
 * Wraps one recommended item whose payload arrives as raw JSON in objectInfo together with a type
 * code. Each typed getter parses objectInfo into its class on first use and caches the result in
 * the matching field. Each setter fills that field directly and sets type to the code for that
 * kind, so getType stays in line with what was stored.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;

import unnamed.JsonUtils2;
import unnamed.LogUtils;

public class RecommendInfo extends BaseData {

    public int type;
    public Question question;
    public Lecture lecture;

    public UserMainPageInfo userMainPageInfo;

    public RecommendRepliers repliers;

    public Post post;
    public Article article;

    /**
     * This is the raw payload behind the lazy getters. It must be non-null whenever a getter runs
     * with its cached field still null, because each getter calls toString on it.
     */
    public JsonElement objectInfo;

    public Article getArticle() {
        // The parsed value is cached, so later calls skip parsing. If parsing throws, the error is
        // logged and null is returned; article stays null, so the next call tries again.
        if (article == null) {
            try {
                article = JsonUtils2.fromJson(objectInfo.toString(), Article.class);
            } catch (Exception e) {
                LogUtils.e(objectInfo.toString(), String.valueOf(e));
                article = null;
            }
        }
        return article;
    }

    public void setArticle(Article article) {
        // Type code 1 goes with article; the other setters use 14 for lecture, 3 for post, 5 for
        // question and 9 for repliers.
        this.type = 1;
        this.article = article;
    }

    /**
     * Parses objectInfo again on every call and caches nothing, unlike the typed getters.
     */
    public <T> T getData(Class<T> clazz) {
        return JsonUtils2.fromJson(objectInfo.toString(), clazz);
    }

    public Lecture getLecture() {
        // Unlike getArticle, a parse failure here is not caught and reaches the caller; the same
        // holds for the other lazy getters.
        if (lecture == null) {
            lecture=JsonUtils2.fromJson(objectInfo.toString(), Lecture.class);
        }
        return lecture;
    }

    public void setLecture(Lecture lecture) {
        this.type = 14;
        this.lecture = lecture;
    }

    public Post getPost() {
        if (post == null) {
            post = JsonUtils2.fromJson(objectInfo.toString(), Post.class);
        }
        return post;
    }

    public void setPost(Post post) {
        this.type = 3;
        this.post = post;
    }

    public int getType() {
        return type;
    }

    public Question getQuestion() {
        if (question == null) {
            question=JsonUtils2.fromJson(objectInfo.toString(), Question.class);
        }
        return question;
    }

    public void setQuestion(Question question) {
        this.type = 5;
        this.question = question;
    }

    public RecommendRepliers getRepliers() {
        if (repliers == null) {
            repliers=JsonUtils2.fromJson(objectInfo.toString(), RecommendRepliers.class);
        }
        return repliers;
    }

    public void setReplierList(RecommendRepliers repliers) {
        this.type = 9;
        this.repliers = repliers;
    }

    public UserMainPageInfo getUserMainPageInfo() {
        // No setter exists for this field, so it is filled only by Gson or by this lazy parse.
        if (userMainPageInfo == null) {
            userMainPageInfo = JsonUtils2.fromJson(objectInfo.toString(), UserMainPageInfo.class);
        }
        return userMainPageInfo;
    }
}
