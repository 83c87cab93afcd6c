/*
 * FragmentPagerAdapter with one SectionFragment page per entry in ids. The page count always
 * follows the list's current size.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;
import com.vallenix.android.module.yiliao.keypoint.analysis.SectionFragment;

import java.util.List;

public class SectionPagerAdapter extends FragmentPagerAdapter {
    public List<Long> ids;

    public SectionPagerAdapter(FragmentManager fm, List<Long> ids) {
        super(fm);
        this.ids = ids;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the position reaches the fragment; the id stored at that position is not passed on.
        return SectionFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // ids must not be null, or this throws when the pager asks for its count.
        return ids.size();
    }
}
