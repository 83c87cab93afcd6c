/*
 * Wraps one entry of the favorites or likes list as a numeric type plus a raw JSON object. Each
 * typed getter parses that object on first access and caches the result in its field. getScore
 * uses the type to pick which parsed object supplies the score, and that score serves as the
 * paging cursor.
 */
package com.vallenix.android.moment.post.homepage.favorite;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.invisible.Invisible;
import com.google.gson.JsonElement;

import unnamed.JsonUtils2;

public class Favorite extends BaseData {
    public int type;
    /**
     * Must be set whenever a getter finds its cached field null, because that getter parses this
     * payload's text.
     */
    public JsonElement objectInfo;
    public Post post;//帖子
    public Article article;//长文
    public Invisible invisible;
    public Question question;

    public Post getPost() {
        if (post == null) {
            post = JsonUtils2.fromJson(objectInfo.toString(), Post.class);
        }
        return post;
    }

    public Article getArticle() {
        if (article == null) {
            article = JsonUtils2.fromJson(objectInfo.toString(), Article.class);
        }
        return article;
    }

    public Invisible getInvisible() {
        if (invisible == null) {
            invisible = JsonUtils2.fromJson(objectInfo.toString(), Invisible.class);
        }
        return invisible;
    }

    public Question getQuestion() {
        if (question == null) {
            question = JsonUtils2.fromJson(objectInfo.toString(), Question.class);
        }
        return question;
    }

    /**
     * Type 1 reads the article, 3 the post, 5 the question and 100 the invisible entry; any other
     * type gives 0.
     */
    public long getScore() {
        switch (type) {
            case 1:
                return getArticle().getScore();
            case 3:
                return getPost().getScore();
            case 5:
                return getQuestion().getScore();
            case 100:
                return getInvisible().score;
        }
        return 0;
    }

    public int getType() {
        return type;
    }
}
