/*
 * Holds optional question-card callbacks together with the lifecycle owner they belong to. The
 * builder collects them through chained setters, and build copies them into final fields. The
 * setters store into fields with different names: setOnQuestionClick fills commentCallback,
 * setOnDislike feedbackCallback, setOnLike likeCallback, and setOnHomeClick avatarCallback.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.business.moment.bean.Question;

/**
 * Click handlers of a question card: opening the question, the dislike button, like, and the
 * asker's avatar (given the user id). A null handler leaves that part inactive.
 */
public class CommentPageConfig {

    public final LifecycleOwner host;
    public final ResultFunction<Question, Boolean> commentCallback;
    public final ResultFunction<Question, Boolean> feedbackCallback;
    public final ResultFunction<Question, Boolean> likeCallback;
    /**
     * Unlike the others, this callback receives a user id and not a question.
     */
    public final ResultFunction<Long, Boolean> avatarCallback;

    /**
     * Builder fields are read only here, so later changes to the builder leave this config as it
     * is, and any callback never set stays null.
     */
    public CommentPageConfig(CommentPageConfigBuilder builder, LifecycleOwner host) {
        this.host = host;
        this.commentCallback = builder.commentCallback;
        this.feedbackCallback = builder.feedbackCallback;
        this.likeCallback = builder.likeCallback;
        this.avatarCallback = builder.avatarCallback;
    }

    public static class CommentPageConfigBuilder {
        public ResultFunction<Question, Boolean> commentCallback;
        public ResultFunction<Question, Boolean> feedbackCallback;
        public ResultFunction<Question, Boolean> likeCallback;
        public ResultFunction<Long, Boolean> avatarCallback;

        public CommentPageConfigBuilder setOnQuestionClick(ResultFunction<Question, Boolean> callback) {
            this.commentCallback = callback;
            return this;
        }

        public CommentPageConfigBuilder setOnDislike(ResultFunction<Question, Boolean> callback) {
            this.feedbackCallback = callback;
            return this;
        }

        public CommentPageConfigBuilder setOnLike(ResultFunction<Question, Boolean> callback) {
            this.likeCallback = callback;
            return this;
        }

        public CommentPageConfigBuilder setOnHomeClick(ResultFunction<Long, Boolean> callback) {
            this.avatarCallback = callback;
            return this;
        }

        public CommentPageConfig build(LifecycleOwner host) {
            return new CommentPageConfig(this, host);
        }
    }
}
