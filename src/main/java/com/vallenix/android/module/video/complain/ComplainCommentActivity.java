/*
 * Supplies the comment-report screen with what it reports: the complaint type and target id from
 * the route, the reported comment text, and the tag list fetched for that type.
 */
package com.vallenix.android.module.video.complain;

import com.vallenix.android.business.ke.complain.BaseComplainActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import io.reactivex.Observable;
import unnamed.ComplainApi;

/**
 * Report of a comment or chat message ("name: text"; type 2 a live message, 3 an episode comment;
 * id joins the episode and message ids).
 */
@Route("/ke/complain/comment")
public class ComplainCommentActivity extends BaseComplainActivity {

    @RequestParam
    public String comment;
    @RequestParam
    public int type;
    @RequestParam
    public String id;

    @Override
    public int getComplainType() {
        return type;
    }

    @Override
    public String getComplainTargetId() {
        return id;
    }

    @Override
    public String getCommentText() {
        return comment;
    }

    @Override
    public Observable<List<String>> requestTags() {
        // Unwraps each response to its data list. The tags depend on type, so one screen serves
        // both report kinds.
        return ComplainApi.getInstance().getTags(type).map(rsp -> rsp.getData());
    }
}
