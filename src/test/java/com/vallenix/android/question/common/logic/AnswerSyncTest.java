/*
 * Tests AnswerSync's batching and retry rules against an overridden requestSave. That method
 * records each body with its owner, can run a hook mid-request, and answers with the HTTP status
 * held in code. RxJava's io and main schedulers are swapped for trampoline, so each save completes
 * inside the call that starts it. The state() helper idles the main looper before reading the save
 * state.
 */
package com.vallenix.android.question.common.logic;

import android.os.Looper;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Response;
import unnamed.LoadResult;
import unnamed.LogInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Answers stored while an exercise is done: kept per question (latest wins), sent in batches, dropped only once
 * the server took them unchanged, kept for the next try when the save fails.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerSyncTest {

    /**
     * Each entry is ownerKey, ownerId, ":" and the JSON body sent, so "gwy5:[" confirms both the
     * owner and that the body is an array.
     */
    final List<String> sent = new ArrayList<>();
    /**
     * A value of 200 gives a success response; any other value gives an error with that status.
     */
    int code = 200;
    /**
     * Runs inside the save, after the body is written, to mimic an answer that changes while the
     * request is in flight.
     */
    Runnable duringSave;

    final AnswerSync sync = new AnswerSync("gwy", 5) {
        @Override
        public Observable<Response<Void>> requestSave(String ownerKey, long ownerId, RequestBody body) {
            // fromCallable defers the work until subscription. With trampoline schedulers it runs
            // synchronously on the test thread.
            return Observable.fromCallable(() -> {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                sent.add(ownerKey + ownerId + ":" + buffer.readUtf8());
                if (duringSave != null) {
                    duringSave.run();
                }
                return code == 200 ? Response.<Void>success(null)
                        : Response.<Void>error(code, ResponseBody.create(MediaType.parse("text/plain"), "no"));
            });
        }
    };

    @Before
    public void immediate() {
        LogInitializer.init(RuntimeEnvironment.getApplication(), false);
        // Without these handlers the save would finish on another thread after the assertions had
        // already run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Resetting keeps the trampoline handlers from leaking into other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    static UserAnswer answer(int questionId, String choice) {
        UserAnswer answer = new UserAnswer(0, questionId, questionId);
        answer.setAnswer(new ChoiceAnswer(choice));
        return answer;
    }

    int state() {
        // Idling the main looper first lets any posted update to the save state land before its
        // value is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((LoadResult<?>) sync.getSaveState().getValue()).getState();
    }

    @Test
    public void batchSentWhenFullAndLatestAnswerWins() {
        // This adds batchSize − 1 distinct questions. Re-answering question 1 replaces its entry
        // instead of adding one, so nothing is sent yet. Question 99 brings the count to batchSize
        // and sends one batch; with 5, that is questions 1–4 then 99.
        for (int i = 1; i < sync.batchSize; i++) {
            sync.addAnswer(answer(i, "0"));
        }
        sync.addAnswer(answer(1, "2"));
        assertTrue(sent.isEmpty());
        sync.addAnswer(answer(99, "1"));
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("gwy5:[") && sent.get(0).contains("\"questionId\":99"));
        // one entry per question, question 1 with its second answer
        assertEquals(sent.get(0), sync.batchSize, sent.get(0).split("\"questionId\"").length - 1);
        assertTrue(sent.get(0), sent.get(0).contains("\"choice\":\"2\""));
        // After a successful save the answers that were sent are removed.
        assertTrue(sync.getAnswers().isEmpty());
        assertEquals(LoadResult.STATE_SUCCESS, state());

        // nothing pending: no request, still a success
        sync.flush();
        assertEquals(1, sent.size());
        assertEquals(LoadResult.STATE_SUCCESS, state());
    }

    @Test
    public void failedOrChangedAnswersStayPending() {
        sync.addAnswer(answer(1, "0"));
        sync.addAnswer(answer(2, "1"));
        code = 500;
        // The 500 response leaves both answers pending and sets STATE_FAILED.
        sync.flush();
        assertEquals(2, sync.getAnswers().size());
        assertEquals(LoadResult.STATE_FAILED, state());

        code = 200;
        // The hook replaces question 2's answer while the save is running. On success only
        // question 1, sent unchanged, is dropped; question 2 keeps its newer choice "3" for the
        // next try.
        duringSave = () -> sync.getAnswers().put(2L, answer(2, "3"));
        sync.flush();
        // Two bodies in total: the failed attempt and this retry.
        assertEquals(2, sent.size());
        assertEquals(1, sync.getAnswers().size());
        assertEquals("3", ((ChoiceAnswer) sync.getAnswers().get(2L).getAnswer()).getChoice());
        assertEquals(LoadResult.STATE_SUCCESS, state());
    }
}
