/*
 * Browse screen for favorited questions whose ids arrive as a request string and are parsed
 * locally, so no network call is made. Its saved position is kept per keypoint under a "favorite_"
 * suffix.
 */
package com.vallenix.android.gwy.question.browse;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.IdListParser;
import io.reactivex.Observable;

@Route({"/{tiCourse}/question/favorite/solution"})
public class FavoriteSolutionActivity extends BaseBrowseActivity {
    // This String request field hides the base class's List<Long> questionIds; the base class
    // reads and writes its own list.
    @RequestParam
    public String questionIds;
    @RequestParam
    public long keypointId;
    @PathVariable
    public String tiCourse;
    @RequestParam
    public String title;

    @Override
    public Observable<List<Long>> createQuestionIdsSource() {
        // Observable.just delivers the parsed list once, so the base dialog is dismissed at once;
        // if parsing yields nothing, init never runs.
        List<Long> questionIdList = IdListParser.parseIds(questionIds);
        return Observable.just(questionIdList);
    }

    @Override
    public String getBrowseTitle() {
        return title;
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public String getCacheSuffix() {
        // Example: keypointId 5 gives suffix "favorite_5".
        return "favorite_" + keypointId;
    }
}
