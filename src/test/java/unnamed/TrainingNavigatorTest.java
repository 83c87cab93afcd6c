/*
 * Drives TrainingNavigator.openStep from a fragment inside a DisplayTextVideoActivity, with the
 * task and steps parsed from JSON. Each test checks what openStep returned and which activity it
 * started. The return value is not simply whether a screen opened: a summary's second view opens
 * it but returns false, and the introduction returns true while starting nothing.
 */
package unnamed;

import android.content.Intent;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.essay.feature.exercise.activity.EssayExerciseActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.article_training.home.data.TrainingStep;
import com.vallenix.android.module.article_training.home.data.TrainingTaskDetail;
import com.vallenix.android.module.article_training.home.phase.task.DisplayTextVideoActivity;
import com.vallenix.android.module.prime_article.report.ArticleTrainingMixReportActivity;
import com.vallenix.android.uni.UniApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Article training steps: a step's payload type decides what opens, a locked step opens nothing, a finished exercise opens its report. */
@RunWith(RobolectricTestRunner.class)
public class TrainingNavigatorTest {
    private DisplayTextVideoActivity host;
    private FbFragment fragment;
    /**
     * Task id 5 is the id TrainingProgressStore is asked about below.
     */
    private final TrainingTaskDetail task =
            JsonUtils2.fromJson("{\"id\":5,\"trainingTask\":{\"title\":\"任务\"}}", TrainingTaskDetail.class);

    @Before
    public void setUp() {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(DisplayTextVideoActivity.class).setup().get();
        fragment = new FbFragment();
        // commitNow attaches the fragment at once, so it has its host before openStep runs.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "step").commitNow();
    }

    /**
     * The payload is pasted in as raw JSON, which lets a test pass the literal null.
     */
    private static TrainingStep step(long id, int userStatus, String payload) {
        return JsonUtils2.fromJson("{\"id\":" + id + ",\"userStatus\":" + userStatus + ",\"payload\":" + payload + "}",
                TrainingStep.class);
    }

    private Intent opened() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void exerciseStepsOpenTheExerciseOrItsReport() {
        String manual = "{\"type\":20,\"exercise\":{\"tikuPrefix\":\"shenlun\",\"tikuExerciseId\":77,\"reviewType\":1}}";
        TrainingStep locked = step(1, TrainingStep.STATUS_LOCKED, manual);
        // A locked step returns false and starts nothing, even with a valid exercise payload.
        assertFalse(TrainingNavigator.openStep(fragment, task, locked));
        assertNull(opened());

        TrainingStep ongoing = step(1, TrainingStep.STATUS_ONGOING, manual);
        // A type 20 payload is read as an ExercisePayload, the kind that opens the essay exercise.
        assertTrue(ongoing.getStepInfo() instanceof TrainingStep.ExercisePayload);
        assertTrue(TrainingNavigator.openStep(fragment, task, ongoing));
        Intent exercise = opened();
        assertEquals(EssayExerciseActivity.class.getName(), exercise.getComponent().getClassName());

        TrainingStep finished = step(2, TrainingStep.STATUS_FINISHED,
                "{\"type\":20,\"exercise\":{\"tikuPrefix\":\"shenlun\",\"tikuExerciseId\":78,\"reviewType\":2}}");
        // Finished status turns the same kind of payload into the mix report screen.
        assertTrue(TrainingNavigator.openStep(fragment, task, finished));
        assertEquals(ArticleTrainingMixReportActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void summaryAndCommentReportTheirFirstViewOnly() {
        TrainingStep summary = step(3, TrainingStep.STATUS_ONGOING,
                "{\"type\":80,\"textIntroduction\":\"小结\"}");
        // A first view returns true and records step 3 of task 5 as viewed.
        assertTrue(TrainingNavigator.openStep(fragment, task, summary));
        assertEquals(DisplayTextVideoActivity.class.getName(), opened().getComponent().getClassName());
        // opened again, it is no longer a first view
        assertFalse(TrainingNavigator.openStep(fragment, task, summary));
        assertEquals(DisplayTextVideoActivity.class.getName(), opened().getComponent().getClassName());
        assertTrue(TrainingProgressStore.isStepViewed(5, 3));

        // an empty comment opens nothing but still counts as seen
        TrainingStep waiting = step(4, TrainingStep.STATUS_ONGOING, "{\"type\":60}");
        assertFalse(TrainingNavigator.openStep(fragment, task, waiting));
        assertNull(opened());
        assertTrue(TrainingProgressStore.isStepViewed(5, 4));

        // the introduction is shown in place, and an unknown type or a missing payload opens nothing
        assertTrue(TrainingNavigator.openStep(fragment, task, step(6, TrainingStep.STATUS_ONGOING, "{\"type\":1}")));
        assertFalse(TrainingNavigator.openStep(fragment, task, step(7, TrainingStep.STATUS_ONGOING, "null")));
        // This covers both calls above: neither the in-place introduction nor the null payload
        // started an activity.
        assertNull(opened());
    }
}
