/*
 * Turns selected tag groups into a FilterRequest, with one ArticleTagArg for each group that is
 * not empty.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.zhaokao.filter.FilterRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body that saves the recruitment filter: one entry per tag group with the group's type
 * and the ids of its tags.
 */
public class TagRequests {

    public static FilterRequest buildBody(List<List<ArticleTag>> tagGroups) {
        List<FilterRequest.ArticleTagArg> args = new ArrayList<>();
        if (tagGroups != null) {
            for (List<ArticleTag> group : tagGroups) {
                // Null or empty groups add nothing; a null list gives a request with an empty tag
                // list.
                if (group == null || group.isEmpty()) {
                    continue;
                }
                FilterRequest.ArticleTagArg arg = new FilterRequest.ArticleTagArg();
                // The group's type comes from its first tag, so all tags in one group are expected
                // to share it.
                arg.setType(group.get(0).getType());
                arg.setIds(ArticleTagIds.toIds(group));
                args.add(arg);
            }
        }
        FilterRequest request = new FilterRequest();
        request.setTags(args);
        return request;
    }
}
