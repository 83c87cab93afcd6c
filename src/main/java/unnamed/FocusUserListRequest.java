/*
 * A request view model for the followed-user list of one user, which supplies its API path, plus a
 * factory that carries the user id.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class FocusUserListRequest extends BaseRequestViewModel {

    public FocusUserListRequest(long userId) {
        super(userId);
    }

    @Override
    public String getApiPath() {
        return "/qa/user/focus/list";
    }

    /**
     * ViewModelProvider cannot pass constructor arguments itself. This factory therefore holds the
     * user id and builds the request with it, casting the result to the requested type T.
     */
    public static class FocusUserListRequestFactory implements ViewModelProvider.Factory {

        public final long userId;

        public FocusUserListRequestFactory(long userId) {
            this.userId = userId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new FocusUserListRequest(userId);
        }

    }
}
