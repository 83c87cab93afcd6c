/*
 * Lists users in a paged list with pull-to-refresh disabled. createView lets the list delegate
 * inflate the shared layout. onActivityCreated then builds a HotReplierAdapter whose load-more
 * callback is the pager's loadMore, and hands the fragment, pager and adapter to the delegate.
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
import com.vallenix.android.moment.question.replier.ReplierViewHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArrayListAdapter;
import unnamed.HotReplierAdapter;
import unnamed.UserRankingPager;

public class HotReplierListFragment extends FbFragment {

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;

    public ArrayListAdapter<UserInfo, Double, ReplierViewHolder> listDelegate = new ArrayListAdapter<>();
    /**
     * Built with 0; the new-replier list builds the same pager type with -1.
     */
    public UserRankingPager dataSource = new UserRankingPager(0);
    public HotReplierAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listDelegate.inflate(inflater, container, R.layout.moment_question_replier_list_fragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created only after the view exists, and it calls back into dataSource to
        // fetch further pages.
        adapter = new HotReplierAdapter(dataSource::loadMore);
        listDelegate.init(this, dataSource, adapter);
        // ptrFrameLayout must be bound by now; a null field would throw NullPointerException here.
        ptrFrameLayout.setEnabled(false);
    }
}
