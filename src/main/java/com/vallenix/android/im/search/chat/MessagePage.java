/*
 * Shows the messages of one conversation that match a keyword, as a paged list with a header that
 * gives the total hit count. bind() builds a view model and an adapter for each bound page and
 * joins them to the page's search bar through a MessageSearchListener. The view model asks
 * ImApiFactory for pages by offset. Only the first page reports the total, and that total shows or
 * hides the header, divider and list. Tapping a row opens the chat route, passing the message
 * locator and the current highlight text.
 */
package com.vallenix.android.im.search.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.data.message.MessageLocatorExt;
import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.ArrayListAdapter;
import unnamed.ImApiFactory;
import unnamed.Callback3;
import unnamed.LoadMoreAdapter;
import unnamed.MessageSearchListener;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SearchParams;
import unnamed.ViewBinderHelper;
import unnamed.ViewHelper2;

public class MessagePage extends RecyclerView.ViewHolder {

    /**
     * Sets the highlight before updating the keyword, so any rows bound from the new results
     * already use the new text.
     */
    public static void searchKeyword(MessageAdapter messageAdapter, SearchMessageViewModel messageViewModel, String keyword) {
        messageAdapter.setHighlightText(keyword);
        messageViewModel.updateKeyword(keyword);
    }

    public void bind(SearchParams params) {
        SearchBar searchBar = this.itemView.findViewById(R.id.message_search_bar);
        TextView totalCount = this.itemView.findViewById(R.id.total_count);
        View divider = this.itemView.findViewById(R.id.divider);
        View pagingListContainer = this.itemView.findViewById(R.id.paging_list_container);
        // Everything below the search bar starts hidden. It appears only once the first page of a
        // search reports a non-null total.
        totalCount.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        pagingListContainer.setVisibility(View.GONE);

        ArrayListAdapter<MessageLocatorExt, Integer, MessageViewHolder> arrayListAdapter = new ArrayListAdapter<>();
        arrayListAdapter.initView(pagingListContainer);
        // A null total hides the header, divider and list; updateKeyword sends null on every
        // keyword change. Any number shows them, e.g. a total of 12 gives "聊天记录（12）".
        SearchMessageViewModel searchMessageViewModel = new SearchMessageViewModel(params.conversationId, total -> {
            totalCount.setVisibility(total != null ? View.VISIBLE : View.GONE);
            divider.setVisibility(total != null ? View.VISIBLE : View.GONE);
            pagingListContainer.setVisibility(total != null ? View.VISIBLE : View.GONE);
            totalCount.setText(String.format("聊天记录（%s）", total == null ? 0 : total));
        });
        // The adapter's load-more listener is the view model's loadMore, so both work on the same
        // paged data.
        MessageAdapter messageAdapter = new MessageAdapter(searchMessageViewModel::loadMore, params);
        arrayListAdapter.bind(ViewBinderHelper.getLifecycleOwner(this.itemView), searchMessageViewModel, messageAdapter, false);

        // Each bind installs a new listener, replacing whatever the search bar held before.
        searchBar.setSearchListener(new MessageSearchListener(messageAdapter, searchMessageViewModel));
    }

    public MessagePage(@NonNull ViewGroup itemView) {
        super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.im_chat_search_message_page, itemView, false));
    }

    /**
     * highlightText is read when a row is clicked, not when it is bound, so navigation carries the
     * latest keyword.
     */
    public static class MessageAdapter extends LoadMoreAdapter<MessageLocatorExt, MessageViewHolder> {
        public String highlightText;
        public final SearchParams params;

        public MessageAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, SearchParams searchParams) {
            super(loadMoreListener);
            this.params = searchParams;
        }

        public final void setHighlightText(String highlightText) {
            this.highlightText = highlightText;
        }

        @NonNull
        @Override
        public MessageViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
            return new MessageViewHolder(parent);
        }

        @Override
        public void bindItemView(@NonNull MessageViewHolder holder, int position) {
            MessageLocatorExt item = this.getItem(position);
            // Stamps the conversation id onto the item before it is used as the route's "locator"
            // parameter.
            item.setConversationId(params.conversationId);
            long sender = item.getSender();
            MessageViewHolder.bindItem(holder, params.getAvatarUrl(sender), params.getDisplayName(sender),
                    item.genHighlightMsg(0xFF3C7CFC), item.getMsgTime(), v -> {
                        // 点击消息定位跳转对应消息的上下文
                        Router router = Router.getInstance();
                        Context context = v.getContext();
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        // The route path is built from identify. For example, identify "g1" gives
                        // "/im/chat/g1".
                        builder.setUri(String.format("/im/chat/%s", this.params.identify));
                        builder.addParam("type", this.params.type);
                        builder.addParam("highlightText", this.highlightText);
                        builder.addParam("locator", item);
                        router.open(context, builder.build());
                        // Reports the click to the analytics SDK after navigation.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
        }
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public static void bindItem(MessageViewHolder vh, String avatarUrl, String title, CharSequence summary,
                                    long timeStamp, final View.OnClickListener onClickListener) {
            vh.bindData(avatarUrl, title, summary, timeStamp, onClickListener);
        }

        /**
         * Holders are recycled, so the click listener is replaced on every bind instead of being
         * added.
         */
        public final void bindData(String avatarUrl, String title, CharSequence summary, long timeStamp,
                              final View.OnClickListener onClickListener) {
            this.itemView.setOnClickListener(onClickListener);

            ViewHelper2 helper = new ViewHelper2(this.itemView);
            helper.setImage(R.id.avatar, avatarUrl, R.drawable.user_avatar_default, true);
            helper.setText(R.id.user_name, title);
            helper.setText(R.id.msg_summary, summary);
            // The timestamp is taken as epoch milliseconds and shown as a date only, in the
            // default time zone. For example, 0 in UTC shows "1970/01/01".
            helper.setText(R.id.msg_time, new SimpleDateFormat("yyyy/MM/dd").format(new Date(timeStamp)));
        }

        public MessageViewHolder(@NonNull ViewGroup itemView) {
            super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.im_chat_search_item_message, itemView, false));
        }
    }

    /**
     * Pages through search results by offset. The key is the index of the first result to load.
     */
    public static class SearchMessageViewModel extends PagedViewModel<MessageLocatorExt, Integer> {

        public final Callback3<Integer> callback;

        public final long conversationId;
        public String keyword;

        public SearchMessageViewModel(long conversationId, Callback3<Integer> callback) {
            this.callback = callback;
            this.conversationId = conversationId;
        }

        @Override
        public Integer getInitialPage() {
            // Paging starts at offset 0.
            return 0;
        }

        @Override
        public Integer getNextKey(Integer pageStart, List<MessageLocatorExt> data) {
            // The next offset is the current one plus the number of items received, e.g. start 20
            // with 20 items gives 40.
            return pageStart + data.size();
        }

        @Override
        public void loadPage(final Integer start, int limit, final PageCallback<MessageLocatorExt> pageCallback) {
            ImApiFactory.getApi().searchConversationMessages(this.conversationId, keyword, start, limit)
                    .subscribe(new ApiObserverNew<BaseRsp<List<MessageLocatorExt>>>() {
                        @Override
                        public void onData(BaseRsp<List<MessageLocatorExt>> response) {
                            // Only the first page reports the total, so later pages never
                            // overwrite the header count.
                            if (start == 0) {
                                if (callback != null) {
                                    callback.accept(response.getTotal());
                                }
                            }
                            pageCallback.onSuccess(response.getData());
                        }

                        @Override
                        public void handleError(Throwable e) {
                            super.handleError(e);
                            // Lets the base observer handle the error first, then fails the page
                            // so the pager can react.
                            pageCallback.onError(e);
                        }
                    });
        }

        public final void updateKeyword(String newKeyword) {
            // TextUtils.equals treats two nulls as equal, so repeating the same search leaves the
            // list as it is.
            if (TextUtils.equals(this.keyword, newKeyword)) {
                return;
            }
            this.keyword = newKeyword;
            if (this.callback != null) {
                // Hides the header before the reset, so a stale count never shows beside an
                // emptied list.
                this.callback.accept(null);
            }
            this.reset();
            // An empty keyword clears the list without a request. newKeyword must be non-null here
            // unless it equals the current keyword.
            if (newKeyword.length() != 0) {
                refresh();
            }
        }
    }

}
