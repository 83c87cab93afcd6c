/*
 * Follows the same flow as the hot list, but uses ReplierAdapter, NewReplierViewHolder rows and a
 * UserRankingPager built with -1. The delegate inflates the layout, and onActivityCreated then
 * passes the pager's loadMore to the adapter and hands fragment, pager and adapter to the
 * delegate.
 */
package com.vallenix.android.moment.question.replier.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ReplierAdapter;
import unnamed.ArrayListAdapter;
import unnamed.UserRankingPager;

public class NewReplierListFragment extends FbFragment {

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;

    public ArrayListAdapter<UserInfo, Double, NewReplierViewHolder> listDelegate = new ArrayListAdapter<>();
    /**
     * Built with -1, where the hot list builds the same pager type with 0.
     */
    public UserRankingPager dataSource = new UserRankingPager(-1);
    public ReplierAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listDelegate.inflate(inflater, container, R.layout.moment_question_replier_list_fragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ReplierAdapter(dataSource::loadMore);
        listDelegate.init(this, dataSource, adapter);
        // Runs after init and needs the bound field to be set by this point, otherwise it throws
        // NullPointerException.
        ptrFrameLayout.setEnabled(false);
    }
}
