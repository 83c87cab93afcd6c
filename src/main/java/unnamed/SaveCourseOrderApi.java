/*
 * Puts the course ids into the URL built by LectureApiUrls and sends an empty form body. parseBody
 * ignores the response text and returns an empty BaseData, so callers get nothing from the body.
 */
package unnamed;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.DecodeResponseException;

/**
 * Saves the order of the user's courses, given as ids joined by commas.
 */
public class SaveCourseOrderApi extends AbstractApi<RequestParams.FormBody, BaseData> {

    public SaveCourseOrderApi(String courseIds) {
        super(LectureApiUrls.getUserCourseUrl(courseIds), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public BaseData parseBody(String body) throws DecodeResponseException {
        return new BaseData();
    }
}
