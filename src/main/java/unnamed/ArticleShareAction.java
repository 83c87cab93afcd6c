/*
 * A share target for an article within a topic that does not use the supplied ShareInfo; instead
 * it routes to the "/moment/share/article" page, passing both objects as parameters and using the
 * app-wide context.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.moment.topic.Topic;

public class ArticleShareAction extends ShareTarget {

    public Article article;
    public Topic topic;

    /**
     * @param shareInfoProvider 获取分享内容的提供者
     * @param article           文章
     * @param topic             主题
     */
    public ArticleShareAction(ShareTarget.ShareInfoProvider shareInfoProvider, Article article, Topic topic) {
        super(shareInfoProvider);
        this.article = article;
        this.topic = topic;
    }

    /**
     * Always offered, even when the article or topic is null.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void share(ShareInfo shareInfo, ShareTarget.ShareTargetItem shareTargetItem) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/moment/share/article");
        builder.addParam("article", article);
        builder.addParam("topic", topic);
        RouteRequest request = builder.build();
        Router.getInstance().route(AppContextHolder.getInstance().getContext(), request);
    }

}
