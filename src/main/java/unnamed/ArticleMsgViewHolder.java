/*
 * Renders an article-type chat message as a card. It pulls the article data out of the message,
 * inflates the card layout into the content container once, and fills it from the first article:
 * title, description, an optional image and a reformatted date. A tap on the whole container opens
 * that article's URL through the router's browser path. A message with no article info, or with an
 * empty article list, renders nothing and leaves the container as it was.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.kefu.R;
import com.vallenix.android.kefu.chat.viewholder.BaseMsgViewHolder;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.model.ArticlesInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ArticleMsgViewHolder extends BaseMsgViewHolder {

    /**
     * Incoming article dates must match this pattern: four-digit year, two-digit month and day,
     * then 24-hour time with seconds. Any other text makes parse throw, and the time row is then
     * hidden.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public ArticleMsgViewHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    public void renderContent(ViewGroup contentLayout, Message message, boolean isMine) {
        ArticlesInfo articlesInfo = MessageHelper.getArticlesMessage(message);
        if (articlesInfo == null) {
            return;
        }
        if (CollectionUtils2.isEmpty(articlesInfo.getArticles())) {
            return;
        }
        // The card is inflated only when the container is empty, so a recycled holder reuses the
        // card already there instead of stacking a second copy.
        if (contentLayout.getChildCount() == 0) {
            ViewUtils.inflateView(contentLayout, R.layout.kefu_chat_item_content_article_view, true);
        }
        ViewHelper2 viewHelper = new ViewHelper2(contentLayout);
        // Only the first article is shown, even when the message carries several. The empty check
        // above guarantees that index 0 exists.
        ArticlesInfo.ArticleItem articleItem = articlesInfo.getArticles().get(0);
        viewHelper.setText(R.id.article_title, articleItem.getTitle());
        viewHelper.setText(R.id.article_content, articleItem.getDescription());
        // The image is set only when a picture URL is present; an empty URL leaves the image view
        // untouched.
        if (CollectionUtils2.isNotEmptyText(articleItem.getPicurl())) {
            viewHelper.setImage(R.id.article_image, articleItem.getPicurl());
        }
        try {
            // A parsed date is shown again as a year-month-day string without the time. A failed
            // parse hides the time row rather than showing the raw text.
            Date date = DATE_FORMAT.parse(articleItem.getDate());
            viewHelper.setVisible(R.id.article_time, true);
            viewHelper.setText(R.id.article_time, TimeUtils2.formatWithPattern(date.getTime(), "yyyy年M月d日"));
        } catch (ParseException e) {
            e.printStackTrace();
            viewHelper.setVisible(R.id.article_time, false);
        }
        // The listener is replaced on every render, so it always opens the URL of the article
        // rendered last into this container.
        contentLayout.setOnClickListener(v -> {
            final RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/browser");
            builder.addParam("url", articleItem.getUrl());
            Router.getInstance().open(contentLayout.getContext(), builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
