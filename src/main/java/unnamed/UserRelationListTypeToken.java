/*
 * TypeToken subclass that captures ListResponse<UserRelation>, so Gson sees the full generic type.
 * The constructor ignores its argument.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.moment.post.detail.PostDetailActivity;
import com.vallenix.android.network.api2.data.ListResponse;
import com.google.gson.reflect.TypeToken;

public class UserRelationListTypeToken extends TypeToken<ListResponse<UserRelation>> {
    public UserRelationListTypeToken(PostDetailActivity.PostLoader trackPath) {
    }
}
