package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.vallenix.android.epub.EpubView;
import com.vallenix.android.epub.Note;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;

import nl.siegmann.epublib.domain.Book;

public interface ChapterViewModel {
    Book getBook();

    void setBook(Book book);

    long getBookId();

    Note createNote(int chapterIndex, float progress);

    /**
     * Unlike createNote, which takes a progress value, this variant places the note by a start and
     * end position.
     */
    Note createNoteAt(int chapterIndex, int startPos, int endPos);

    void updateScrollPosition(long chapterId, float position);

    float getProgress(long chapterId);

    MutableLiveData<List<EpubView.Chapter2>> loadChapters();

    void setChapters(List<EpubView.Chapter2> list);

    MutableLiveData<List<Note>> loadNotes();

    Observable<BaseRsp<Boolean>> updateNote(long bookId, long noteId, String content);

    Observable<BaseRsp<List<Note>>> fetchNotes();

    /**
     * saveNote takes both the chapter index and the chapter id.
     */
    Observable<Note> saveNote(int chapterIndex, long chapterId, int startPos, int endPos, float progress,
                               String content, String remark);

    Observable<Boolean> deleteNote(long bookId, long noteId);
}
