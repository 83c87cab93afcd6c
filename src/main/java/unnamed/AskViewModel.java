/*
 * A BaseRequestViewModel for one user that requests the list of questions that user asked. Its
 * Factory carries the user id, because ViewModelProvider needs a factory to build a model whose
 * constructor takes an argument.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The questions a user has asked.
 */
public class AskViewModel extends BaseRequestViewModel {

    public AskViewModel(long userId) {
        super(userId);
    }

    @Override
    public String getApiPath() {
        return "/qa/user/ask/list";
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
            // Ignores modelClass and always builds an AskViewModel. The cast is unchecked, so a
            // request for another class surfaces as a ClassCastException at the caller.
            return (T) new AskViewModel(userId);
        }
    }
}
