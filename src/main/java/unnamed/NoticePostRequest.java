/*
 * Posts a group notice, serialized to JSON, to the notice URL for the given group id, with a Void
 * result type.
 */
package unnamed;

import com.vallenix.android.im.timchat.model.NoticePost;

public class NoticePostRequest extends FormPostApi<Void> {
    public NoticePostRequest(long groupId, NoticePost noticePost) {
        super(GroupNoticeApiUrls.getNoticeUrl(groupId), noticePost.writeJson());
    }
}
