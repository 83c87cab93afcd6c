/*
 * Concatenates a post's display text and colours the highlight ranges over that combined text.
 * format only wraps the post, and each build call creates a fresh builder, so repeated builds do
 * not stack spans.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;

/**
 * Body text of a post for the feed: the display text of its content fragments (or the plain
 * content when it has none), with search highlights coloured.
 */
public class PostTextFormatter {

    public final Post post;

    public PostTextFormatter(Post post) {
        this.post = post;
    }

    public static PostTextFormatter format(Post post) {
        return new PostTextFormatter(post);
    }

    public Spannable build() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (post == null) {
            return builder;
        }
        // Fragments win whenever there are any. The plain content is used only when the list is
        // null or empty.
        if (post.getContentFrags() != null && !post.getContentFrags().isEmpty()) {
            for (PostContentFrag frag : post.getContentFrags()) {
                if (!TextUtils.isEmpty(frag.getDisplay())) {
                    builder.append(frag.getDisplay());
                }
            }
        } else if (!TextUtils.isEmpty(post.getContent())) {
            builder.append(post.getContent());
        }
        // Highlight offsets index the concatenated text built above, not any single fragment.
        int[][] highlights = post.getHighlights();
        if (highlights != null) {
            for (int[] range : highlights) {
                // Example, for text of length 10: [2,5] is coloured. [8,12] is skipped because it
                // ends past the text, [5,5] because it is empty, and [-1,3] because it starts
                // before 0.
                if (range == null || range.length < 2 || range[0] < 0 || range[1] > builder.length() || range[0] >= range[1]) {
                    continue;
                }
                // A new span per range is needed because setting one span object again moves it
                // instead of adding a copy. The exclusive flags keep text inserted at the edges
                // uncoloured.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3C7CFC")),
                        range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
