/*
 * Request view model for one user's answered questions, with a factory so the user id reaches the
 * constructor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The questions a user has answered.
 */
public class AnswerListViewModel extends BaseRequestViewModel {

    public AnswerListViewModel(long userId) {
        super(userId);
    }

    @Override
    public String getApiPath() {
        return "/qa/user/answer/list";
    }

    public static class Factory implements ViewModelProvider.Factory {
        public final long userId;

        public Factory(long userId) {
            this.userId = userId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Returns an AnswerListViewModel whatever class is requested; the cast is unchecked.
            return (T) new AnswerListViewModel(userId);
        }
    }
}
