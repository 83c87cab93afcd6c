/*
 * Tests the phrase list and edit pages against a per-test local server. The server logs every
 * request as "path?query body" and answers the list, fuzzy search and update endpoints. List
 * paging stops because only start=0 returns data. Returning a phrase sets RESULT_OK with the
 * phrase extra and finishes the page. The edit result is handed back to the list page, which
 * patches the row in place.
 */
package com.vallenix.android.im.chat.subpage.phrase.list;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.im.chat.subpage.phrase.edit.PhraseEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * /im/phrase/list lists the saved phrases, searches them, hands a phrase back to the chat after the confirm,
 * and opens /im/phrase/edit, whose save updates the phrase and patches the row.
 */
@RunWith(RobolectricTestRunner.class)
public class PhraseListActivityTest {
    /**
     * Written on the server's thread and read under the same lock in the tests.
     */
    private final List<String> requests = new ArrayList<>();
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path + "?" + query + " " + body);
            }
            if (path.endsWith("/android/im/user_phrases")) {
                // Pages are keyed by start=0: the first page holds phrases 1 and 2, and any later
                // page is empty, which ends loading.
                return query != null && query.contains("start=0")
                        ? "{\"code\":1,\"data\":[{\"id\":1,\"title\":\"问候\",\"content\":\"你好\",\"updatedTime\":1700000000000},"
                        + "{\"id\":2,\"title\":\"结束\",\"content\":\"再见\",\"updatedTime\":1700000000000}]}"
                        : "{\"code\":1,\"data\":[]}";
            }
            if (path.endsWith("/android/im/user_phrases/fuzzy_query")) {
                // Unlike the list branch, this one assumes the query is never null.
                return query.contains("start=0") ? "{\"code\":1,\"data\":[{\"id\":2,\"title\":\"结束\",\"content\":\"再见\"}]}" : "{\"code\":1,\"data\":[]}";
            }
            // The update answers with the new content "下次见", which the list later shows.
            if (path.endsWith("/android/im/user_phrases/2")) {
                return "{\"code\":1,\"data\":{\"id\":2,\"title\":\"结束\",\"content\":\"下次见\"}}";
            }
            return null;
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Routes from a bare host and builds the list page from the captured intent; each call gives a
     * new page.
     */
    static PhraseListActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/im/phrase/list"));
        return Robolectric.buildActivity(PhraseListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * The holder must already be laid out, or the lookup returns null and this throws. That is why
     * callers wait for the holder too.
     */
    static String content(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void aPhraseIsSentBackAfterTheConfirmAndTheSearchAsksTheServer() throws Exception {
        PhraseListActivity page = open();
        RecyclerView list = page.recyclerView;
        // Waits for both rows of data and for row 1's view holder before reading row 0's text.
        waitFor(() -> page.adapter.getDataSize() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("你好", content(list, 0));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.send).performClick();
        ShadowLooper.idleMainLooper();
        // Sending asks for confirmation first. Only the dialog's positive button sets the result
        // and finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_btn).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Phrase sent = (Phrase) shadowOf(page).getResultIntent().getSerializableExtra(PhraseListActivity.PARAM_PHRASE_ITEM);
        assertEquals(1, sent.getId());

        // A second page instance is used for the search, since the first one has finished.
        PhraseListActivity search = open();
        waitFor(() -> search.adapter.getDataSize() == 2);
        // Setting the keyword makes the page ask the fuzzy endpoint, which returns only phrase 2,
        // "再见".
        search.listViewModel.setKeyword("再");
        waitFor(() -> search.adapter.getDataSize() == 1);
        assertEquals(2, search.adapter.getItem(0).getId());
        synchronized (requests) {
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("fuzzy_query?query_item=")));
        }
    }

    @Test
    public void anEditedPhraseIsSavedAndPatchedInTheList() throws Exception {
        PhraseListActivity page = open();
        RecyclerView list = page.recyclerView;
        waitFor(() -> page.adapter.getDataSize() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // Row 1 is phrase 2, "再见".
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edit).performClick();
        Intent editIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(PhraseEditActivity.class.getName(), editIntent.getComponent().getClassName());

        PhraseEditActivity edit = Robolectric.buildActivity(PhraseEditActivity.class, editIntent).setup().get();
        assertEquals("再见", edit.contentEditView.getText().toString());
        edit.contentEditView.setText("下次见");
        edit.confirmView.performClick();
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        synchronized (requests) {
            // The update goes to the phrase's id path with title and content in the query string.
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/user_phrases/2?")
                    && r.contains("title=结束") && r.contains("content=下次见")));
        }

        // Delivers the edit page's result to the list page as onActivityResult, because the two
        // pages were built separately.
        shadowOf(page).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The row is patched from the returned phrase, so the test waits until row 1 shows the new
        // content.
        waitFor(() -> "下次见".equals(content(list, 1)));
        assertEquals("下次见", content(list, 1));
    }
}
