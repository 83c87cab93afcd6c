/*
 * Builds an editable CommentContent block by block from a post and flattens it back into fragments
 * for sending. toSequence picks each block's class, and toPostContentFrags recognises those
 * classes again to recover the fragments. Plain text is buffered through addText, so the fragment
 * order survives the round trip.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between a post's content fragments and the editable CommentContent. Fragments of type
 * 1 are plain text; fragments carrying pictures become picture links; any other fragment (users,
 * topics, links) is kept whole.
 */
public class PostContentUtils {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_USER = 2;

    /**
     * Blocks are always appended at content.size(), so they keep the fragments' order. A null post
     * yields an empty content.
     */
    public static CommentContent createCommentContent(Post post) {
        CommentContent content = new CommentContent();
        if (post == null) {
            return content;
        }
        List<PostContentFrag> frags = post.getContentFrags();
        if (frags == null || frags.isEmpty()) {
            // A post with no fragments falls back to its plain content as one text block. Empty
            // content leaves the result empty.
            if (!TextUtils.isEmpty(post.getContent())) {
                content.insertItem(content.size(), new CharSequenceSlice(post.getContent()));
            }
            return content;
        }
        for (PostContentFrag frag : frags) {
            // Null fragments and fragments with empty display text are skipped, so they never
            // become zero-length blocks.
            if (frag == null || TextUtils.isEmpty(frag.getDisplay())) {
                continue;
            }
            content.insertItem(content.size(), toSequence(frag));
        }
        return content;
    }

    /**
     * The picture check runs before the type check, so a type-1 fragment that carries pictures
     * still becomes a PostContentTextItem.
     */
    public static ChunkedSequence toSequence(PostContentFrag frag) {
        if (frag.getPicUrls() != null && !frag.getPicUrls().isEmpty()) {
            return new PostContentTextItem(frag);
        }
        if (frag.getType() == TYPE_TEXT) {
            return new PostContentSequence(frag);
        }
        return new FragItem(frag);
    }

    /**
     * For forwarding a forward: the forwarded post's author goes in front as "//@name：", so the
     * chain of forwards stays readable.
     */
    public static void fillCommentContent(CommentContent content, Post post) {
        if (post == null || post.getUserInfo() == null) {
            return;
        }
        // The built fragment is inserted at index 0 and the cursor is set to 0, so the user types
        // in front of the forwarded author.
        PostContentFrag frag = new PostContentFrag();
        frag.setType(TYPE_USER);
        frag.setUserId(post.getUserInfo().getUserId());
        frag.setDisplay("//@" + post.getUserInfo().getDisplayName() + "：");
        content.insertItem(0, new FragItem(frag));
        content.cursorPosition = 0;
    }

    /**
     * The fragments to send; neighbouring plain text is joined into one text fragment.
     */
    public static List<PostContentFrag> toPostContentFrags(CommentContent content) {
        // Example: blocks "a", a user FragItem, "b", "c" give [text "a", user, text "bc"]. A
        // PostContentSequence of type 1 has its text buffered with the plain text.
        List<PostContentFrag> frags = new ArrayList<>();
        if (content == null) {
            return frags;
        }
        StringBuilder text = new StringBuilder();
        for (ChunkedSequence block : content.getBlocks()) {
            PostContentFrag frag = null;
            if (block instanceof FragItem) {
                frag = ((FragItem) block).frag;
            } else if (block instanceof PostContentTextItem) {
                frag = ((PostContentTextItem) block).postContent;
            } else if (block instanceof PostContentSequence
                    && ((PostContentSequence) block).postContent.getType() != TYPE_TEXT) {
                frag = ((PostContentSequence) block).postContent;
            }
            if (frag == null) {
                text.append(block.toCharSequence());
                continue;
            }
            // Pending text is flushed before each kept fragment so the text that came first is
            // sent first.
            addText(frags, text);
            frags.add(frag);
        }
        // Text after the last fragment is still in the buffer and is flushed here.
        addText(frags, text);
        return frags;
    }

    public static void addText(List<PostContentFrag> frags, StringBuilder text) {
        if (text.length() == 0) {
            return;
        }
        PostContentFrag frag = new PostContentFrag();
        frag.setType(TYPE_TEXT);
        frag.setDisplay(text.toString());
        frags.add(frag);
        // The buffer is emptied so the next run of text starts fresh.
        text.setLength(0);
    }

    /**
     * A fragment shown as its display text and kept whole while editing.
     */
    public static class FragItem extends FixedTextSequence {
        /**
         * The same fragment object is handed back by toPostContentFrags, so its non-display fields
         * go out as they came in.
         */
        public final PostContentFrag frag;

        public FragItem(PostContentFrag frag) {
            super(frag.getDisplay());
            this.frag = frag;
        }
    }
}
