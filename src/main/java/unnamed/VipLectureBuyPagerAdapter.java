/*
 * Pager adapter that builds one VIPLectureBuyFragment per content set in the constructor. Each
 * fragment gets the entry source, the set as JSON and the course string as arguments. Pages and
 * titles are read from the two lists at the same index, so fragments and contentSets run in
 * parallel.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.module.vip_lecture.buy.VIPLectureBuyFragment;
import com.vallenix.android.module.vip_lecture.buy.data.VIPLectureContentSet;

import java.util.ArrayList;
import java.util.List;

public class VipLectureBuyPagerAdapter extends BaseFragmentPagerAdapter {
    public final List<VIPLectureContentSet> contentSets;
    /**
     * Filled once in the constructor; later changes to contentSets add no pages.
     */
    public final List<VIPLectureBuyFragment> fragments = new ArrayList<>();

    public VipLectureBuyPagerAdapter(
            FragmentManager fm,
            List<VIPLectureContentSet> contentSets,
            String tiCourse,
            String entranceSource) {
        super(fm);
        this.contentSets = contentSets;
        for (int i = 0; i < contentSets.size(); i++) {
            Bundle arguments = new Bundle();
            arguments.putString("entrySource", entranceSource);
            // Serialized to JSON so the whole set fits into a single String argument.
            arguments.putString("contentSet", JsonUtils2.toJson(contentSets.get(i)));
            arguments.putString("tiCourse", tiCourse);
            VIPLectureBuyFragment f = new VIPLectureBuyFragment();
            f.setArguments(arguments);
            this.fragments.add(f);
        }
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages.
        return !CollectionUtils.isEmpty(fragments)?fragments.size():0;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    /**
     * 当前fragment的标题
     *
     * @return 标题
     */
    @Nullable
    @Override
    public String getPageTitle(int position) {
        // Reads the title directly from the content set at the same index as the page.
        return contentSets.get(position).getTitle();
    }
}
