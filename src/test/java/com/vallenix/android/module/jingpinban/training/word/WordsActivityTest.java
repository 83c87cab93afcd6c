/*
 * Robolectric tests that open a training's word list through the router and check its rows against
 * a local API server. The server answers two trainings by path suffix. Training 9 has two fixed
 * word pairs. Training 10 has 45 numbered pairs, cut from the `offset` and `len` the page sends.
 * Each test marks privacy agreed and runs the post-privacy init before routing. It then builds
 * `WordsActivity` from the intent the host's shadow caught. Finally it idles the main looper in a
 * polling loop until the rows it needs are bound.
 */
package com.vallenix.android.module.jingpinban.training.word;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A training's word list opened by its route: under the stats header, a row per word pair, each on its own line.
 */
@RunWith(RobolectricTestRunner.class)
public class WordsActivityTest {
    /**
     * Shared by both tests: started once before the class and stopped once after it, so its
     * handler must serve every route either test uses.
     */
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Paths are matched by suffix, so any base URL in front passes. "/words/stat" and
            // "/words" never both match one path, so the branch order does not matter.
            if (path.endsWith("/jingpinban/trainings/9/words/stat")) {
                return "{\"code\":1,\"data\":{\"title\":\"申论词汇\",\"studyCount\":2,\"total\":2,\"progress\":1}}";
            } else if (path.endsWith("/jingpinban/trainings/9/words")) {
                return "{\"code\":1,\"total\":2,\"data\":[{\"id\":1,\"wordList\":[{\"name\":\"统筹\"},{\"name\":\"兼顾\"}]},"
                        + "{\"id\":2,\"wordList\":[{\"name\":\"落实\"},{\"name\":\"推进\"}]}]}";
            } else if (path.endsWith("/jingpinban/trainings/10/words/stat")) {
                return "{\"code\":1,\"data\":{\"title\":\"行测词汇\",\"studyCount\":45,\"total\":45,\"progress\":1}}";
            } else if (path.endsWith("/jingpinban/trainings/10/words")) {
                // 45 pairs named by their number, served from offset for len
                int offset = Integer.parseInt(query.replaceAll(".*offset=(\\d+).*", "$1"));
                // Both `offset` and `len` must be in the query. If either is missing, `replaceAll`
                // leaves the whole query in place and `parseInt` throws inside the handler.
                int len = Integer.parseInt(query.replaceAll(".*len=(\\d+).*", "$1"));
                StringBuilder pairs = new StringBuilder();
                // Ids run from offset+1 up to offset+len, capped at 45. For example, offset 40 and
                // len 20 give ids 41 to 45, and offset 45 gives an empty data array.
                for (int i = offset + 1; i <= Math.min(45, offset + len); i++) {
                    // A comma goes before every entry except the first, so the array stays valid
                    // JSON.
                    pairs.append(pairs.length() > 0 ? "," : "")
                            .append("{\"id\":").append(i).append(",\"wordList\":[{\"name\":\"词").append(i).append("\"}]}");
                }
                return "{\"code\":1,\"total\":45,\"data\":[" + pairs + "]}";
            }
            // Any other path gets a success code with null data.
            return "{\"code\":1,\"data\":null}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheWords() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // `open` returns true when the route resolves. It starts the page on the host, and the
        // next line reads that intent back from the host's shadow.
        assertTrue(Router.getInstance().open(host, "/jingpinban/training/9/words"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        WordsActivity page = Robolectric.buildActivity(WordsActivity.class, intent).setup().get();
        // Polls up to 200 times with a 20 ms wait (about 4 s) until position 2 is bound. Position
        // 0 is the stats header, so positions 1 and 2 hold the two pairs.
        for (int i = 0; i < 200 && page.recyclerView.findViewHolderForAdapterPosition(2) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        TextView firstRow = (TextView) page.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        TextView secondRow = (TextView) page.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        String first = firstRow.getText().toString();
        String second = secondRow.getText().toString();
        // A row begins with the pair's number, two tabs, then the pair's first word; the second
        // word appears later in the same text.
        assertTrue(first, first.startsWith("1\t\t统筹") && first.contains("兼顾"));
        assertTrue(second, second.startsWith("2\t\t落实") && second.contains("推进"));
        // the second pair's line starts below the first's
        assertTrue(secondRow.getTop() + secondRow.getTotalPaddingTop()
                >= firstRow.getTop() + firstRow.getTotalPaddingTop() + firstRow.getLayout().getHeight());
    }

    @Test
    public void laterPagesContinueWhereTheLastEnded() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/jingpinban/training/10/words"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        WordsActivity page = Robolectric.buildActivity(WordsActivity.class, intent).setup().get();
        // header, 45 pairs and the footer
        for (int i = 0; i < 400 && (page.recyclerView.getAdapter() == null
                || page.recyclerView.getAdapter().getItemCount() < 47); i++) {
            // The adapter stays null until data arrives. Scrolling to the last item on each round
            // makes the list ask for the next page, until the count reaches 47.
            if (page.recyclerView.getAdapter() != null) {
                page.recyclerView.scrollToPosition(page.recyclerView.getAdapter().getItemCount() - 1);
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // With the header at 0, position p holds pair p. The picks sit on both sides of 20 and 40,
        // so the last row of one page and the first row of the next are both checked, and 45 is
        // the final pair.
        for (int position : new int[]{20, 21, 40, 41, 45}) {
            page.recyclerView.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            String row = ((TextView) page.recyclerView.findViewHolderForAdapterPosition(position).itemView).getText().toString();
            assertTrue(row, row.startsWith(position + "\t\t词" + position));
        }
    }
}
