/*
 * Runs a local server that returns a jam list, sheets, questions and empty user answers, and loads
 * a GufenExerciseViewModel for a jam. The model is polled until its load state is set. The test
 * then checks the status, the question count and the exact CDN paths requested, and the result for
 * a jam that is not in the forecast list.
 */
package unnamed;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A gufen (score estimate) exercise is a forecast jam: it loads only when the jam is in the forecast running
 * list ("grunning"), by its province and the forecast data version; a jam only in the mock-exam list is 990.
 */
@RunWith(RobolectricTestRunner.class)
public class ForecastExerciseViewModelTest {
    private static LocalApiServer server;
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Answers by path, and any unmatched path gets "{}".
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path);
            }
            String json = "{}";
            if (path.endsWith("/jams/v3/jamList")) {
                // Jam 6 appears only in grunning and jam 7 appears only in running. gdv is 5 and
                // dv is 4.
                json = "{\"jv\":3,\"dv\":4,\"gdv\":5,\"running\":[{\"id\":7,\"s\":20,\"pd\":1}],"
                        + "\"grunning\":[{\"id\":6,\"s\":20,\"pd\":3}]}";
            } else if (path.contains("/jams/cdn/sheets/")) {
                json = "{\"id\":60,\"chapters\":[{\"name\":\"a\",\"questionCount\":1}]}";
            } else if (path.contains("/jams/cdn/uni/questions/")) {
                json = "{\"questions\":[{\"id\":201,\"type\":1}]}";
            } else if (path.endsWith("/userAnswers")) {
                json = "[]";
            }
            return json;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The model comes from its Params factory. The load state stays null until loading ends, so
     * the loop polls it for up to 200 × 20 ms, about 4 s, and drains the looper once more at the
     * end.
     */
    static GufenExerciseViewModel load(int jamId) throws InterruptedException {
        GufenExerciseViewModel model = new GufenExerciseViewModel.Params("xingce", jamId).create(GufenExerciseViewModel.class);
        model.loadExercise();
        for (int i = 0; i < 200 && model.loadState.getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return model;
    }

    @Test
    public void loadsFromTheForecastList() throws Exception {
        GufenExerciseViewModel model = load(6);
        assertTrue(model.isLoadSuccess());
        // The status is jam 6's s value from the grunning entry.
        assertEquals(20, (int) model.statusData.getValue());
        assertEquals(1, model.getQuestionCount());
        synchronized (requests) {
            // The sheet and question paths use 5, which is gdv, not dv 4.
            assertTrue(requests.toString(), requests.contains("/cdn.studyhub.example/android/xingce/jams/cdn/6/3/v3/3"));
            assertTrue(requests.contains("/cdn.studyhub.example/android/xingce/jams/cdn/sheets/6/3/5"));
            assertTrue(requests.contains("/cdn.studyhub.example/android/xingce/jams/cdn/uni/questions/6/3/5"));
        }

        GufenExerciseViewModel mock = load(7);
        // Jam 7 is only in running, so loading ends with state 2 and status 990.
        assertEquals(2, mock.loadState.getValue().getState());
        assertEquals(990, (int) mock.statusData.getValue());
    }
}
