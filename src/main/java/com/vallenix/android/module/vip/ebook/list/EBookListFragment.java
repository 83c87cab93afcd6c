/*
 * Shows one subcategory's e-books as a three-column grid with paging, plus a button that opens the
 * membership purchase flow. The arguments are read in onAttach, before onActivityCreated creates a
 * loader keyed on the category id, builds the adapter from those values, binds both to the list
 * helper and starts the first refresh. The list helper inflates the layout and configures the
 * recycler view with the adapter field.
 */
package com.vallenix.android.module.vip.ebook.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import unnamed.ArrayListAdapter;
import unnamed.DensityUtils;
import unnamed.EBookListLoader;
import unnamed.EBookAdapter;
import unnamed.StatisticsLogger;
import unnamed.EBookRouter;
import androidx.lifecycle.ViewModelProvider;

public class EBookListFragment extends FbFragment {

    public long categoryId;
    /**
     * Filled from a single int argument in onAttach; the list exists because the adapter and
     * purchase router take a list.
     */
    public ArrayList<Integer> requiredMemberTypes = new ArrayList<>();
    public String concreteCategoryName;
    public int parentMemberType;
    /**
     * 12.25dp converted to pixels, applied as left and right padding of the grid.
     */
    public final int padding = DensityUtils.dp2px(12.25f);
    public EBookAdapter adapter;

    public static EBookListFragment newInstance(String name, long categoryId,  int memberType, int parentMemberType) {
        EBookListFragment fragment = new EBookListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("concreteCategoryName", name);
        bundle.putLong("categoryId", categoryId);
        bundle.putInt("requiredMemberTypes", memberType);
        bundle.putInt("parentMemberType", parentMemberType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.to_know_vip)
    public View toKnowVip;

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout refreshContainer;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listHelper.inflate(inflater, container, R.layout.vip_ebook_list_fragment);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The loader comes from ViewModelProvider, so it belongs to this fragment's view model
        // store and is created through the factory with the category id.
        final EBookListLoader loader = new ViewModelProvider(this, new EBookListLoader.Factory(categoryId)).get(EBookListLoader.class);
        // The adapter asks the loader for the next page through loadMore.
        adapter = new EBookAdapter(loader::loadMore);
        adapter.setRequiredMemberTypes(requiredMemberTypes);
        adapter.setParentMemberType(parentMemberType);
        adapter.setConcreteCategoryName(concreteCategoryName);
        // configureRecyclerView reads the adapter field, so the adapter is created and configured
        // before the list helper is bound.
        listHelper.bind(this, loader, adapter, false);
        loader.refresh();

        toKnowVip.setOnClickListener(v -> {
            // Builds the purchase source tag as ebook_index_, parent member type, underscore and
            // subcategory name; for parent type 5 and name Fiction that gives
            // ebook_index_5_Fiction.
            EBookRouter.openMemberPay(v.getContext(), requiredMemberTypes, "ebook_index_".concat(String.valueOf(parentMemberType)).concat("_").concat(concreteCategoryName));
            StatisticsLogger.trackWithId(40011611L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            categoryId = args.getLong("categoryId");
            requiredMemberTypes.add(args.getInt("requiredMemberTypes"));
            concreteCategoryName = args.getString("concreteCategoryName");
            parentMemberType = args.getInt("parentMemberType");
        }
    }

    /**
     * Created as a field initializer so createView can inflate through it before onActivityCreated
     * runs.
     */
    public ArrayListAdapter<EBookItemBean, Long, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<EBookItemBean, Long, RecyclerView.ViewHolder>() {

        @Override
        public void configureRecyclerView(RecyclerView listView) {
            listView.setLayoutManager(new GridLayoutManager(listView.getContext(), 3));
            listView.setAdapter(adapter);
            listView.setPadding(padding, 0, padding, 0);
        }
    };
}
