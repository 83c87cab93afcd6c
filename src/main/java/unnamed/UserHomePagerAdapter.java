/*
 * Builds the tab list of a user's home page once, in the constructor, as a list of type codes and
 * a parallel list of fragments created from them. Titles and type lookups read types, while
 * getItem and the broadcast methods read fragments, so the two lists must keep the same length and
 * order. instantiateItem swaps in the fragment the FragmentManager actually attaches, so
 * updatePost and setRefreshEnabled reach live pages.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.homepage.UserPostsFragment;
import com.vallenix.android.moment.post.homepage.favorite.UserFavoritesFragment;
import com.vallenix.android.moment.post.homepage.question.UserQuestionsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of a user's home page by type: 1 posts, 2 likes and favorites (only on one's own page),
 * 3 questions and answers (for repliers).
 */
public class UserHomePagerAdapter extends FragmentPagerAdapter {
    public static final int TYPE_POSTS = 1;
    public static final int TYPE_FAVORITES = 2;
    public static final int TYPE_QUESTIONS = 3;

    public final int userId;
    public final boolean needReplyTab;
    /**
     * Fixed after construction: posts always come first, favourites follow only on the signed-in
     * user's own page, and questions come last when needReplyTab is set. For example, another
     * user's page with needReplyTab gives [1, 3].
     */
    public final List<Integer> types = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();

    public UserHomePagerAdapter(FragmentManager fm, int userId, boolean needReplyTab) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.userId = userId;
        this.needReplyTab = needReplyTab;
        types.add(TYPE_POSTS);
        // isCurrentUser is false when no one is signed in, so only the signed-in owner of the page
        // gets this tab.
        if (UserManager.isCurrentUser(userId)) {
            types.add(TYPE_FAVORITES);
        }
        if (needReplyTab) {
            types.add(TYPE_QUESTIONS);
        }
        for (int type : types) {
            fragments.add(createFragment(type));
        }
    }

    /**
     * Unknown types fall through to the posts page. The questions page receives the user id as a
     * long and the replier flag in its arguments.
     */
    public final Fragment createFragment(int type) {
        switch (type) {
            case TYPE_FAVORITES:
                return new UserFavoritesFragment();
            case TYPE_QUESTIONS:
                UserQuestionsFragment fragment = new UserQuestionsFragment();
                Bundle args = new Bundle();
                args.putLong("user.id", userId);
                args.putBoolean("is.replier", needReplyTab);
                fragment.setArguments(args);
                return fragment;
            case TYPE_POSTS:
            default:
                return UserPostsFragment.create(userId);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // After a restore, the FragmentManager returns its saved fragment instead of the one built
        // in the constructor. Storing it keeps fragments pointing at the page on screen.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (types.get(position)) {
            case TYPE_FAVORITES:
                return "赞过/收藏";
            case TYPE_QUESTIONS:
                return "问答";
            default:
                return "动态";
        }
    }

    /**
     * Returns -1 for any position outside the tab list.
     */
    public int typeOfPosition(int position) {
        return position >= 0 && position < types.size() ? types.get(position) : -1;
    }

    /**
     * An unknown type gives the first tab.
     */
    public int positionOfType(int type) {
        int position = types.indexOf(type);
        return Math.max(position, 0);
    }

    public void updatePost(Post post) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof UserPostsFragment) {
                ((UserPostsFragment) fragment).updatePost(post);
            }
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        for (Fragment fragment : fragments) {
            // Pages whose view is not created yet are skipped and keep their own refresh state.
            if (fragment instanceof PullRefreshable && fragment.getView() != null) {
                ((PullRefreshable) fragment).setRefreshEnabled(enabled);
            }
        }
    }
}
