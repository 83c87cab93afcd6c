/*
 * Collects the optional click handlers of an article card together with the LifecycleOwner they
 * belong to. A caller chains the Builder setters, then calls build, buildWithActivity or
 * buildWithFragment, which copy every handler into final fields once. Setters called on the
 * Builder afterwards do not reach an instance already built. Each handler takes the clicked
 * Article and returns a Boolean.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;

/**
 * Click handlers of an article card. A null handler means the card hides or ignores that action.
 */
public class ArticleActions {

    /**
     * The activity or fragment given to build. The activity and fragment variants pass themselves,
     * which compiles only because FbActivity and FbFragment are LifecycleOwners.
     */
    public final LifecycleOwner host;
    public final ResultFunction<Article, Boolean> likeCallback;
    public final ResultFunction<Article, Boolean> itemClickCallback;
    public final ResultFunction<Article, Boolean> followCallback;
    /**
     * Filled by setOnDislikeClick.
     */
    public final ResultFunction<Article, Boolean> feedbackCallback;
    /**
     * Filled by setOnColumnClick; no setter carries the avatar name.
     */
    public final ResultFunction<Article, Boolean> avatarClickCallback;

    public ArticleActions(Builder builder, LifecycleOwner host) {
        this.host = host;
        this.likeCallback = builder.likeCallback;
        this.itemClickCallback = builder.itemClickCallback;
        this.followCallback = builder.followCallback;
        this.feedbackCallback = builder.feedbackCallback;
        this.avatarClickCallback = builder.avatarClickCallback;
    }

    /**
     * Every field starts null, so an action whose setter is never called stays null in the built
     * instance. Each setter returns the same Builder for chaining.
     */
    public static class Builder {
        public ResultFunction<Article, Boolean> likeCallback;
        public ResultFunction<Article, Boolean> itemClickCallback;
        public ResultFunction<Article, Boolean> followCallback;
        public ResultFunction<Article, Boolean> feedbackCallback;
        public ResultFunction<Article, Boolean> avatarClickCallback;

        public Builder setOnLikeClick(ResultFunction<Article, Boolean> callback) {
            this.likeCallback = callback;
            return this;
        }

        public Builder setOnItemClick(ResultFunction<Article, Boolean> callback) {
            this.itemClickCallback = callback;
            return this;
        }

        public Builder setOnFollowClick(ResultFunction<Article, Boolean> callback) {
            this.followCallback = callback;
            return this;
        }

        /**
         * The card's feedback button (dislike or more menu).
         */
        public Builder setOnDislikeClick(ResultFunction<Article, Boolean> callback) {
            this.feedbackCallback = callback;
            return this;
        }

        /**
         * Clicks on the column avatar or name.
         */
        public Builder setOnColumnClick(ResultFunction<Article, Boolean> callback) {
            this.avatarClickCallback = callback;
            return this;
        }

        public ArticleActions build(LifecycleOwner host) {
            return new ArticleActions(this, host);
        }

        /**
         * Same result as build; only the parameter type narrows callers to an FbActivity.
         */
        public ArticleActions buildWithActivity(FbActivity activity) {
            return build(activity);
        }

        public ArticleActions buildWithFragment(FbFragment fragment) {
            return build(fragment);
        }
    }
}
