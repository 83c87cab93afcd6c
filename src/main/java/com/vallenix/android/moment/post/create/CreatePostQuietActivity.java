/*
 * Builds and sends a post straight from route parameters, with only a title bar on screen while
 * the shared send method runs. At most two fragments are made: a type 3 topic fragment and a type
 * 1 fragment holding the text and images. The page closes itself whether sending succeeds or
 * fails.
 */
package com.vallenix.android.moment.post.create;

import android.os.Bundle;
import android.text.TextUtils;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.TopicTextFormatter;

/**
 * New post sent at once, with no editor: the route's topic, text and images (as SyncMomentUtils passes them) and its
 * extraInfo; the result goes back to the caller.
 */
@Route("/moment/post/create/quiet")
public class CreatePostQuietActivity extends BaseActivity {
    @RequestParam
    public String pageId;
    @RequestParam
    public String text;
    @RequestParam
    public String topic;
    @RequestParam
    public int inputChannel;
    @RequestParam
    public ArrayList<String> images;
    @RequestParam
    public String extraInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("发帖");
        setContentView(titleBar);

        List<PostContentFrag> frags = new ArrayList<>();
        // Unlike the editor page, this topic fragment gets display text but no topic id.
        if (!TextUtils.isEmpty(topic)) {
            PostContentFrag frag = new PostContentFrag();
            frag.setType(3);
            frag.setDisplay(String.valueOf(TopicTextFormatter.format(topic, null)));
            frags.add(frag);
        }
        // Text and images share one fragment, which is made when either one is present; for
        // example, images with empty text give a type 1 fragment with that empty display.
        if (!TextUtils.isEmpty(text) || !CollectionUtils.isEmpty(images)) {
            PostContentFrag frag = new PostContentFrag();
            frag.setType(1);
            frag.setDisplay(text);
            frag.setPicUrls(images);
            frags.add(frag);
        }
        PostRequest request = new PostRequest();
        // With no topic, text or images the list is empty but is still sent, because no local
        // check rejects it.
        request.setContentFrags(frags);
        request.setInputChannel(inputChannel);
        request.setExtraInfo(extraInfo);
        CreatePostActivity.send(this, request, true);
    }
}
