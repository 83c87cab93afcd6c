/*
 * Flips the like state and count of an episode comment, then passes the comment to the renderer to
 * redraw it. Because each call inverts the like, two calls in a row restore the state.
 */
package unnamed;

import com.vallenix.android.ke.data.EpisodeComment;

import io.reactivex.functions.Consumer;

/**
 * Applies a like operation of an episode comment to the comment shown and redraws it. Applying an
 * operation flips the like, so a second application undoes the first (a failed request is undone
 * that way).
 */
public class CommentPresenter {

    public final Consumer<EpisodeComment> renderer;

    public CommentPresenter(Consumer<EpisodeComment> renderer) {
        this.renderer = renderer;
    }

    public static void applyOperation(CommentPresenter presenter, String operation, EpisodeComment comment) {
        if (comment == null) {
            return;
        }
        // The count follows the new state and never drops below 0; liked false with count 3
        // becomes true with 4, and a second call gives false with 3.
        comment.liked = !comment.liked;
        comment.likeCount = Math.max(0, comment.likeCount + (comment.liked ? 1 : -1));
        if (presenter != null && presenter.renderer != null) {
            // A renderer failure is only printed, so the flipped state stays on the comment.
            try {
                presenter.renderer.accept(comment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
