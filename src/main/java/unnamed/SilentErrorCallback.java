/*
 * Request for an ExerciseResp at the given path, with null as the second constructor argument. It
 * reports every HttpStatusException as one to ignore.
 */
package unnamed;

import com.vallenix.android.network.exception.HttpStatusException;

public class SilentErrorCallback extends BaseHttpRequest<ExerciseResp> {

    public SilentErrorCallback(String path) {
        super(path, null);
    }

    @Override
    public boolean shouldIgnoreError(HttpStatusException e) {
        return true;
    }
}
