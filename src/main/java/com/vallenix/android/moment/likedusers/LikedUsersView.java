/*
 * Shows a horizontal strip of avatars of users who liked an item, together with the like count.
 * loadLikedUsers adjusts a user list for the current user's own like, and showLikedUsers turns a
 * list into adapter items, appending the shared moreItem when the total count exceeds the list.
 * The inner adapter recognises that entry by identity and draws every other item as a UserInfo
 * avatar.
 */
package com.vallenix.android.moment.likedusers;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BlockingApiClient;
import unnamed.ApiSubscriber;
import unnamed.AvatarUrlManager;
import unnamed.CollectionUtils;
import unnamed.Consumer;
import com.bumptech.glide.Glide;
import unnamed.MainThreadScheduler;
import unnamed.UserAvatarHelper;
import unnamed.UserManager;

public class LikedUsersView extends FbLinearLayout {

    @BindView(R.id.users)
    public RecyclerView users;
    @BindView(R.id.like_count)
    public TextView likeCountView;
    /**
     * Created once in the constructor; later updates only swap its item list.
     */
    public LikedUsersAdapter adapter;
    // Placeholder item shown as a "more" icon when not all liked users are listed.
    public BaseData moreItem = new BaseData();

    public LikedUsersView(Context context) {
        this(context, null);
    }

    public LikedUsersView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets up the horizontal list with an empty adapter and hides the count until showLikedUsers
     * has users to show.
     */
    public LikedUsersView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.moment_liked_users, this);
        ButterKnife.bind(this);
        users.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new LikedUsersAdapter(new ArrayList<>());
        users.setAdapter(adapter);
        likeCountView.setVisibility(GONE);
    }

    /**
     * Adds the current user's avatar to the front of the list when {@code liked} is false,
     * otherwise removes the current user from it, then passes the list on.
     */
    public static void loadLikedUsers(List<UserInfo> list, boolean liked, Consumer<List<UserInfo>> consumer) {
        // A null list is replaced by an empty one, so the consumer is never handed null.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!liked) {
            // The passed list is changed in place in both branches, so it must be mutable. In this
            // branch the consumer runs later, in onNext on the main-thread scheduler, possibly
            // after this method has returned.
            final List<UserInfo> resultList = list;
            BlockingApiClient.create(() -> AvatarUrlManager.getInstance().fetchAvatarUrl(false))
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new ApiSubscriber<String>() {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            // An empty URL adds nothing, but the list is still passed on;
                            // otherwise the current user goes in at index 0, e.g. [B, C] becomes
                            // [me, B, C].
                            if (!TextUtils.isEmpty(s)) {
                                UserInfo info = new UserInfo();
                                info.setUserId(UserManager.getInstance().getUserIdOrZero());
                                info.setPortraitUrl(s);
                                resultList.add(0, info);
                            }
                            consumer.accept(resultList);
                        }
                    });
        } else {
            // Removes every entry with the current user's id, not just the first, and then calls
            // the consumer before returning.
            for (Iterator<UserInfo> iterator = list.iterator(); iterator.hasNext(); ) {
                UserInfo userInfo = iterator.next();
                if (userInfo.getUserId() == UserManager.getInstance().getUserIdOrZero()) {
                    iterator.remove();
                }
            }
            consumer.accept(list);
        }
    }

    /**
     * Example: 3 users with count 10 give 4 items, the last being moreItem, and the count text
     * reads 10; with count 3 or less no extra item is added. A null or empty list clears the strip
     * and hides the count.
     */
    public void showLikedUsers(List<UserInfo> userInfoList, int count) {
        if (!CollectionUtils.isEmpty(userInfoList)) {
            List<BaseData> likedUsers = new ArrayList<>();
            likedUsers.addAll(userInfoList);
            if (count > userInfoList.size()) {
                likedUsers.add(moreItem);
            }
            adapter.setItems(likedUsers);

            likeCountView.setVisibility(VISIBLE);
            likeCountView.setText(String.valueOf(count));
        } else {
            adapter.setItems(new ArrayList<>());
            likeCountView.setVisibility(GONE);
        }
    }

    public class LikedUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Each element is either moreItem or a UserInfo; onBindViewHolder casts every other
         * element to UserInfo.
         */
        public List<? extends BaseData> items;
        public static final int VIEW_TYPE_AVATAR = 1;
        public static final int VIEW_TYPE_MORE = 2;

        public LikedUsersAdapter(List<BaseData> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            BaseData item = items.get(position);
            // Compared by reference, so only this view's own moreItem instance is the "more"
            // entry.
            if (item == moreItem) {
                return VIEW_TYPE_MORE;
            }
            return VIEW_TYPE_AVATAR;
        }

        /**
         * Keeps the given list rather than a copy and redraws all rows.
         */
        public void setItems(List<? extends BaseData> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            ImageView avatar = holder.itemView.findViewById(R.id.avatar);
            if (getItemViewType(position) == VIEW_TYPE_MORE) {
                Glide.with(holder.itemView)
                        .load(R.drawable.moment_liked_user_more)
                        .into(avatar);
            } else {
                UserInfo info = (UserInfo) items.get(position);
                UserAvatarHelper.loadUserAvatar(info, avatar);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
            // viewType is unused since both types inflate the same layout.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.moment_liked_users_item, parent, false)) {
            };
        }
    }
}
