/*
 * Gson-mapped record of one user's comment: author id, nickname, member badge info, avatar, star
 * rating, text and creation time.
 */
package unnamed;

import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.google.gson.annotations.SerializedName;

public class CommentData {

    @SerializedName("userId")
    public int userId;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("userMemberInfo")
    public MemberIconInfo userMemberInfo;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("stars")
    public int stars;
    @SerializedName("comment")
    public String comment;
    @SerializedName("createdTime")
    public long createdTime;
    /**
     * Having no annotation, this field is matched by Gson under its own name, "scoreStats".
     */
    public EBookItemBean.EBookScoreStatsBean scoreStats;
}
