/*
 * Adapter for user search results. It passes the load-more listener it is given to LoadMoreAdapter
 * and hands each row's data and two callbacks to SearchUsersViewHolder. The follow and user-click
 * functions are fixed at construction and shared by every row.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.moment.search.user.SearchUsersViewHolder;

/**
 * Rows of the user search results, with the follow and avatar actions of each row.
 */
public class UserDataSource extends LoadMoreAdapter<UserMainPageInfo, SearchUsersViewHolder> {
    public final ResultFunction<UserMainPageInfo, Boolean> onFollow;
    public final ResultFunction<UserMainPageInfo, Boolean> onUserClick;

    public UserDataSource(LoadMoreListener loadMoreListener, ResultFunction<UserMainPageInfo, Boolean> onFollow,
                          ResultFunction<UserMainPageInfo, Boolean> onUserClick) {
        super(loadMoreListener);
        this.onFollow = onFollow;
        this.onUserClick = onUserClick;
    }

    @Override
    public SearchUsersViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        return new SearchUsersViewHolder(parent);
    }

    @Override
    public void bindItemView(@NonNull SearchUsersViewHolder holder, int position) {
        // The row data comes from the base adapter's getItem; the holder decides when each
        // callback fires.
        holder.bind(getItem(position), onFollow, onUserClick);
    }
}
