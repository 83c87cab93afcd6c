/*
 * Keeps one book's notes, table of contents and reading progress, backed by the key-value cache
 * from EbookStorage and mirrored into LiveData for the UI. loadNotes must run first: it reads all
 * notes under the book's key prefix and stores that list in notesLiveData, which the find, add,
 * update and delete methods then read or change in place. The Observable methods do nothing until
 * subscribed, and loadNotes and deleteNote call LiveData.setValue, which must run on the main
 * thread. Each note is stored under a key built from the book id and the note id, and new note ids
 * are creation times in milliseconds.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

import com.vallenix.android.epub.EpubView;
import com.vallenix.android.epub.Note;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;

import nl.siegmann.epublib.domain.Book;

public class EbookNoteRepository extends ViewModel implements ChapterViewModel {
    public long bookId;
    public Book book;
    public MutableLiveData<List<Note>> notesLiveData = new MutableLiveData<>();
    public MutableLiveData<List<EpubView.Chapter2>> tocLiveData = new MutableLiveData<>();


    public EbookNoteRepository(long bookId) {
        this.bookId = bookId;
    }

    public static String noteKey(long bookId, long noteId) {
        // Example: bookId 12 and noteId 500 give the key "ebook_note_12_500".
        return String.format("%s_%s", noteKeyPrefix(bookId), noteId);
    }

    public static String noteKeyPrefix(long bookId) {
        return String.format("ebook_note_%s", bookId);
    }

    /**
     * Progress uses its own "ebook_progress_" prefix, so loading notes by prefix never picks it
     * up.
     */
    public static String progressKey(long bookId) {
        return String.format("ebook_progress_%s", bookId);
    }

    public static long now() {
        return System.currentTimeMillis();
    }
    @Override
    public MutableLiveData<List<EpubView.Chapter2>> getChapterList() {
        return tocLiveData;
    }

    @Override
    public Note findBookmark(int hrefIndex, float progress) {
        // Assumes loadNotes has already filled notesLiveData. Before that, getValue() is null and
        // the loop throws.
        List<Note> list = notesLiveData.getValue();
        for (Note note : list) {
            // progressInBook is compared with exact float equality, so only the same stored float
            // value matches; only type 3 entries qualify, the same entries findNote skips.
            if (note.hrefIndex == hrefIndex && note.progressInBook == progress && note.type == 3) {
                return note;
            }
        }
        return null;
    }

    @Override
    public Observable<BaseRsp<List<Note>>> loadNotes() {
        return Observable.create(emitter -> {
            BaseRsp<List<Note>> rsp = new BaseRsp<>();
            // The code is set to 1 before the read and never changed; an exception thrown inside
            // create reaches the subscriber as onError instead.
            rsp.setCode(1);
            KvCache cache = EbookStorage.getInstance().getCache();
            // The trailing underscore keeps book 12 from matching book 123's keys, because
            // "ebook_note_123_" also starts with "ebook_note_12".
            List<Note> objectsByPrefix = cache.getObjectsByPrefix(noteKeyPrefix(bookId) + "_", Note.class);
            notesLiveData.setValue(objectsByPrefix);
            rsp.setData(objectsByPrefix);
            emitter.onNext(rsp);
            emitter.onComplete();
        });
    }

    @Override
    public Observable<Note> addNote(int type, long bookId, int hrefIndex, int begin, float progress, String referenceContent, String noteText) {
        return Observable.create(emitter -> {
            long nowTime = now();
            // The creation time is both the note id and the key suffix, which lets deleteNote and
            // updateNote rebuild the key from the id alone.
            Note note = new Note(nowTime, bookId, type, hrefIndex, begin, progress, referenceContent, noteText);
            String noteKey = noteKey(bookId, nowTime);
            EbookStorage.getInstance().getCache().putObject(noteKey, note);
            // Adds to the list that loadNotes placed in notesLiveData, without calling setValue.
            notesLiveData.getValue().add(note);
            emitter.onNext(note);
            emitter.onComplete();
        });
    }

    @Override
    public void saveProgress(long bookId, float scrollPosition) {
        EbookStorage.getInstance().getCache().putFloat(progressKey(bookId), scrollPosition);
    }

    @Override
    public MutableLiveData<List<Note>> getNotes() {
        return notesLiveData;
    }

    @Override
    public void setBook(Book book) {
        this.book = book;
    }

    @Override
    public float getLastProgress(long bookId) {
        // A book whose progress was never saved yields 0f.
        return EbookStorage.getInstance().getCache().getFloat(progressKey(bookId), 0f);
    }

    @Override
    public Book getBook() {
        return book;
    }

    @Override
    public Note findNote(int hrefIndex, int startInHref, int endInHref) {
        List<Note> list = notesLiveData.getValue();
        for (Note note : list) {
            // The stored range must end exactly at endInHref: startInHref 10 with referenceLength
            // 5 matches only endInHref 15.
            if (note.hrefIndex == hrefIndex && note.startInHref == startInHref
                    && note.startInHref + note.referenceLength == endInHref
                    && note.type != 3) {
                return note;
            }
        }
        return null;
    }

    @Override
    public long getBookId() {
        return bookId;
    }


    public Note findNoteById(long id) {
        for (Note note : notesLiveData.getValue()) {
            if (note.id == id) {
                return note;
            }
        }
        return null;
    }

    @Override
    public Observable<Boolean> deleteNote(long bookId, long noteId) {
        return Observable.create(emitter -> {
            String noteKey = noteKey(bookId, noteId);
            // The cache entry is removed even when the note is not in the in-memory list, and true
            // is emitted either way.
            EbookStorage.getInstance().getCache().remove(noteKey);
            List<Note> list = notesLiveData.getValue();
            Note findNote = null;
            for (Note note : list) {
                if (note.id == noteId) {
                    findNote = note;
                    break;
                }
            }
            if (findNote != null) {
                list.remove(findNote);
                // Setting the same list again is what notifies observers of the removal.
                notesLiveData.setValue(list);
            }
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    @Override
    public void updateChapters(List<EpubView.Chapter2> chapters) {
        tocLiveData.setValue(chapters);
    }

    @Override
    public Observable<BaseRsp<Boolean>> updateNote(long bookId, long noteId, String noteText) {
        return Observable.create(emitter -> {
            BaseRsp<Boolean> rsp = new BaseRsp<>();
            rsp.setCode(1);
            // Only notes already in the loaded list can be updated; an unknown id leaves the cache
            // untouched and sets the data to false while the code stays 1.
            Note note = findNoteById(noteId);
            if (note != null) {
                KvCache cache = EbookStorage.getInstance().getCache();
                String noteKey = noteKey(bookId, noteId);
                // The note in the list is changed in place before being written back, so the
                // LiveData list already holds the new text.
                note.note = noteText;
                cache.putObject(noteKey, note);
                rsp.setData(true);
            } else {
                rsp.setData(false);
            }
            emitter.onNext(rsp);
            emitter.onComplete();
        });
    }

    public static class NoteRepositoryFactory implements ViewModelProvider.Factory {
        public long bookId;

        public NoteRepositoryFactory(long bookId) {
            this.bookId = bookId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClazz) {
            // Ignores modelClazz and always returns an EbookNoteRepository for this factory's book
            // id.
            return (T) new EbookNoteRepository(bookId);
        }
    }
}
