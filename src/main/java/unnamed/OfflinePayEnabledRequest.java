/*
 * Builds a course-specific endpoint from the service key and the course prefix, and reads the
 * response body as a plain boolean.
 */
package unnamed;

import com.vallenix.android.network.exception.DecodeResponseException;

/**
 * Whether offline lectures of a course can be bought in the app now.
 */
public class OfflinePayEnabledRequest extends BaseApi<RequestParams, Boolean> {

    public OfflinePayEnabledRequest(String kePrefix) {
        super(String.format("%s/android/%s/v3/orders/offline/enabled", ApiFactory.getServiceKey(), kePrefix), null);
    }

    @Override
    public Boolean decodeResponse(String content) throws DecodeResponseException {
        // Boolean.valueOf ignores case and gives false for anything but "true", so an unexpected
        // body reads as not enabled.
        return Boolean.valueOf(content.trim());
    }

    /**
     * Runs the request on the calling (background) thread; null when it failed.
     */
    public Boolean syncCall(ApiOwner owner) {
        return execute(owner);
    }
}
