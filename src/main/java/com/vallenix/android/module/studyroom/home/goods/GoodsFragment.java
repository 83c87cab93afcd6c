/*
 * Shows the goods page as a tab bar over a ViewPager whose pages come from GoodsPagerAdapter, with
 * a TabLayoutMediator labelling each tab from GoodsListFragment.tabTitles. The title text follows
 * the name LiveData of an IdNameViewModel scoped to the activity. GoodsListFragment obtains that
 * same activity-scoped model and reloads its list from the model's id LiveData.
 */
package com.vallenix.android.module.studyroom.home.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.studyroom.databinding.StudyroomGoodsFragmentBinding;

import unnamed.IdNameViewModel;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.lifecycle.ViewModelProviders;
import unnamed.ViewUtils;

public class GoodsFragment extends FbFragment {

    public StudyroomGoodsFragmentBinding binding;

    public IdNameViewModel viewModel;

    public GoodsPagerAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StudyroomGoodsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.setupSystemWindowInsets(binding.getRoot());

        // Scoped to the activity rather than this fragment, so every GoodsListFragment page and
        // this screen read the same model instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(IdNameViewModel.class);

        adapter = new GoodsPagerAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // The true argument is autoRefresh, so tabs are rebuilt whenever the adapter's data
        // changes.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, (tab, position) -> {
            // The bounds check means a page beyond the four titles gets a blank tab instead of
            // throwing ArrayIndexOutOfBoundsException.
            if (position >= 0 && position < GoodsListFragment.tabTitles.length) {
                tab.setText(GoodsListFragment.tabTitles[position]);
            }
        }).attach();

        // Observed with the view lifecycle owner, so the observer goes away when the view is
        // destroyed and never writes to a stale binding.
        viewModel.getNameLiveData().observe(getViewLifecycleOwner(), s -> binding.title.setText(s));
    }

    @Override
    public String getPageName() {
        return "studyroom.cardlist";
    }
}
