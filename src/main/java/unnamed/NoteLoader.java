/*
 * Loads notes for a batch of question ids from the course's question-bank API and returns them
 * keyed by question id. Every requested id gets an entry: ids with no returned note get
 * Note.emptyNote. Example: keys [1,2] with only a note for 1 gives {1: that note, 2:
 * emptyNote(2)}.
 */
package unnamed;

import com.vallenix.android.question.common.data.Note;

import io.reactivex.Observable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteLoader extends CoursePagerViewModel<Long, Note>{
    @Override
    public Observable<Map<Long, Note>> fetchData(List<Long> keys) {
        return RetrofitServiceCache.getDefault()
                .getService(QuestionBankApiUrls.getBaseUrl(coursePrefix), QuestionApi.class)
                .getNotesByQuestionIds(IdListFormatter.format(keys))
                .map(notes -> {
                    Map<Long, Note> map = new HashMap<>();
                    for (Note note : notes) {
                        if (note != null) {
                            // Null entries are skipped, and a repeated questionId keeps the last
                            // note seen.
                            map.put((long) note.questionId, note);
                        }
                    }
                    // Questions without a note get an empty one.
                    for (Long key : keys) {
                        if (!map.containsKey(key)) {
                            map.put(key, Note.emptyNote(key));
                        }
                    }
                    return map;
                });
    }
}
