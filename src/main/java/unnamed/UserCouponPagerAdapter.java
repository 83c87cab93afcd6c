/*
 * Pages the user's coupons into three tabs titled from TITLES. Each page's position is passed to
 * UserCouponsFragment.newInstance as its status, so the title order and the fragment argument must
 * stay aligned.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.module.pay.couponlist.UserCouponsFragment;

/**
 * The user's coupons in three pages: unused (status 0), used (1) and expired (2).
 */
public class UserCouponPagerAdapter extends FragmentPagerAdapter {
    public static final String[] TITLES = {"未使用", "使用记录", "已过期"};

    public UserCouponPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment per call; FragmentPagerAdapter only asks for one when it has none cached
        // for the position.
        return UserCouponsFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
