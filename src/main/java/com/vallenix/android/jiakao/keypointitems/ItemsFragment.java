/*
 * Lists the items of one key point with paging and pull-to-refresh, and reacts to taps on them.
 * onActivityCreated builds a KeyPointItemsViewModel, an adapter and the list helper that ties them
 * together. It then watches the item type reported by the view model to decide whether refreshing
 * is allowed. The fragment itself is the adapter's click callback through apply, and the audio
 * player handed to the adapter is stopped when the fragment is destroyed.
 */
package com.vallenix.android.jiakao.keypointitems;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.jiakao.R;
import com.vallenix.android.router.annotation.PathVariable;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Locale;

import unnamed.ArrayListAdapter;
import unnamed.KeyPointAudioPlayer;
import unnamed.KeyPointItemsAdapter;
import unnamed.KeyPointItemsHelper;
import unnamed.ResultFunction;
import unnamed.Router;

public class ItemsFragment extends FbFragment implements ResultFunction<KeyPointItem, Boolean> {
    @PathVariable
    public int tiCourseId;
    @PathVariable
    public int keypointId;

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;

    public ArrayListAdapter<KeyPointItem, Integer, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();
    public KeyPointItemsAdapter adapter;
    public KeyPointAudioPlayer selector = new KeyPointAudioPlayer();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Has to run before the view model is created, because it fills tiCourseId and keypointId
        // from the arguments.
        Router.getInstance().inject(getArguments(), this);

        KeyPointItemsViewModel viewModel = new KeyPointItemsViewModel(tiCourseId, keypointId);
        adapter = new KeyPointItemsAdapter(viewModel::loadMore, this, selector);
        listHelper.init(this, viewModel, adapter);
        viewModel.getItemTypeData().observe(this, itemType -> {
            ptrFrameLayout.setEnabled(itemType == KeyPointItem.TYPE_NORMAL);
            KeyPointItemsHelper.updateState(itemType, recyclerView, adapter);
        });
    }

    @Override
    public void onDestroy() {
        selector.stop();
        super.onDestroy();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listHelper.inflate(inflater, container, R.layout.jiakao_items_fragment);
    }

    @Override
    public Boolean apply(KeyPointItem keyPointItem) {
        // Normal items open the detail screen: course 3, key point 5 and item 7 give
        // "/3/keypoints/5/items/7", which matches JiakaoKeyPointDetailActivity's route. Light
        // items show their description, but only when the host is a KeyPointItemsActivity. Voice
        // items do nothing here, and the result is always true.
        if (keyPointItem.getItemType() == KeyPointItem.TYPE_NORMAL) {
            // 跳转详情
            Router.getInstance().open(this, String.format(Locale.CHINA, "/%d/keypoints/%d/items/%d", tiCourseId, keypointId, keyPointItem.getId()));
        } else if (keyPointItem.getItemType() == KeyPointItem.TYPE_LIGHT &&
                getActivity() instanceof KeyPointItemsActivity) {
            ((KeyPointItemsActivity) getActivity()).showDescription(keyPointItem);
        }
        return true;
    }

}
