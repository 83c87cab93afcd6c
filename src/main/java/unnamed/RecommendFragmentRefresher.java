/*
 * Adapts RecommendFragment.refreshFeed to ResultFunction. It unboxes the argument as the load
 * type, refreshes the feed and always returns Boolean.TRUE.
 */
package unnamed;

import com.vallenix.android.moment.home.feed.RecommendFragment;

public final class RecommendFragmentRefresher implements ResultFunction {

    public final RecommendFragment fragment;

    public RecommendFragmentRefresher(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object loadType) {
        // A null argument fails on unboxing, and a non-Integer fails the cast.
        fragment.refreshFeed((Integer) loadType);
        return Boolean.TRUE;
    }
}
