/*
 * Browse screen for noted questions, whose ids are passed as a request string and parsed locally.
 * Its saved position is kept per keypoint under a "note_" suffix, separate from the favorite and
 * keypoint screens.
 */
package com.vallenix.android.gwy.question.browse;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.IdListParser;
import io.reactivex.Observable;

@Route({"/{tiCourse}/note/solution"})
public class NoteSolutionActivity extends BaseBrowseActivity {

    // This String request field hides the base class's List<Long> questionIds, and the base class
    // uses only its own list.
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
        // The parsed ids are emitted once; if the list is empty, the base class leaves the pager
        // unset.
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
        // Example: keypointId 5 formats to "note_5".
        return String.format("note_%s", keypointId);
    }
}
