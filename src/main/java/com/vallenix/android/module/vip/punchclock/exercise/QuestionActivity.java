/*
 * Pass-through page that turns its path segments into a question-bank exercise route, opens it and
 * closes itself.
 */
package com.vallenix.android.module.vip.punchclock.exercise;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.Router;

/**
 * The exercise of a punch-clock task: opens the question bank's exercise page for it.
 */
@Route({"/member/punch/exercise/question/{tiCourse}/{exerciseId}/{activityId}/{taskId}"})
public class QuestionActivity extends BaseActivity {
    @PathVariable
    public String tiCourse;
    @PathVariable
    public int exerciseId;
    @PathVariable
    public int activityId;
    @PathVariable
    public int taskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only tiCourse and exerciseId go into the target route; for example, course "abc" with
        // exercise 12 opens /abc/exercise/12.
        Router.getInstance().open(this, String.format("/%s/exercise/%s", tiCourse, exerciseId));
        // Finishing right after opening the exercise keeps this page out of the back stack.
        finish();
    }
}
