/*
 * Drives EbookNoteRepository against the key/value cache: it adds notes, underlines and bookmarks,
 * looks them up, updates and deletes them. The same book is then reopened with a new repository to
 * check that the stored data survives. The cache is set up before each test.
 */
package unnamed;

import com.vallenix.android.epub.Note;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.uni.datasource.KvDbBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The e-book reader's notes, underlines, bookmarks and reading progress, kept per book in the user's key/value cache.
 */
@RunWith(RobolectricTestRunner.class)
public class EbookNoteRepositoryTest {

    /**
     * Drops the user host singleton and gives the cache host a new key/value cache built on it.
     * The repository reads and writes through this cache.
     */
    @Before
    public void userCache() {
        // as the application's start does
        UserHost.instance = null;
        CacheHost.getInstance().setCache(new KvCache(UserHost.getInstance(), KvDbBean.class));
    }

    static Note add(EbookNoteRepository repo, int type, int hrefIndex, int begin, float progress, String content, String text) throws InterruptedException {
        Thread.sleep(2); // a note's id is the millisecond it was made in
        // blockingFirst() waits for the stored note, so each add is complete before the next one
        // starts.
        return repo.addNote(type, repo.getBookId(), hrefIndex, begin, progress, content, text).blockingFirst();
    }

    @Test
    public void notesAndBookmarksOfABook() throws Exception {
        EbookNoteRepository repo = new EbookNoteRepository(12L);
        BaseRsp<List<Note>> first = repo.loadNotes().blockingFirst();
        assertTrue(first.isSuccess());
        assertTrue(first.getData().isEmpty());

        Note note = add(repo, Note.TYPE_NOTE, 2, 5, 0.25f, "0123456789", "mine");
        Note underline = add(repo, Note.TYPE_UNDERLINE, 2, 40, 0.26f, "abc", "");
        Note bookmark = add(repo, Note.TYPE_BOOKMARK, 2, 0, 0.3f, "", "Chapter 2");
        // The reference length is the content's length, and "0123456789" has 10 characters.
        assertEquals(10, note.referenceLength);
        assertEquals(3, repo.getNotes().getValue().size());

        // a selection finds the note or underline spanning exactly [start, start + length), never a bookmark
        assertSame(note, repo.findNote(2, 5, 15));
        assertSame(underline, repo.findNote(2, 40, 43));
        // An end of 14 is one short of 5 + 10, so there is no match.
        assertNull(repo.findNote(2, 5, 14));
        assertNull(repo.findNote(3, 5, 15));
        // The bookmark sits at begin 0 with empty content, but bookmarks are never returned by
        // findNote.
        assertNull(repo.findNote(2, 0, 0));
        // the bookmark icon follows a bookmark at the same chapter and progress
        assertSame(bookmark, repo.findBookmark(2, 0.3f));
        // Bookmark lookup needs the same progress as well as the same chapter.
        assertNull(repo.findBookmark(2, 0.25f));

        assertTrue(repo.updateNote(12L, note.id, "changed").blockingFirst().getData());
        // An id that does not exist gives false, not an error.
        assertFalse(repo.updateNote(12L, 1L, "nothing").blockingFirst().getData());
        assertTrue(repo.deleteNote(12L, underline.id).blockingFirst());
        assertEquals(2, repo.getNotes().getValue().size());

        // a new reader of the same book loads what was stored; another book has none of it
        EbookNoteRepository again = new EbookNoteRepository(12L);
        List<Note> stored = again.loadNotes().blockingFirst().getData();
        assertEquals(2, stored.size());
        Note storedNote = again.findNote(2, 5, 15);
        assertEquals("changed", storedNote.note);
        assertEquals(note.id, storedNote.id);
        // Progress is stored exactly.
        assertEquals(0.25f, storedNote.progressInBook, 0f);
        assertEquals("Chapter 2", again.findBookmark(2, 0.3f).note);
        assertTrue(new EbookNoteRepository(13L).loadNotes().blockingFirst().getData().isEmpty());
    }

    @Test
    public void notesOfBook12StayOutOfBook1() throws Exception {
        EbookNoteRepository repo = new EbookNoteRepository(12L);
        repo.loadNotes().blockingFirst();
        add(repo, Note.TYPE_NOTE, 2, 5, 0.25f, "0123456789", "mine");
        // Notes of book 12 must not show up for book 1, even though "12" starts with "1".
        assertTrue(new EbookNoteRepository(1L).loadNotes().blockingFirst().getData().isEmpty());
    }

    @Test
    public void readingProgressPerBook() {
        EbookNoteRepository repo = new EbookNoteRepository(12L);
        // A book with no saved progress reads as 0.
        assertEquals(0f, repo.getLastProgress(12L), 0f);
        repo.saveProgress(12L, 0.42f);
        // Progress is keyed by the book id passed in, not by the repository's own id, so a
        // repository for book 12 can save for book 13.
        repo.saveProgress(13L, 0.9f);
        assertEquals(0.42f, new EbookNoteRepository(12L).getLastProgress(12L), 0f);
        assertEquals(0.9f, repo.getLastProgress(13L), 0f);
    }
}
