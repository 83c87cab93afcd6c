/*
 * Unit-tests CampExercise's status and list rules without Android. sub builds a sub-exercise that
 * carries only a status. The tests check the status derived from a position in a list, and what
 * getSubExercises returns with and without sub-exercises.
 */
package com.vallenix.android.training_camp.home;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Camp sub-exercises unlock in order; an exercise with none yet shows its questionnaire when one is due.
 */
public class CampExerciseTest {

    static CampExercise.SubExercise sub(int status) {
        CampExercise.SubExercise sub = new CampExercise.SubExercise();
        sub.status = status;
        return sub;
    }

    @Test
    public void subExercisesUnlockInOrder() {
        List<CampExercise.SubExercise> subs = Arrays.asList(sub(CampExercise.STATUS_FINISHED), sub(0), sub(0));
        assertEquals(CampExercise.STATUS_FINISHED, CampExercise.getSubExerciseStatus(subs, 0));
        // The first unfinished sub-exercise after a finished one is ongoing, and the one after it
        // is locked.
        assertEquals(CampExercise.STATUS_ONGOING, CampExercise.getSubExerciseStatus(subs, 1));
        assertEquals(CampExercise.STATUS_LOCKED, CampExercise.getSubExerciseStatus(subs, 2));
        // Index 3 is past the end of the three-item list and still reads as locked; it does not
        // throw.
        assertEquals(CampExercise.STATUS_LOCKED, CampExercise.getSubExerciseStatus(subs, 3));
        // A first sub-exercise with nothing before it is ongoing even when unfinished.
        assertEquals(CampExercise.STATUS_ONGOING, CampExercise.getSubExerciseStatus(Arrays.asList(sub(0)), 0));
    }

    @Test
    public void questionnaireStandsInForMissingSubExercises() {
        CampExercise exercise = new CampExercise();
        // With no subExercises set and questionnaireStatus 1, the getter returns a single
        // questionnaire entry.
        exercise.questionnaireStatus = 1;
        List<CampExercise.SubExercise> shown = exercise.getSubExercises();
        assertEquals(1, shown.size());
        assertEquals(CampExercise.SHEET_TYPE_QUESTIONNAIRE_EXERCISE, shown.get(0).getSheetType());
        exercise.subExercises = Arrays.asList(sub(0));
        // Once real sub-exercises exist, they are returned in place of the questionnaire.
        assertEquals(exercise.subExercises, exercise.getSubExercises());
    }
}
