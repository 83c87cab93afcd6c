/*
 * Pager adapter for a column's two pages. Position 1 is the fans page and every other position is
 * the articles page, and each page receives the column id under "column.id". Each fragment created
 * is remembered by position so that setUserVisible can pass visibility changes to every page still
 * held.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.moment.article.homepage.ColumnArticlesFragment;
import com.vallenix.android.moment.article.homepage.ColumnFansFragment;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class ColumnPagerAdapter extends BaseFragmentPagerAdapter {
    /**
     * Titles keyed by page type: 0 is "文章" (articles) and 1 is "粉丝" (fans).
     */
    public static final SparseArray<String> TITLES = new SparseArray<String>() {
        {
            put(0, "文章");
            put(1, "粉丝");
        }
    };

    public final int columnId;
    /**
     * Weakly keyed map from position to the page created for it; it is filled in getItem and read
     * by setUserVisible.
     */
    public Map<Integer, UserVisibleAware> fragmentsByPosition = new WeakHashMap<>();

    public ColumnPagerAdapter(FragmentManager fm, int columnId) {
        super(fm);
        this.columnId = columnId;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES.get(getPageType(position), "文章");
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = getPageType(position) == 1 ? new ColumnFansFragment() : new ColumnArticlesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("column.id", columnId);
        fragment.setArguments(bundle);
        ((Map) fragmentsByPosition).put(position, fragment);
        return fragment;
    }

    public void setUserVisible(boolean isVisibleToUser) {
        Iterator<UserVisibleAware> it = fragmentsByPosition.values().iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            UserVisibleAware page = it.next();
            page.onUserVisibleChanged(isVisibleToUser);
        }
    }

    /**
     * Collapses any position other than 1 to type 0, so getItem and getPageTitle both fall back to
     * the articles page.
     */
    public int getPageType(int i) {
        if (i == 1) {
            return 1;
        }
        return 0;
    }
}
