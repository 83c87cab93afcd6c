/*
 * Public fields with no getters or logic; each field stays 0 or null until it is set.
 */
package unnamed;

import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.vallenix.android.common.data.BaseData;

/**
 * A reader's comment on an e-book: who wrote it (with the member icon), the score and the text.
 */
public class CommentBean extends BaseData {
    public int userId;
    public String nickName;
    public String avatar;
    public MemberIconInfo memberIconInfo;
    public int score;
    public String content;
    public long createdTime;
}
