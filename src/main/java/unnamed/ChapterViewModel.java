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

    Note findBookmark(int chapterIndex, float progress);

    /**
     * Unlike findBookmark, which takes a progress value, this variant places the note by a start and
     * end position.
     */
    Note findNote(int chapterIndex, int startPos, int endPos);

    void saveProgress(long chapterId, float position);

    float getLastProgress(long chapterId);

    MutableLiveData<List<EpubView.Chapter2>> getChapterList();

    void updateChapters(List<EpubView.Chapter2> list);

    MutableLiveData<List<Note>> getNotes();

    Observable<BaseRsp<Boolean>> updateNote(long bookId, long noteId, String content);

    Observable<BaseRsp<List<Note>>> loadNotes();

    /**
     * addNote takes the note type, the book id and the position in the book.
     */
    Observable<Note> addNote(int type, long bookId, int hrefIndex, int begin, float progress,
                               String referenceContent, String note);

    Observable<Boolean> deleteNote(long bookId, long noteId);
}
