/*
 * Sends one analytics event for an article, topic or post banner, and resolves the numeric page id
 * to a page name through PageNameUtils. Each of the three methods sets the same fixed area label,
 * source label and empty jump_url, and only the banner name and id differ between them. Each call
 * obtains a fresh EventBuilder and finishes it with sendAndRecycleLocal under the given event
 * name.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.topic.Topic;

public class BannerLogHelper {
    public static void logArticleBanner(String event, int pageName, Article article) {
        String currentPage = PageNameUtils.getPageName(pageName);
        EventBuilder builder = EventBuilder.obtain();
        builder.putString("current_page", currentPage);
        // All three methods send these area and source values unchanged.
        builder.putString("banner_belong_area", "置顶");
        builder.putString("banner_source", "人工配置");
        builder.putString("banner_name", article.getTitle());
        builder.putString("banner_id", String.valueOf(article.getId()));
        builder.putString("jump_url", "");
        builder.sendAndRecycleLocal(event);
    }

    public static void logTopicBanner(String event, int pageName, Topic topic) {
        String currentPage = PageNameUtils.getPageName(pageName);
        EventBuilder builder = EventBuilder.obtain();
        builder.putString("current_page", currentPage);
        builder.putString("banner_belong_area", "置顶");
        builder.putString("banner_source", "人工配置");
        builder.putString("banner_name", topic.getName());
        builder.putString("banner_id", String.valueOf(topic.getId()));
        builder.putString("jump_url", "");
        builder.sendAndRecycleLocal(event);
    }

    public static void logPostBanner(String event, int pageName, Post post) {
        String currentPage = PageNameUtils.getPageName(pageName);
        EventBuilder builder = EventBuilder.obtain();
        builder.putString("current_page", currentPage);
        builder.putString("banner_belong_area", "置顶");
        builder.putString("banner_source", "人工配置");
        // Posts supply no title, so the banner name is sent empty.
        builder.putString("banner_name", "");
        builder.putString("banner_id", String.valueOf(post.getId()));
        builder.putString("jump_url", "");
        builder.sendAndRecycleLocal(event);
    }
}
