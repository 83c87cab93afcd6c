/*
 * Builds one spannable string from a post's content fragments, in order. Null or empty fragments
 * are skipped, and each fragment with a user id, topic id or URL is coloured. Create it with the
 * fragment list and call build for each string needed; a null list gives an empty result.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.vallenix.android.business.moment.bean.PostContentFrag;

import java.util.List;

/**
 * Text of a comment's content fragments; mentions, topics and links are coloured.
 */
public class ContentSpanHelper {

    public final List<PostContentFrag> frags;

    public ContentSpanHelper(List<PostContentFrag> frags) {
        this.frags = frags;
    }

    public static ContentSpanHelper create(List<PostContentFrag> frags) {
        return new ContentSpanHelper(frags);
    }

    public Spannable build() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (frags == null) {
            return builder;
        }
        for (PostContentFrag frag : frags) {
            if (frag == null || TextUtils.isEmpty(frag.getDisplay())) {
                continue;
            }
            // The start is taken before appending, so the span covers exactly this fragment: after
            // "Hi ", a mention "@Ann" spans 3 to 7.
            int start = builder.length();
            builder.append(frag.getDisplay());
            if (frag.getUserId() > 0 || frag.getTopicId() > 0 || !TextUtils.isEmpty(frag.getUrl())) {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3C7CFC")),
                        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
