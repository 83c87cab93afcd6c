/*
 * Shows mentionable users in a paged list. AtUserListLoader feeds the pages, AtUsersAdapter
 * renders them and asks for more, and ArrayListAdapter ties both to this activity.
 */
package com.vallenix.android.moment.post.create.at;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.router.annotation.Route;

import unnamed.ArrayListAdapter;
import unnamed.AtUserListLoader;
import unnamed.AtUsersAdapter;

/**
 * Users to mention in a post: recent contacts, then friends (AtUserListLoader). The user tapped goes back to the
 * caller under UserMainPageInfo's class name.
 */
@Route("/moment/at/user")
public class AtUserListActivity extends BaseActivity {

    public AtUsersAdapter adapter;
    public ArrayListAdapter<BaseData, Integer, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();

    @Override
    public int getLayoutResId() {
        return R.layout.moment_at_user_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AtUserListLoader viewModel = new AtUserListLoader();
        // Passing a UserMainPageInfo to putExtra compiles only because that class is Parcelable or
        // Serializable, since Intent extras accept no other object types.
        adapter = new AtUsersAdapter(viewModel::loadMore, user -> {
            setResult(RESULT_OK, new Intent().putExtra(UserMainPageInfo.class.getName(), user));
            finish();
            return true;
        });
        // Must run after the adapter is built, since it binds the loader and that adapter to this
        // activity.
        listHelper.init(this, viewModel, adapter);
    }
}
