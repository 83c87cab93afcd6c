/*
 * Feeds a complaint screen from its route. bizType from the path is the complaint type, bizId is
 * the target id and comment is the comment text. requestTags loads the tag list for the same type
 * from ComplainApi and keeps only each response's data.
 */
package com.vallenix.android.module.share.complain;

import com.vallenix.android.business.ke.complain.BaseComplainActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import io.reactivex.Observable;
import unnamed.ComplainApi;

/**
 * Complaint about shared content; bizType tells what kind of content, bizId which one.
 */
@Route("/complain/{bizType}")
public class ComplainActivity extends BaseComplainActivity {
    @PathVariable
    public long bizType;
    @RequestParam
    public String bizId;
    @RequestParam
    public String payload;
    @RequestParam
    public String comment;
    @RequestParam
    public String title;

    @Override
    public int getComplainType() {
        // The long path value is cast to int both here and in requestTags, so the tags and the
        // complaint use the same type.
        return (int) bizType;
    }

    @Override
    public String getComplainTargetId() {
        return bizId;
    }

    @Override
    public String getCommentText() {
        return comment;
    }

    @Override
    public Observable<List<String>> requestTags() {
        return ComplainApi.getInstance().getTags((int) bizType).map(rsp -> rsp.getData());
    }
}
