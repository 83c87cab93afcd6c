/*
 * Supplies four home pages to a ViewPager2 hosted by the given activity. A new fragment is created
 * each time the pager asks for a position.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.vallenix.android.module.studyroom.home.goods.GoodsFragment;
import com.vallenix.android.module.studyroom.home.my.MyFragment;
import com.vallenix.android.module.studyroom.home.service.SelfServiceFragment;
import com.vallenix.android.module.studyroom.home.site.StudyRoomSiteFragment;

/**
 * Pages of the study room home, in the order of its bottom buttons: seat, service, goods, my.
 */
public class StudyRoomHomePagerAdapter extends FragmentStateAdapter {

    public StudyRoomHomePagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new StudyRoomSiteFragment();
            case 1:
                return new SelfServiceFragment();
            case 2:
                return new GoodsFragment();
            default:
                // Every position from 3 up gets the my page. Since getItemCount returns 4, the
                // pager asks only for positions 0 to 3.
                return new MyFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Adding a page means raising this count and adding a case in createFragment together.
        return 4;
    }
}
