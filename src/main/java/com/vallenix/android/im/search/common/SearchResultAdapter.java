/*
 * Flattens a SearchResult into one list of rows, each a Header, a SearchResult.Friend or a
 * SearchResult.MessageGroup. setResult rebuilds the rows and refreshes the view. getItemViewType
 * and onBindViewHolder then pick layout and binding by the row's class. The keyword given to
 * setResult is passed on by every click, so the page opened from a header or a chat row searches
 * the same text.
 */
package com.vallenix.android.im.search.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.im.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatNavigator;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Rows of a chat search result: section headers (with "more" when the section is cut), matching
 * friends (open the private chat) and chats with matching messages (open their message search).
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FRIEND = 1;
    public static final int TYPE_MESSAGE_GROUP = 2;

    /**
     * Section codes used both as the subtype filter of setResult and as the subtype route
     * parameter of a header's "more" click.
     */
    public static final int SUBTYPE_FRIEND = 1;
    public static final int SUBTYPE_MESSAGE = 2;

    /**
     * Mixed rows in display order. getItemViewType treats every entry that is neither a Header nor
     * a Friend as a MessageGroup.
     */
    public final List<Object> rows = new ArrayList<>();
    /**
     * Read at click time, not at bind time, so a later setResult changes what rows bound earlier
     * send.
     */
    public String keyword;

    public static class Header {
        public final String title;
        public final int subtype;
        public final boolean hasMore;

        public Header(String title, int subtype, boolean hasMore) {
            this.title = title;
            this.subtype = subtype;
            this.hasMore = hasMore;
        }
    }

    /**
     * Shows at most limit entries per section (0 for all); subtype picks one section only (0 for
     * both).
     */
    public void setResult(SearchResult result, String keyword, int subtype, int limit) {
        this.keyword = keyword;
        // Rows are rebuilt from scratch on every call. A null result leaves them empty, which
        // callers use to clear the list.
        rows.clear();
        if (result != null) {
            List<SearchResult.Friend> friends = result.getFriends();
            if ((subtype == 0 || subtype == SUBTYPE_FRIEND) && friends != null && !friends.isEmpty()) {
                rows.add(new Header("联系人", SUBTYPE_FRIEND, limit > 0 && friends.size() > limit));
                // With limit 3 and 5 friends, the header gets hasMore true and only the first 3
                // friends follow. With limit 0, or with 3 friends or fewer, all are added and
                // hasMore is false. subList is a view of the result's list, not a copy.
                rows.addAll(limit > 0 && friends.size() > limit ? friends.subList(0, limit) : friends);
            }
            List<SearchResult.MessageGroup> groups = result.getMessageGroups();
            if ((subtype == 0 || subtype == SUBTYPE_MESSAGE) && groups != null && !groups.isEmpty()) {
                rows.add(new Header("聊天记录", SUBTYPE_MESSAGE, limit > 0 && groups.size() > limit));
                rows.addAll(limit > 0 && groups.size() > limit ? groups.subList(0, limit) : groups);
            }
        }
        // A full refresh, since the row count and row types can change entirely between calls.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        return row instanceof Header ? TYPE_HEADER : row instanceof SearchResult.Friend ? TYPE_FRIEND : TYPE_MESSAGE_GROUP;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.im_search_subtype_header : R.layout.im_search_item;
        // An empty anonymous holder is enough because every bind looks its views up by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        Object row = rows.get(position);
        if (row instanceof Header) {
            Header header = (Header) row;
            ((TextView) view.findViewById(R.id.header_title)).setText(header.title);
            view.findViewById(R.id.show_more).setVisibility(header.hasMore ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.right_arrow).setVisibility(header.hasMore ? View.VISIBLE : View.GONE);
            // A recycled view may have served a header with "more", so the listener is cleared
            // when this section is not cut. The click opens the subtype page for this header's
            // section.
            view.setOnClickListener(header.hasMore ? v -> Router.getInstance().open(v.getContext(),
                    new RouteRequest.RouteRequestBuilder().path("/im/search/subtype")
                            .param("subtype", header.subtype).param("keyword", keyword).build()) : null);
            return;
        }
        ImageView avatar = view.findViewById(R.id.avatar);
        TextView title = view.findViewById(R.id.item_title);
        TextView subtitle = view.findViewById(R.id.item_subtitle);
        // Hidden for every item row, since neither row type supplies a time.
        view.findViewById(R.id.time).setVisibility(View.GONE);
        if (row instanceof SearchResult.Friend) {
            SearchResult.Friend friend = (SearchResult.Friend) row;
            loadAvatar(avatar, friend.getAvatar());
            title.setText(friend.getItemName());
            subtitle.setText(friend.getFrom());
            view.setOnClickListener(v -> ChatNavigator.openPrivateChat(v.getContext(), friend.getUserId()));
        } else {
            SearchResult.MessageGroup group = (SearchResult.MessageGroup) row;
            loadAvatar(avatar, group.getAvatar());
            title.setText(group.getItemName());
            // Shows the count text when more than one message matched or no message came with the
            // group; otherwise it shows that one message with the keyword highlighted. For
            // example, count 1 with one message shows the message, and count 4 shows the count
            // text.
            subtitle.setText(group.getCount() > 1 || group.getMessages() == null || group.getMessages().isEmpty()
                    ? String.format("%s条相关聊天记录", group.getCount()) : group.getMessages().get(0).genHighlightMsg(-12813060));
            // Sends every request parameter that SearchMessageActivity reads, including the
            // keyword, so that page runs the same search at once.
            view.setOnClickListener(v -> Router.getInstance().open(v.getContext(),
                    new RouteRequest.RouteRequestBuilder().path("/im/search/message")
                            .param("conversationId", group.getConversationId())
                            .param("identify", group.getIdentify())
                            .param("type", group.getConversationType())
                            .param("name", group.getItemName())
                            .param("avatarUrl", group.getAvatar())
                            .param("keyword", keyword).build()));
        }
    }

    /**
     * Loads url through Glide into imageView, circle-cropped, with the default avatar drawable as
     * placeholder.
     */
    public static void loadAvatar(ImageView imageView, String url) {
        Glide.with(imageView).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.user_avatar_default))
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
