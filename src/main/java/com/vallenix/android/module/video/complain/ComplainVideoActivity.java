/*
 * Supplies the video-report screen with its complaint type and target id from the route, and the
 * tags fetched for that type.
 */
package com.vallenix.android.module.video.complain;

import com.vallenix.android.business.ke.complain.BaseComplainActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import io.reactivex.Observable;
import unnamed.ComplainApi;

/**
 * Report of a video (type 1, id the episode).
 */
@Route("/ke/complain/video")
public class ComplainVideoActivity extends BaseComplainActivity {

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
        // A video report quotes no comment, so the text is empty rather than null.
        return "";
    }

    @Override
    public Observable<List<String>> requestTags() {
        return ComplainApi.getInstance().getTags(type).map(rsp -> rsp.getData());
    }
}
