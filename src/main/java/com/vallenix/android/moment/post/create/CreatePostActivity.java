/*
 * Lets the user write a post in a block editor and submits it. onCreate seeds the editor's
 * CommentContent engine with a topic fragment when a topic arrives by route. The title bar's right
 * button turns the engine's items into PostContentFrag objects inside a PostRequest. The static
 * send method, shared with CreatePostQuietActivity, shows a progress dialog, posts on an I/O
 * thread and handles the result on the main thread.
 */
package com.vallenix.android.moment.post.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.CommunityInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import unnamed.ApiSubscriber;
import unnamed.CollectionUtils;
import unnamed.CommentContent;
import unnamed.JsonUtils2;
import unnamed.MainPageApi;
import unnamed.MainThreadScheduler;
import unnamed.PostContentUtils;
import unnamed.ToastUtils;
import unnamed.TopicTextFormatter;

/**
 * New post: the typed text (after the route's topic, if any) is sent to the caller's community.
 */
@Route("/moment/post/create")
public class CreatePostActivity extends BaseActivity {
    @RequestParam
    public String pageId;
    /**
     * Read only when isCampCommunity is true, and narrowed to int by a cast when placed in the
     * request.
     */
    @RequestParam
    public long campCommunityId;
    @RequestParam
    public boolean isCampCommunity;
    /**
     * Supplies the community when isCampCommunity is false; when it is null, the request carries
     * community id 0.
     */
    @RequestParam
    public CommunityInfo communityInfo;
    @RequestParam
    public Topic topic;

    public TitleBar titleBar;
    public BlockEditText content;

    @Override
    public int getLayoutResId() {
        return R.layout.moment_post_create_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = findViewById(R.id.title_bar);
        content = findViewById(R.id.content);
        // Engine behind the BlockEditText; items inserted here become the editor's starting
        // content, and the submit handler reads the same engine back.
        CommentContent commentContent = new CommentContent();
        if (topic != null) {
            // Topic fragments are type 3 and carry both the topic id and the formatted display
            // text; index 0 of the still empty engine puts the topic first.
            PostContentFrag frag = new PostContentFrag();
            frag.setTopicId(topic.getId());
            frag.setDisplay(String.valueOf(TopicTextFormatter.format(topic.getName(), null)));
            frag.setType(3);
            commentContent.insertItem(0, new PostContentUtils.FragItem(frag));
        }
        content.setEngine(commentContent);
        titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public void onRightClick() {
                super.onRightClick();
                // Blank text is rejected locally before any request is sent.
                if (TextUtils.isEmpty(content.getText())) {
                    ToastUtils.toast("帖子不能为空");
                    return;
                }
                PostRequest request = new PostRequest();
                // Community choice is the camp id when isCampCommunity is true, else
                // communityInfo's id, else 0; for example, isCampCommunity false with
                // communityInfo null sends communityId 0.
                request.setCommunityId(isCampCommunity ? (int) campCommunityId
                        : communityInfo != null ? communityInfo.getId() : 0);
                // An empty or null conversion result leaves contentFrags unset, so the request
                // then carries null rather than an empty list.
                List<PostContentFrag> contentFrags = PostContentUtils.toPostContentFrags(content.getEngine());
                if (!CollectionUtils.isEmpty(contentFrags)) {
                    request.setContentFrags(contentFrags);
                }
                // This editor always sends input channel 1, while the quiet page sends whatever
                // channel its route gives.
                request.setInputChannel(1);
                // With finishOnFailure false, a failed send leaves this page open with the typed
                // text still in the editor.
                send(getSelf(), request, false);
            }
        });
    }

    /**
     * A created post goes back to the caller as JSON under Post's class name; finishOnFailure also closes the page
     * when sending fails.
     */
    public static void send(BaseActivity activity, PostRequest request, boolean finishOnFailure) {
        // The dialog goes up before subscribing; every path below dismisses it, so any new branch
        // must do the same.
        activity.getDialogManager().showDialog(activity, "正在发表");
        // The network call runs on an I/O thread and the callbacks come back on the main thread,
        // which the dialog, toasts, setResult and finish need.
        MainPageApi.instance().createPost(request)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<BaseRsp<Post>>() {
                    @Override
                    public void onNext(BaseRsp<Post> data) {
                        super.onNext(data);
                        activity.getDialogManager().dismissDialog();
                        if (data != null && data.isSuccess()) {
                            ToastUtils.toast("发布成功");
                            // setResult comes before finish so that the caller receives RESULT_OK
                            // together with this intent.
                            activity.setResult(RESULT_OK, new Intent().putExtra(Post.class.getName(), JsonUtils2.toJson(data.getData())));
                            activity.finish();
                        } else {
                            ToastUtils.toast("发布失败");
                            // Of the two shown callers, only the quiet page passes true; it has no
                            // editor to return to.
                            if (finishOnFailure) {
                                activity.finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.getDialogManager().dismissDialog();
                        ToastUtils.toast("发布失败");
                        if (finishOnFailure) {
                            activity.finish();
                        }
                    }
                });
    }
}
