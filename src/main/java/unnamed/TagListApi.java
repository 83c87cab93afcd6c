/*
 * Fetches a lecture's episode filter tags with an empty form and decodes the JSON body into a
 * TagEntity.
 */
package unnamed;

import com.vallenix.android.ke.data.TagEntity;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.DecodeResponseException;

/**
 * Filter tags of a lecture's episodes.
 */
public class TagListApi extends AbstractApi<RequestParams.FormBody, TagEntity> {

    public TagListApi(String kePrefix, long lectureId) {
        super(LectureApiUrls.getLectureTagsUrl(kePrefix, lectureId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public TagEntity parseBody(String body) throws DecodeResponseException {
        try {
            return GsonProvider.getGson().fromJson(body, TagEntity.class);
        } catch (RuntimeException e) {
            throw new DecodeResponseException("tags", e);
        }
    }
}
