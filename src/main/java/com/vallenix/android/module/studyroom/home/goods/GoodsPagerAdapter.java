/*
 * Supplies one GoodsListFragment per tab to a ViewPager2. createFragment passes the position as
 * the list type, and the page count follows GoodsListFragment.tabTitles, so one more title adds
 * one more page.
 */
package com.vallenix.android.module.studyroom.home.goods;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * One goods list per tab of GoodsListFragment.tabTitles; the position is the list type.
 */
public class GoodsPagerAdapter extends FragmentStateAdapter {

    public GoodsPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return GoodsListFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return GoodsListFragment.tabTitles.length;
    }
}
