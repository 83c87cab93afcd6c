/*
 * Each method sends one analytics event, named by the caller, with the same four properties: tab
 * id, a banner type label (topic, article or post), the item's id and a title. For a post the
 * title is its content. The item passed in must not be null.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.topic.Topic;

/**
 * Reports clicks on pinned (banner) items of a home feed tab.
 */
public class BannerTracker {

    public static void trackTopicClick(String eventName, int tabId, Topic topic) {
        EventBuilder.obtain()
                .putNumber("tab_id", tabId)
                .putString("banner_type", "话题")
                .putNumber("banner_id", topic.getId())
                .putString("banner_title", topic.getName())
                .sendAndRecycleLocal(eventName);
    }

    public static void trackArticleClick(String eventName, int tabId, Article article) {
        EventBuilder.obtain()
                .putNumber("tab_id", tabId)
                .putString("banner_type", "文章")
                .putNumber("banner_id", article.getId())
                .putString("banner_title", article.getTitle())
                .sendAndRecycleLocal(eventName);
    }

    public static void trackPostClick(String eventName, int tabId, Post post) {
        EventBuilder.obtain()
                .putNumber("tab_id", tabId)
                .putString("banner_type", "动态")
                .putNumber("banner_id", post.getId())
                .putString("banner_title", post.getContent())
                .sendAndRecycleLocal(eventName);
    }
}
