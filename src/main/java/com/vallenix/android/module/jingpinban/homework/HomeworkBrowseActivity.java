/*
 * Browses the questions of one homework exercise, taking the course and the user exercise id from
 * the route path. createQuestionIdsSource fetches the homework info and, while mapping the
 * response, marks the activity result as OK and stores the title that getBrowseTitle later
 * returns. Until that response arrives, the browse title is null.
 */
package com.vallenix.android.module.jingpinban.homework;

import android.app.Activity;

import com.vallenix.android.gwy.question.browse.BaseBrowseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.JpbApiManager;
import io.reactivex.Observable;

@Route("/jingpinban/browseQuestion/{tiCourse}/{userExerciseId}")
public class HomeworkBrowseActivity extends BaseBrowseActivity {
    @PathVariable
    public long userExerciseId;

    @PathVariable
    public String tiCourse;

    public String homeworkTitle;

    @Override
    public Observable<List<Long>> createQuestionIdsSource() {
        return JpbApiManager.getInstance().getHomeworkQuestionInfo(userExerciseId).map(rsp -> {
                    setResult(Activity.RESULT_OK);
                    homeworkTitle = rsp.getData().getTitle();
                    return rsp.getData().getExtraInfo().getQuestionIds();
                });
    }

    @Override
    public String getBrowseTitle() {
        return homeworkTitle;
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public String getCacheSuffix() {
        // Keys the cache per exercise, e.g. userExerciseId 42 gives "jingpinban_homework42".
        return "jingpinban_homework" + userExerciseId;
    }
}
