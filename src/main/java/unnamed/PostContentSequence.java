/*
 * Character sequence over a post fragment's display text whose slices carry the fragment's other
 * data along.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.PostContentFrag;

public class PostContentSequence extends CharSequenceSlice {

    public final PostContentFrag postContent;

    public PostContentSequence(PostContentFrag postContent) {
        super(postContent.getDisplay());
        this.postContent = postContent;
    }

    @Override
    public ChunkedSequence slice(int start, int count) {
        int end;
        // Returns null for out-of-range or empty slices; e.g. with length 10, slice(8, 3) gives
        // end 11 and so null.
        if (start >= length() || start < 0 || (end = start + count) > length() || count <= 0) {
            return null;
        }
        String subString = postContent.getDisplay().substring(start, end);
        // The slice wraps a copy of the fragment whose display text is replaced by the substring.
        PostContentFrag content = postContent.copy();
        content.setDisplay(subString);
        return new PostContentSequence(content);
    }
}
