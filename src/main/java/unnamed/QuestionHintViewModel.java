/*
 * A ViewModel built from one question. It indexes the content of each ann accessory by id and
 * records which ids the user has opened. As a ViewModel, its shown set lives as long as the
 * owner's ViewModelStore, for example across a rotation. The nested factory is the way a Question
 * reaches the constructor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.AnnAccessory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The analysis hints of one question: the hint text of each annotation mark (its ann accessory)
 * and which marks the user has already opened.
 */
public class QuestionHintViewModel extends ViewModel {
    public final Map<String, String> annotations = new HashMap<>();
    public final Set<String> shownIds = new HashSet<>();

    public QuestionHintViewModel(Question question) {
        if (question != null && question.getAccessories() != null) {
            for (Accessory accessory : question.getAccessories()) {
                // Accessories without an id are skipped, and for a repeated id the later content
                // replaces the earlier one.
                if (accessory instanceof AnnAccessory && ((AnnAccessory) accessory).getId() != null) {
                    annotations.put(((AnnAccessory) accessory).getId(), ((AnnAccessory) accessory).getContent());
                }
            }
        }
    }

    public String getAnnotation(String id) {
        // A null id and an unknown id both return null.
        return id == null ? null : annotations.get(id);
    }

    public boolean isShown(String id) {
        return id != null && shownIds.contains(id);
    }

    public void setShown(String id) {
        // Adding the same id twice has no further effect.
        if (id != null) {
            shownIds.add(id);
        }
    }

    public static class QuestionViewModelFactory implements ViewModelProvider.Factory {
        public final Question question;

        public QuestionViewModelFactory(Question question) {
            this.question = question;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored, so this factory only suits requests for
            // QuestionHintViewModel.
            return (T) new QuestionHintViewModel(question);
        }
    }
}
