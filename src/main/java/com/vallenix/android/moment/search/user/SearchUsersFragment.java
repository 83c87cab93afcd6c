/*
 * Shows user search results in a paged list whose rows can follow a user or open that user's home
 * page. onActivityCreated creates the UserSearchDataSource once, builds the UserDataSource adapter
 * around its loadMore and the follow and click handlers, and joins them through
 * ArrayListAdapter.init. updateKeyword later passes keywords into the data source. A follow tap
 * goes through FollowRequester and then redraws the whole adapter. getTrackPage supplies the
 * single page tag used by exposure and click tracking.
 */
package com.vallenix.android.moment.search.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArrayListAdapter;
import unnamed.FollowRequester;
import unnamed.ResultFunction;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.UserDataSource;
import unnamed.ExposureTracker;
import unnamed.UserSearchDataSource;
import unnamed.UserTracker;

public class SearchUsersFragment extends FbFragment {
    @BindView(R.id.list_view)
    public RecyclerView listView;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    public ArrayListAdapter<UserMainPageInfo, Integer, SearchUsersViewHolder> listPresenter;
    public String keyword;
    /**
     * This field is the data source; userDataSource below is the RecyclerView adapter.
     */
    public UserSearchDataSource userListAdapter;
    public FollowRequester relationManager;
    public UserDataSource userDataSource;
    public ExposureTracker exposureTracker = new ExposureTracker();

    public SearchUsersFragment() {
        listPresenter = new ArrayListAdapter<>();
        relationManager = new FollowRequester();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (userListAdapter == null) {
            initUserDataSource();
        }

        // The follow tap is logged before info is checked; a null info returns false and requests
        // nothing.
        ResultFunction<UserMainPageInfo, Boolean> onFollow =  info -> {
            StatisticsLogger.trackWithId(30050004L);
            if(info!=null){
                onFollowChanged(info);
                return true;
            }
            return false;
        };
        ResultFunction<UserMainPageInfo, Boolean> onUserClick = info -> {
            if (info != null) {
                StatisticsLogger.trackWithId(30050003L, "type", "用户");
                UserTracker.trackClick(info, 1, getTrackPage());
                // Opens the user's home page by user id with request code 2002; for example, user
                // id 7 routes to /moment/home/7. The router's result is returned.
                return Router.getInstance().navigateByPathWithRequestCode(getContext(), "/moment/home/" + info.getUserInfo().getUserId(), 2002);
            } else {
                return false;
            }
        };

        userDataSource = new UserDataSource(userListAdapter::loadMore, onFollow, onUserClick);
        listPresenter.init(this, userListAdapter, userDataSource);
        exposureTracker.attach(listView, getTrackPage());
    }

    @Override
    public void onDestroy() {
        if (exposureTracker != null) {
            exposureTracker.release();
        }

        super.onDestroy();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listPresenter.inflate(inflater, container, R.layout.load_list_view);
    }

    /**
     * There is no null check here, so this must only run after onActivityCreated, and keyword must
     * be non-null.
     */
    public void updateKeyword(String keyword, boolean showLoading) {
        if (!keyword.equals(this.keyword) || showLoading) {
            userListAdapter.setKeyword(keyword);
            this.keyword = keyword;
        }
    }

    public final void initUserDataSource() {
        userListAdapter = new UserSearchDataSource();
    }

    public final boolean onFollowChanged(UserMainPageInfo info) {
        UserRelation userRelation = info.getUserRelation();

        // The callback redraws every row rather than one, and skips the redraw when no adapter
        // exists yet.
        relationManager.requestFollow(this, userRelation, (o) -> {
            RecyclerView.Adapter adapter = userDataSource;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return true;
        });

        return true;
    }

    public String getTrackPage() {
        return "vallenix.feeds.search.user";
    }
}
