/*
 * Renders one row of IM search results and wires its click to a navigation route. bindSearchResult
 * picks the row content and destination by the kind of search item, then bindItem fills the
 * avatar, title, subtitle and date views of the inflated layout. A friend opens their chat. A
 * message group with one match opens the chat with that message's locator and the keyword, and a
 * group with any other count opens a message search screen for the group.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.data.message.MessageLocatorExt;
import com.vallenix.android.im.search.common.SearchResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SearchItemViewHolder extends RecyclerView.ViewHolder {
    public SearchItemViewHolder(@NonNull ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_search_item, viewGroup, false));
    }

    public void bindItem(String avatarUrl, String title, CharSequence subtitle, long time, View.OnClickListener onClickListener) {
        // The listener is replaced on each bind, so a recycled row never keeps the previous item's
        // click.
        this.itemView.setOnClickListener(onClickListener);
        ViewHelper2 viewHelper2 = new ViewHelper2(this.itemView);
        viewHelper2.loadImage(R.id.avatar, avatarUrl, R.drawable.user_avatar_default, true);
        viewHelper2.setText(R.id.item_title, title);
        viewHelper2.setText(R.id.item_subtitle, subtitle);
        // A time of 0 or less hides the date; the text is still set, but on a hidden view.
        viewHelper2.setVisible(R.id.time, time > 0);
        // The date is formatted as year/month/day in the default locale and time zone.
        viewHelper2.setText(R.id.time, new SimpleDateFormat("yyyy/MM/dd").format(new Date(time)));
    }

    public void bindSearchResult(final String keyword, SearchResult.SearchItem searchItem) {
        if (searchItem instanceof SearchResult.Friend) {
            final SearchResult.Friend friend = (SearchResult.Friend) searchItem;
            // A friend shows where they came from as the subtitle and passes 0 as the time, so no
            // date is shown.
            bindItem(friend.getAvatar(), friend.getItemName(), friend.getFrom(), 0L, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Router router = Router.getInstance();
                    router.navigateByPath(view.getContext(), String.format("/im/chat/%s", friend.getUserId()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else if (searchItem instanceof SearchResult.MessageGroup) {
            final SearchResult.MessageGroup messageGroup = (SearchResult.MessageGroup) searchItem;
            if (messageGroup.getCount() == 1) {
                final MessageLocatorExt messageLocatorExt = messageGroup.getMessages().get(0);
                // The conversation id is copied onto the locator before it is bound and passed in
                // the route, so the chat route receives a locator that carries its conversation.
                messageLocatorExt.setConversationId(messageGroup.getConversationId());
                bindItem(messageGroup.getAvatar(), messageGroup.getItemName(), messageLocatorExt.genHighlightMsg(-12813060), messageLocatorExt.getMsgTime(), new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Router router = Router.getInstance();
                        Context context = view.getContext();
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        builder.setPath(String.format("/im/chat/%s", messageGroup.getIdentify()));
                        builder.put("type", messageGroup.getConversationType());
                        // Passes the conversation type, the search keyword and the single message
                        // locator as route extras alongside the chat path.
                        builder.put("highlightText", keyword);
                        builder.put("locator", messageLocatorExt);
                        router.navigate(context, builder.build());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return;
            }
            // Any count other than one shows a count line instead of message text and no date, and
            // the click opens the message search screen for this group with the same keyword.
            bindItem(messageGroup.getAvatar(), messageGroup.getItemName(), String.format("%s条相关记录", messageGroup.getCount()), 0L, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Router router = Router.getInstance();
                    Context context = view.getContext();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.setPath("/im/search/message");
                    builder.put("keyword", keyword);
                    builder.put("messageGroup", messageGroup);
                    router.navigate(context, builder.build());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
